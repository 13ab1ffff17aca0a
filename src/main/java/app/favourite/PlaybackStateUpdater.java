/*
 * Runnable that reads the iFrame player's state and mirrors it on the play/pause button, setting
 * both its icon and a text tag that ControlClickListener reads to decide whether a click pauses or
 * plays. An ended video is played again when the static repeatOne flag is set. States other than
 * the four listed in the comment below are ignored, and so is a null play/pause button.
 */
package app.favourite;

import android.view.View;
import android.widget.ImageView;

import com.player.medplayer1.R;
import com.player.medplayer1.YoutubePlayer;

public final class PlaybackStateUpdater implements Runnable {
    
    public final YoutubePlayer player;

    public PlaybackStateUpdater(YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public synchronized void run() {
        // 0 ended, 1 playing, 2 paused, 3 buffering
        int playbackState = player.iFrameApi.getPlaybackState();
        String tag;

        if (playbackState != 0) {
            if (playbackState != 1) {
                if (playbackState != 2) {
                    if (playbackState != 3) {
                    
                    } else {
                        YoutubePlayer youtubePlayer = player;
                        ImageView imageView = youtubePlayer.playPauseButton;
                        if (imageView == null) {
                            return;
                        }
                        // BUFFERING matches neither PLAYING nor PAUSED, so clicks on the button do
                        // nothing until the state changes.
                        imageView.setImageResource(R.drawable.buffer);
                        player.playPauseButton.setTag("BUFFERING");
                    }

                } else {
                    YoutubePlayer youtubePlayer2 = player;
                    ImageView imageView = youtubePlayer2.playPauseButton;

                    if (imageView == null) {
                        return;
                    }
                    // The paused state shows the play icon, and its PAUSED tag makes the next
                    // click call play.
                    imageView.setImageResource(R.drawable.icon_play);
                    player.playPauseButton.setTag("PAUSED");
                }

            } else {
                YoutubePlayer youtubePlayer = player;
                ImageView imageView = youtubePlayer.playPauseButton;
                if (imageView != null) {
                    // Playing shows the pause icon and tag PLAYING, so the next click pauses, and
                    // hides the loading indicator.
                    imageView.setImageResource(R.drawable.icon_pause);
                    tag = "PLAYING";

                    player.playPauseButton.setTag(tag);
                    View view = player.loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // The ended state changes no icon; it only restarts playback when repeat-one is on.
            boolean repeat = YoutubePlayer.repeatOne;
            if (repeat) {
                player.iFrameApi.play();
            }
        }
    }
}
