/*
 * Reads and writes single SharedPreferences values, choosing the typed call from a value's runtime
 * type. putPreference sends a value to the matching putter, and getPreference uses its default to
 * pick the getter. Only String, Int, Boolean, Float and Long are handled. A value written as one
 * type must be read with a default of that same type.
 */
package app.data.prefs

import android.content.SharedPreferences

/**
 * Android's editor treats putString(key, null) as a removal, so a null write clears the key and a
 * later read returns the default. Reading with a default of another type, such as 0 for a stored
 * Long, makes the getter throw ClassCastException.
 */
object PreferenceHelper {

    /**
     * Writes one value under key with a single apply, picking the typed putter from the runtime
     * type of value. Doubles, sets and any other type throw UnsupportedOperationException before
     * any editor is opened.
     */
    fun putPreference(preferences: SharedPreferences, key: String, value: Any?) {
        // apply writes to disk asynchronously, and the new value is visible to readers of the same
        // preferences at once.
        when (value) {
            // A null value is stored as a null string
            is String? -> preferences.edit().putString(key, value)
            is Int -> preferences.edit().putInt(key, value)
            is Boolean -> preferences.edit().putBoolean(key, value)
            is Float -> preferences.edit().putFloat(key, value)
            is Long -> preferences.edit().putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }.apply()
    }

    /** The same write, called on the preferences. */
    @JvmName("putPreferenceOn")
    fun SharedPreferences.putPreference(key: String, value: Any?) = putPreference(this, key, value)

    /**
     * Reads the value stored under key with the getter for the type of defaultValue, which is
     * returned when nothing is stored. A null default reads a string.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> SharedPreferences.getPreference(key: String, defaultValue: T): T = when (defaultValue) {
        is String? -> getString(key, defaultValue)
        is Int -> getInt(key, defaultValue)
        is Boolean -> getBoolean(key, defaultValue)
        is Float -> getFloat(key, defaultValue)
        is Long -> getLong(key, defaultValue)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T
}
