/*
 * Static helper that starts three ad SDKs, fills a layout with an adaptive AppLovin banner, and
 * loads and shows interstitials. A load tries AdMob first. If AdMob fails, it loads an AppLovin
 * ad, and the LoadCallBack saved by loadInterstitial gets onLoad from whichever network succeeds.
 * onFail comes only when AppLovin also fails. showInterstitial saves its AdCallBack in a shared
 * static field. It then prefers the AdMob ad, then a ready AppLovin ad, and otherwise closes at
 * once.
 */
package com.player.medplayer1.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.player.medplayer1.R;

public class AdUtils {
    /**
     * Set true when either network reports an interstitial on screen, and false when it is
     * dismissed or hidden.
     */
    public static boolean isWatching=false;
    /**
     * Non-null only while a loaded AdMob ad waits to be shown; showing it, or failing to, clears
     * it.
     */
    static InterstitialAd mInterstitialAd;
    /**
     * Created only after an AdMob load fails; isReady is checked before showing it.
     */
    static MaxInterstitialAd interstitialAd;
    /**
     * Written by showInterstitial and read later by the AppLovin listener, so it must be set
     * before showAd.
     */
    static AdCallBack callBack;
    /**
     * Written by loadInterstitial; both networks' asynchronous load listeners report through it.
     */
    static LoadCallBack loadCallBack1;
    static AdCallBack adCallBack1;
    /**
     * Each SDK starts asynchronously with an empty completion callback, so this returns without
     * waiting; the mediation provider is set before AppLovin initializes.
     */
    public static void initSDK(Context context) {
        AudienceNetworkAds.initialize(context);
        MobileAds.initialize(context, initializationStatus -> { });
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, configuration -> {
        });

    }
    public static void loadBanner(Activity activity, LinearLayout layout){
        MaxAdView adView = new com.applovin.mediation.ads.MaxAdView(activity.getString(R.string.applovin_banner_id), activity);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The adaptive height comes in dp and is converted to pixels for the layout params, while
        // the width fills the parent.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        adView.setExtraParameter("adaptive_banner", "true");

        // Each call replaces whatever the layout held, so repeated calls leave one banner.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd();
    }
    /**
     * The callback is stored before the load starts because the asynchronous listeners read the
     * static field, not this parameter.
     */
    public static void loadInterstitial(Activity  activity, LoadCallBack callBack) {
        loadCallBack1=callBack;
                loadInterstitialAdmob(activity);

    }
    public static void loadInterstitialAdmob(Activity activity) {
        InterstitialAd.load(activity,activity.getString(R.string.admob_interstitialId), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd =  interstitialAd;
                        loadCallBack1.onLoad();

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Fall back to AppLovin
                        mInterstitialAd = null;
                        // An AdMob failure is not passed to the caller; it gets onFail only if the
                        // AppLovin fallback also fails.
                        loadInterstitialApplovin(activity);
                    }
                });

    }
    public static void loadInterstitialApplovin(Activity activity) {
        // Each fallback builds a new instance and listener, replacing any earlier AppLovin ad.
        interstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd(activity.getString(R.string.applovin_interstitial_id), activity );

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(com.applovin.mediation.MaxAd ad) {
                loadCallBack1.onLoad();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
                loadCallBack1.onFail();
            }

            @Override
            public void onAdClicked(com.applovin.mediation.MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {
                isWatching=true;
            }

            @Override
            public void onAdHidden(com.applovin.mediation.MaxAd ad) {
                isWatching=false;
                callBack.onClosed();
            }

            @Override
            public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {
              // A display failure still calls onClosed, so a caller waiting on the ad can carry
              // on.
              callBack.onClosed();
            }
        });
        interstitialAd.loadAd();

    }
    /**
     * The caller gets onClosed on every path: on dismissal, on a show failure, on AppLovin hide or
     * display failure, or right away when no ad is ready.
     */
    public static void showInterstitial(Activity activity, AdCallBack adCallBack) {
        callBack=adCallBack;
        if (mInterstitialAd != null) {
            // The callback is attached at show time, so it captures this call's adCallBack.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed. A shown ad is used up.
                    isWatching=false;
                    // Once cleared, the next showInterstitial uses AppLovin or closes at once
                    // until another AdMob load succeeds.
                    mInterstitialAd = null;
                    adCallBack.onClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // An ad that cannot be shown releases the caller as a dismissed one does.
                    mInterstitialAd = null;
                    adCallBack.onClosed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    isWatching=true;
                }
            });
            mInterstitialAd.show(activity);
        }
        else {
            if (interstitialAd!=null && interstitialAd.isReady()) {
                // A ready AppLovin ad is shown, and its listener releases the caller when it is
                // hidden or fails to display.
                interstitialAd.showAd();
            }
            else
            {
                // No ad from either network is available, so the caller carries on at once.
                adCallBack.onClosed();
            }
        }
    }
    public static void onClosed(AdCallBack adCallBack) {

    }


    /**
     * onLoad fires when either network loads an ad; onFail fires only after the AppLovin fallback
     * fails.
     */
    public interface LoadCallBack{
        void onLoad();
        void onFail();
    }
    
}
