/* Stand-in for the string-concat helper of library code (library internal that the app never runs). */
package text;

public final class HtmlBuilder {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
