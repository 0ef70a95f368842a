/*
 * Small extension and top-level helpers for the app's screens: view visibility, connectivity and
 * foreground checks, starting activities, dialogs and toasts, EditText text handling, fragment
 * injection, reverse geocoding, and finding or creating a NavHostFragment. JvmName puts them all
 * in one class, and a receiver becomes the first argument when Java calls them. The JvmOverloads
 * helpers also get Java overloads for their default arguments. None of the helpers keep state;
 * each acts only on its receiver and arguments.
 */
@file:JvmName("AppUtils")

package com.velrivex.samaya.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import java.io.IOException
import kotlin.reflect.KClass

// The app's small helpers. Kotlin code imports them one by one; Java code calls them as AppUtils.x(...).

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also gives up the view's space in the layout, unlike invisible below.
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** True when the active network is connected. */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the safe call yields null, which is not equal to true, so the result
    // is false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/** True unless one of this app's processes is running in the foreground. */
fun Context.isAppInBackground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list is treated as empty, which gives true; a process counts only if it is at
    // foreground importance and lists this package.
    return activityManager.runningAppProcesses.orEmpty().none {
        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.pkgList.orEmpty().contains(packageName)
    }
}

/** Starts the activity of this class from [activity], with [bundle] as its extras, and finishes [activity] when asked. */
@JvmOverloads
fun KClass<*>.launchActivity(activity: Activity, bundle: Bundle? = null, shouldFinish: Boolean = false) {
    // The receiver supplies the target class, as in SomeActivity::class.launchActivity(this).
    val intent = Intent(activity, this.java)
    bundle?.let { intent.putExtras(it) }
    activity.startActivity(intent)
    // Finishing after startActivity lets the new screen take this one's place in the back stack.
    if (shouldFinish) activity.finish()
}

/**
 * Shows a message dialog with an OK button and, when [showCancel] is set, a cancel button. Each
 * action gets the DialogInterface button id that was pressed.
 */
@JvmOverloads
fun Activity.showAlertDialog(
    title: String?,
    inputText: String,
    isCancelable: Boolean = true,
    okText: String = getString(android.R.string.ok),
    okAction: ((Int) -> Unit)? = null,
    showCancel: Boolean = false,
    cancelText: String = getString(android.R.string.cancel),
    cancelAction: ((Int) -> Unit)? = null
) {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(inputText)
        .setCancelable(isCancelable)
        .setPositiveButton(okText) { _, which -> okAction?.invoke(which) }
    if (showCancel) {
        builder.setNegativeButton(cancelText) { _, which -> cancelAction?.invoke(which) }
    }
    builder.show()
}

@JvmOverloads
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/** The field's text without surrounding blanks. */
val EditText.textString: String
    get() = text.toString().trim()

/**
 * Works on the trimmed text, so a field holding only spaces counts as empty.
 */
fun EditText.isEmptyText(): Boolean = textString.isEmpty()

/** Calls [action] with the new text after every change. */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    // Every call attaches another watcher, and earlier ones stay attached, so calling twice runs
    // both actions.
    addTextChangedListener(TextChangeWatcher(action))
}

fun TextInputLayout.showError(message: String) {
    // Setting a non-null error also switches on the layout's error display.
    error = message
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/** Injects the fragment's members from the hosting activity's injector. */
fun Fragment.inject() {
    AndroidSupportInjection.inject(this)
}

/**
 * The first address line the geocoder finds for the position, or an empty string when it finds
 * none or cannot be reached. Blocks: call it off the main thread.
 */
fun Context.getLocationName(latitude: Double, longitude: Double): String {
    return try {
        // maxResults 1 asks for at most one address; a null list or an empty one falls through the
        // elvis to the empty string. Only IOException is caught, so other Geocoder exceptions
        // reach the caller.
        Geocoder(this).getFromLocation(latitude, longitude, 1)
            ?.firstOrNull()?.getAddressLine(0) ?: ""
    } catch (e: IOException) {
        ""
    }
}

/** The NavHostFragment kept under [fragmentTag], added to [containerId] with [navGraphId] when there is none yet. */
fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // The tag is the lookup key: a second call with the same tag returns the first instance
    // instead of adding another.
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow adds the fragment synchronously, so it is already attached when it is returned.
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
