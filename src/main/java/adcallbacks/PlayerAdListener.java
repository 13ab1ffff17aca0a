package adcallbacks;

import android.app.Activity;

import com.player.medplayer1.Ads.AdUtils;

import app.player.ActionHandler;

/**
 * The ad step before Videoplayer plays: however the interstitial load ends, the interstitial (if
 * one loaded) shows, and its end starts playback through ActionHandler kind 4.
 */
public final class PlayerAdListener implements AdUtils.LoadCallBack {
    public final Activity activity;

    public PlayerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        AdUtils.showInterstitial(activity, new ActionHandler(this, 4));
    }

    @Override
    public void onFail() {
        AdUtils.showInterstitial(activity, new ActionHandler(this, 4));
    }
}
