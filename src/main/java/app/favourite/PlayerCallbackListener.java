/*
 * Completion callback for Videoplayer2. On its first firing it marks playback as started and shows
 * an interstitial ad, passing an ActionHandler that wraps this listener. Kind only changes the
 * code handed to ActionHandler: 6 for kind 0, 7 otherwise.
 */
package app.favourite;

import com.player.medplayer1.Ads.AdUtils;
import com.player.medplayer1.OnCompleteListener;
import com.player.medplayer1.Videoplayer2;

import app.player.ActionHandler;

/**
 * Starts Videoplayer2 playback through the ad flow when the callback fires.
 */
public final class PlayerCallbackListener implements OnCompleteListener {
    public final int kind;
    public final Videoplayer2 videoPlayer;

    public PlayerCallbackListener(Videoplayer2 videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                if (!Videoplayer2.playbackStarted) {
                    // The static flag is set before the ad is requested, so a repeat callback
                    // cannot show a second interstitial.
                    Videoplayer2.playbackStarted = true;
                    ActionHandler handler = new ActionHandler(this, 6);
                    AdUtils.showInterstitial(videoPlayer, handler);
                }
                return;
            default:
                if (!Videoplayer2.playbackStarted) {
                    Videoplayer2.playbackStarted = true;
                    ActionHandler handler2 = new ActionHandler(this, 7);
                    AdUtils.showInterstitial(videoPlayer, handler2);
                }
        }
    }
}
