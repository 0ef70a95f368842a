/*
 * Reacts to preference changes by showing or hiding the home fragment's punch buttons and reportee
 * switch, refreshing its logo or map marker, or starting face registration, depending on the
 * changed key. Each branch rereads values from the fragment's own preferences, not from the
 * preferences argument. The face-capture branch writes FACE_REGISTRATION_NEEDED, which, with this
 * listener registered on the same preferences, can lead into that key's branch. A null or unlisted
 * key does nothing.
 */
package app.ui.home.events

import android.content.SharedPreferences
import app.data.prefs.PreferenceHelper
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.show
import com.velrivex.samaya.ui.home.HomeFragment
import kotlinx.android.synthetic.main.home_fragment.*

class HomePreferenceListener(private val fragment: HomeFragment) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (key) {
            "PUNCH_ENABLED" -> {
                // A missing key reads as false, so both punch buttons are hidden.
                val flag = fragment.preferences.getBoolean("PUNCH_ENABLED", false)
                if (flag) {
                    fragment.bt_punch_in.show()
                    fragment.bt_punch_out.show()
                } else {
                    fragment.bt_punch_in.hide()
                    fragment.bt_punch_out.hide()
                }

            }
            "IS_MANAGER" -> {
                val flag = fragment.preferences.getBoolean("IS_MANAGER", false)
                // The reportee switch appears only when manager, bulk check-in and punching are
                // all true; the bulk check-in branch runs the same test.
                if (flag
                    && fragment.preferences.getBoolean(
                        "BULK_CHECK_IN_ENABLED", false
                    )
                    && fragment.preferences.getBoolean("PUNCH_ENABLED", false)
                ) {
                    fragment.switch_reportee.show()
                } else {
                    fragment.switch_reportee.hide()
                }
            }
            "BULK_CHECK_IN_ENABLED" -> {
                val flag =
                    fragment.preferences.getBoolean("BULK_CHECK_IN_ENABLED", false)
                if (flag && fragment.preferences.getBoolean("IS_MANAGER", false)
                    && fragment.preferences.getBoolean("PUNCH_ENABLED", false)) {
                    fragment.switch_reportee.show()
                    // Unlike the manager branch, this one also sets the check state: unchecked
                    // when shown and checked when hidden. For example, manager true, punch true
                    // and bulk false leave the switch hidden and checked.
                    fragment.switch_reportee.isChecked = false
                } else {
                    fragment.switch_reportee.hide()
                    fragment.switch_reportee.isChecked = true
                }
            }
            "DOMAIN_LOGO" -> {
                fragment.updateDomainLogo()
            }

            "FACE_CAPTURE_ENABLED" -> {
                val flag =
                    fragment.preferences.getBoolean("FACE_CAPTURE_ENABLED", false)
                // Registration is marked as needed exactly when face capture is enabled, so
                // turning capture off clears the flag.
                PreferenceHelper.putPreference(
                    fragment.preferences,
                    "FACE_REGISTRATION_NEEDED",
                    flag
                )
            }
            "FACE_REGISTRATION_NEEDED" -> {
                var punch: Boolean =
                    fragment.preferences.getBoolean("PUNCH_ENABLED", false)
                // Registration starts only while punching is enabled and the flag is true, and the
                // current activity is finished after launching it.
                if (punch) {
                    val flag: Boolean =
                        fragment.preferences.getBoolean(
                            "FACE_REGISTRATION_NEEDED",
                            false
                        )
                    if (flag) {
                        fragment.launchFaceRegistration()
                        fragment.activityInstance.finish()
                    }
                }
            }
            "LOCATION_RESULT" -> {
                // Before the map is ready, no marker is drawn.
                fragment.googleMap?.let { fragment.showLocationMarker(it) }
            }
        }
    }
}
