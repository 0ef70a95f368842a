/*
 * Holds no members; the preference factories only check that an instance is non-null.
 */
package app.di;

public final class PreferencesModule {}
