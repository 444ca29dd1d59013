package dalneria.gingkgoschool.utils;

/**
 * Text helpers.
 */
public class TextUtil {

    /**
     * Wraps rich-text HTML from the server into a page for a WebView: scaled to the device width,
     * with every image fitted to the width. null gives an empty page.
     */
    public static String jsoup(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100% !important;height:auto !important;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
