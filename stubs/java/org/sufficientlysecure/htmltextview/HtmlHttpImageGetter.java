// Stand-in for HtmlHttpImageGetter (org.sufficientlysecure.htmltextview): loads <img> pictures with Picasso.
package org.sufficientlysecure.htmltextview;

import android.graphics.*;
import android.graphics.drawable.*;
import android.text.Html;
import android.widget.TextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.net.*;
import java.util.*;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView view;
    private final String baseUrl;
    private final boolean matchParentWidth;
    private final Set<Target> targets = new HashSet<>(); // Picasso only holds targets weakly

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.view = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable wrapper = new UrlDrawable();
        String url = source;
        if (baseUrl != null) {
            try {
                url = new URL(new URL(baseUrl), source).toString();
            } catch (MalformedURLException ignored) { // keep the source as it is
            }
        }
        if (url == null || url.trim().isEmpty()) return wrapper;
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int max = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                if (matchParentWidth && max > 0 && w > 0) {
                    h = h * max / w;
                    w = max;
                }
                wrapper.drawable = new BitmapDrawable(view.getResources(), bitmap);
                wrapper.drawable.setBounds(0, 0, w, h);
                wrapper.setBounds(0, 0, w, h);
                view.setText(view.getText()); // re-layout with the new size
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {}
        };
        targets.add(target);
        // Fetches through Picasso, while the library's getter downloads each image itself in a
        // background task.
        Picasso.get().load(url).into(target);
        return wrapper;
    }

    static final class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {}

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
