/*
 * Robolectric tests of AdUtils' static interstitial helpers, run on MainActivity. The first covers
 * the case where no ad is served; the second plants a fake ad in the shared mInterstitialAd field
 * to check that both the dismissed and the failed-to-show paths run the caller's callback.
 */
package com.player.medplayer1.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.player.medplayer1.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad served, a load ends in onFail and a show releases the caller at once. */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    @Test
    public void loadFallsBackAndFailsThenShowReleasesTheCaller() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        StringBuilder calls = new StringBuilder();
        AdUtils.loadInterstitial(activity, new AdUtils.LoadCallBack() {
            public void onLoad() { calls.append("load "); }
            public void onFail() { calls.append("fail "); }
        });
        AdUtils.showInterstitial(activity, () -> calls.append("closed"));
        // "fail" before "closed" shows the load callback ran before show was called, and with no
        // ad loaded show runs the closer at once.
        assertEquals("fail closed", calls.toString());
    }

    /** An AdMob ad that is dismissed when shown, or that fails to show. */
    private static InterstitialAd admobAd(boolean shows) {
        // Keeps the callback AdUtils registers and calls it synchronously on show, so the test
        // needs no looper steps.
        return new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                if (shows) callback.onAdDismissedFullScreenContent();
                else callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad can't be shown"));
            }
        };
    }

    @Test
    public void aShownOrFailedAdReleasesTheCallerAndIsUsedUp() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        StringBuilder calls = new StringBuilder();
        AdUtils.mInterstitialAd = admobAd(true);
        AdUtils.showInterstitial(activity, () -> calls.append("dismissed "));
        // A shown ad is cleared from the static field, so the same ad is not shown twice.
        assertNull(AdUtils.mInterstitialAd);
        AdUtils.mInterstitialAd = admobAd(false);
        AdUtils.showInterstitial(activity, () -> calls.append("failed"));
        assertEquals("dismissed failed", calls.toString());
    }
}
