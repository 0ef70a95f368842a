/*
 * Five relative endpoint paths; the last ends with a query separator.
 */
package app.helpers;

public final class ApiEndpoints {
    public static final String[] paths = new String[]{"login/resources", "login/authenticate", "login/forgotpassword", "login/getfakegpslist", "place/nearbysearch/json?"};
}
