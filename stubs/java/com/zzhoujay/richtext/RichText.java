// Stand-in for the RichText library's RichText (com.zzhoujay.richtext), which is not served.
// It renders HTML into a TextView through android.text.Html, with its links made clickable.
// Images in the HTML are not fetched, so there is no image cache to fill, clear or recycle.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** The tag would own the images loaded for this text; none are loaded. */
    public RichText bind(Object tag) {
        return this;
    }

    public RichText into(TextView textView) {
        Spanned text = Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY);
        textView.setText(text);
        if (text.getSpans(0, text.length(), URLSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public static void clear(Object tag) {
    }

    public static void recycle() {
    }
}
