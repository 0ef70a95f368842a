/*
 * Empty module object. The providers in this package that take it only check that it is non-null
 * before building their result.
 */
package app.di;

public final class NetworkModule {
}
