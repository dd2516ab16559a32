// Stand-in for Glide's RequestBuilder: e() loads a resource, d() puts the result into an
// ImageView. URLs and resources hand on to the served Picasso jar; a Drawable is set directly.
package e.d.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class g_2<T> {
    private Object model;

    g_2<T> model(Object model) {
        this.model = model;
        return this;
    }

    public g_2<T> e(int resId) {
        return model(resId);
    }

    public void d(ImageView view) {
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
        } else if (model instanceof Integer) {
            // Picasso shows a GIF resource as a still frame, whereas Glide's asGif animates it.
            Picasso.with(view.getContext()).load((Integer) model).into(view);
        } else if (model instanceof String && !((String) model).trim().isEmpty()) {
            Picasso.with(view.getContext()).load((String) model).into(view);
        } else {
            view.setImageDrawable(null);
        }
    }
}
