/*
 * Static helpers that each forward one call to a platform builder or manager, with fixed arguments
 * where the caller supplies none. These platform methods exist only on newer API levels, so any
 * call must be guarded by an SDK_INT check.
 */
package app.notify;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import com.google.android.gms.internal.ads.q4_2;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class NotificationApi {

    /**
     * Passes false for the split-APK flag and a fixed type mask of 8. The Quiet variant below
     * makes exactly the same call.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, q4_2 checksumCallback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, checksumCallback);
    }

    public static void requestPackageChecksumsQuiet(PackageManager packageManager, String str, ArrayList arrayList, q4_2 checksumCallback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, checksumCallback);
    }

    /**
     * Returns the same builder, so calls can be chained; it always writes the fixed name shown.
     */
    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    /**
     * Also chainable, and it always records the fixed version string shown, whatever library is
     * actually in use.
     */
    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.5.0-beta01");
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Unlike the PlaybackMetrics helpers, these ContentInfo setters change the builder in place
     * and return nothing.
     */
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void noSessionId() {
        LogSessionId unused = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
