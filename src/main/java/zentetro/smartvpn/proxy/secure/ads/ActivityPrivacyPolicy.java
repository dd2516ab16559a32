/*
 * Inflates activity_privacy_policy and nothing more; the screen has no state, ads or navigation of
 * its own.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.os.Bundle;

import d.b.k.i_2;

import zentetro.smartvpn.proxy.secure.R;

/**
 * Shows the privacy policy (R.string.privacy_policy).
 */
public class ActivityPrivacyPolicy extends i_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
