package app.data.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    /**
     * Writes one value under key with a single apply, picking the typed putter from the runtime
     * type of value. Doubles, sets and any other type throw UnsupportedOperationException before
     * any editor is opened.
     */
    public final void putPreference(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor;

        // The receiver check comes first, so a null preferences fails before any type dispatch.
        if (preferences == null) {
            Intrinsics.checkParameterIsNotNull(preferences, "receiver$0");
            throw null;
        }
        // A null value is stored as a null string
        if (value instanceof String || value == null) {
            editor = preferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor = preferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor = preferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor = preferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editor = preferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putLong(key, ((Number) value).longValue());
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // apply writes to disk asynchronously, and the new value is visible to readers of the same
        // preferences at once.
        editor.apply();
    }
}
