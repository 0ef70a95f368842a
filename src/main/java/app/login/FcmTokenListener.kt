package app.login

import app.data.prefs.PreferenceHelper
import com.velrivex.samaya.ui.login.LoginActivity
import f.f.a.b.p.c
import f.f.a.b.p.h
import f.f.c.q.v_2

class FcmTokenListener(private val activity: LoginActivity, private val mRequestId: Long) :
    c<v_2> {
    override fun a(task: h<v_2>) {
        // When task.k() is false, only the stored device value is logged and login is not
        // attempted.
        if (!task.k()) {
            v.a.a.a(
                "ERROR In FIREBASE Message Token " + activity.sharedPref.getString(
                    "USER_DEVICE_IMEI",
                    ""
                ) as String
            )
            return
        }
        // Get new FCM registration token
        val token = task.i()?.a()

        // The token is saved even when it is null, but login only runs with a non-null token.
        PreferenceHelper.putPreference(
            activity.sharedPref,
            "MESSAGING_TOKEN",
            token
        )
        if (token != null)
            activity.performLogin(mRequestId, token)
    }
}
