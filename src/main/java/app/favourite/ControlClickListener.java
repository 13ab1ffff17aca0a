/*
 * Handles the YoutubePlayer control buttons by code: code 0 closes the player, code 1 toggles play
 * and pause, and any other code seeks back. The play/pause choice depends on the button's tag,
 * which PlaybackStateUpdater writes, so the two classes must agree on the PLAYING and PAUSED
 * strings.
 */
package app.favourite;

import android.view.View;
import android.widget.Toast;

import com.player.medplayer1.YoutubeIFrameAPI;
import com.player.medplayer1.YoutubePlayer;

public final class ControlClickListener implements View.OnClickListener {
    
    public final int kind;
    public final YoutubePlayer player;

    public ControlClickListener(YoutubePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        YoutubePlayer youtubePlayer = this.player;

        switch (kind) {
            default:
                // Seeks back by 10 only once a duration is known; it passes the negated seeking
                // flag just as the forward seek does.
                if (youtubePlayer.duration != 0) {
                    youtubePlayer.position -= 10;
                    youtubePlayer.iFrameApi.seekTo(youtubePlayer.position, !youtubePlayer.seeking);
                    break;
                }
                break;

            case 1:
                // A missing view or tag, or a tag such as BUFFERING that has neither keyword,
                // leaves the click with no effect.
                if (view != null && view.getTag() != null) {
                    String obj = view.getTag().toString();
                    if (obj.contains("PLAYING")) {
                        YoutubeIFrameAPI youtubeIFrameAPI = youtubePlayer.iFrameApi;
                        if (youtubeIFrameAPI != null) {
                            youtubeIFrameAPI.pause();
                            break;
                        } else {
                            // The iFrame API is null until the player is set up, so the user is
                            // asked to wait instead of the click failing.
                            Toast.makeText(youtubePlayer, "Please wait...", Toast.LENGTH_LONG).show();
                            break;
                        }
                    } else if (!obj.contains("PAUSED")) {
                        break;
                    } else {
                        YoutubeIFrameAPI youtubeIFrameAPI = youtubePlayer.iFrameApi;
                        if (youtubeIFrameAPI != null) {
                            youtubeIFrameAPI.play();
                            break;
                        } else {
                            Toast.makeText(youtubePlayer, "Please wait...", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                } else {
                    // Every path in this case breaks, so control never falls into case 0.
                    break;
                }

            // Pauses when possible, hides the controls, then finishes the
            // activity.
            case 0:
                YoutubeIFrameAPI youtubeIFrameAPI = youtubePlayer.iFrameApi;
                if (youtubeIFrameAPI != null) {
                    youtubeIFrameAPI.pause();
                }

                youtubePlayer.controls.setVisibility(View.GONE);
                youtubePlayer.controls.clearAnimation();
                youtubePlayer.finish();
                break;
        }
    }
}
