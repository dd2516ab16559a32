package app.vpn;

import zentetro.smartvpn.proxy.secure.R;

/**
 * The ids of the VPN screens' views that the tasks look up.
 */
public final class ViewIds {
    public static final int progressBar = R.id.progressBar;
    public static final int loadingTxt = R.id.loadingTxt;
    public static final int btnConnect = R.id.btnConnect;
    public static final int totalUploadTv = R.id.totalUploadTv;
    public static final int totalDownloadTv = R.id.totalDownloadTv;
    public static final int sessionUploadTv = R.id.sessionUploadTv;
    public static final int sessionDownloadTv = R.id.sessionDownloadTv;
}
