// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview): a TextView that shows HTML as styled text.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Parses with Html.fromHtml and no tag handler, so the library's own handling of tags such
        // as lists and code is absent.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }
}
