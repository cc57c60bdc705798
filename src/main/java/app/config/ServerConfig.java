package app.config;

/**
 * Addresses of the card server and of the remote package list. They default to the app's own
 * hosts (a null package list address keeps the one the start-up check carries); the system property
 * "businesscard.server" (a base such as http://127.0.0.1:8080) points all of them at another server.
 */
public final class ServerConfig {
    public static String SITE_URL = "https://getsite.example";
    public static String LOGO_URL = "https://getlogo.example";
    public static String BACKGROUND_URL = "https://getbackground.example";
    public static String JS_URL = "https://getjs.example";
    public static String THUMB_BASE_URL = "https://thumbs.cards.example/businesscard/v2/thumb/";
    public static String PACKAGE_LIST_URL = null;

    static {
        // This is read once, when the class loads. Setting the property later has no effect unless
        // useBase is called.
        String base = System.getProperty("businesscard.server");
        if (base != null) {
            useBase(base);
        }
    }

    private ServerConfig() {
    }

    public static void useBase(String base) {
        SITE_URL = base + "/site";
        LOGO_URL = base + "/logo";
        BACKGROUND_URL = base + "/background";
        JS_URL = base + "/js";
        THUMB_BASE_URL = base + "/businesscard/v2/thumb/";
        PACKAGE_LIST_URL = base + "/pkgs.json";
    }
}
