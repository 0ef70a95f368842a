/*
 * Rewrites URLs statically, with no instances or state; the property is read on every call, so
 * setting it later affects later calls.
 */
package app.di;

/**
 * Points the app's server URLs at another server: with the system property samaya.server set to a
 * base URL such as http://127.0.0.1:8080, a URL keeps its path and takes that scheme, host and
 * port. Without the property the URL is returned as given.
 */
public final class ServerUrl {
    public static final String PROPERTY = "samaya.server";

    private ServerUrl() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Finds the first slash after the scheme separator; with no "://" indexOf gives -1, so the
        // search starts at index 2.
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
