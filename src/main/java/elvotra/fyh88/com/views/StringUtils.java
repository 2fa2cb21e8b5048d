package elvotra.fyh88.com.views;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the HTML of a rich-text description into its text blocks and <img> tags, for
 * RichTextEditor.
 */
public class StringUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * Returns the pieces in their order, each <img ...> tag as one piece, e.g. "<p>a</p><img
     * src=\"x\"/><p>b</p>" gives "<p>a</p>", "<img src=\"x\"/>", "<p>b</p>". Empty text between
     * tags is left out.
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> pieces = new ArrayList<>();
        Matcher matcher = IMG_TAG.matcher(html);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                pieces.add(html.substring(last, matcher.start()));
            }
            pieces.add(matcher.group());
            last = matcher.end();
        }
        if (last < html.length()) {
            pieces.add(html.substring(last));
        }
        return pieces;
    }

    /**
     * The src address of an <img> tag, or "" when it has none.
     */
    public static String getImgSrc(String imgTag) {
        Matcher matcher = IMG_SRC.matcher(imgTag);
        return matcher.find() ? matcher.group(1) : "";
    }
}
