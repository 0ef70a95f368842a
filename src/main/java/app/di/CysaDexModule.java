/*
 * Empty module type with no members; the repository factories take an instance of it and store it.
 */
package app.di;

public final class CysaDexModule {
}
