package app.ui;

/**
 * Server addresses. They are settings: a test or the start command points them at another server
 * through the system properties api.base.url and h5.base.url.
 */
public class ApiConstants {
    public static String apiBaseUrl = System.getProperty("api.base.url", "http://127.0.0.1:8080");
    public static String h5BaseUrl = System.getProperty("h5.base.url", apiBaseUrl);
    public static String helpPath = "/h5/help.html";
    public static String aboutMePath = "/h5/about.html";
}
