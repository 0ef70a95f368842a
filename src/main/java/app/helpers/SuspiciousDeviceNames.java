/*
 * Seven fixed keyword strings, exposed as a public static array.
 */
package app.helpers;

public final class SuspiciousDeviceNames {
    public static final String[] keywords = new String[]{"iPod", "cellular telephone", "dial telephone", "mask", "gasmask", "oxygen mask", "ski mask"};
}
