/*
 * Static wrappers that forward their arguments to newer platform APIs: rounded window corners,
 * ContentInfo builders, playback metrics fields and package checksum requests. None of the methods
 * checks the running API level, so callers must make sure the platform provides the API before
 * calling one.
 */
package app.dispatch3;

import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzatp;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class ApiCompat {
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        // Fixed version string written into the metrics; the same builder is returned so calls can
        // be chained with applyPlayerName.
        return builder.setPlayerVersion("1.8.0");
    }

    /**
     * The four corner getters differ only in the position constant; each may return null where the
     * display reports no rounded corner at that position.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getBottomRightRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    /**
     * source is one of ContentInfo's SOURCE_ constants; flags, link URI and extras are applied
     * afterwards through the setter wrappers at the end of this class, before the caller builds
     * the result.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner getBottomLeftRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    /**
     * Passes false for includeSplits and the fixed required-types mask 8; results arrive
     * asynchronously on the listener rather than as a return value.
     */
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList requiredInstallerCertificates, PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, requiredInstallerCertificates, listener);
    }

    /**
     * Same request as above with a zzatp as the listener, so zzatp must be an
     * OnChecksumsReadyListener for this call to compile.
     */
    public static void requestChecksumsWithCallback(PackageManager packageManager, String packageName, ArrayList requiredInstallerCertificates, zzatp listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, requiredInstallerCertificates, listener);
    }

    /**
     * Accepts any List of installer certificates instead of an ArrayList; otherwise the request
     * matches the two methods above.
     */
    public static void requestChecksumsFromList(PackageManager packageManager, String packageName, List requiredInstallerCertificates, PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, requiredInstallerCertificates, listener);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
