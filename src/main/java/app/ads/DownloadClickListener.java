/*
 * Handles a tap on a slide's install button by opening a yes/no confirmation dialog. Yes sends the
 * user to the store page of the app at the stored position, through the fragment's goToMyMarkets.
 * No only dismisses the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class DownloadClickListener implements View.OnClickListener {
    public final SlideFragment.PageObserver observer;
    public final Integer position;

    public DownloadClickListener(SlideFragment.PageObserver observer, Integer position) {

        this.observer = observer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        d.b.k.h_2.a builder = new d.b.k.h_2.a(observer.fragment.getActivity());
        builder.a.h = "Are You Want To Download This App?";
        AlertController.b_2 params = builder.a;
        params.i = "yes";
        params.j = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The package is read when yes is pressed, from the fragment's apps list at that
                // moment, so position must still index that list then.
                String packageName = observer.fragment.apps.get(position).packageName;
                String marketUri = "market://details?id=" + packageName;
                observer.fragment.goToMyMarkets(marketUri,packageName);

            }
        };
        params.k = "No";
        params.l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        };
        builder.a().show();

    }
}
