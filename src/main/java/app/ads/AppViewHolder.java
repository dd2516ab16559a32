/*
 * Holds the icon, name and container views of one item row; the constructor finds each once by id
 * so binding code can set them without repeated lookups.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zentetro.smartvpn.proxy.secure.R;

public class AppViewHolder extends RecyclerView.y {

    public TextView name;
    public ImageView icon;

    public RelativeLayout container;
    public AppViewHolder(View v) {
        super(v);
        icon = v.findViewById(R.id.appicon);
        name = v.findViewById(R.id.appname);
        container = v.findViewById(R.id.llmain_ad);
        // Selecting the name view lets a marquee-configured TextView scroll a name too long to
        // fit.
        name.setSelected(true);

    }
}
