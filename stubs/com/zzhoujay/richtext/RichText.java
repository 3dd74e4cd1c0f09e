// Stand-in for RichText (com.zzhoujay.richtext): shows an HTML text in a TextView. from(String) takes the
// HTML, clickable(boolean) says whether its links and pictures answer taps, into(TextView) shows it there.
// Pictures are shown as the platform's picture placeholder; nothing is fetched.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String source;
    private boolean clickable = true;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
