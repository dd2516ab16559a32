// Stand-in for Picasso's RequestCreator: a() is into(ImageView, Callback).
package e.i.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class y {
    private final String url;

    y(String url) {
        this.url = url;
    }

    public void a(ImageView view, Callback callback) {
        if (url == null || url.trim().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Picasso.with(view.getContext()).load(url).into(view, callback);
    }
}
