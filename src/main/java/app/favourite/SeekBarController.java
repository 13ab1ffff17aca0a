/*
 * Links the seek bar to the YoutubePlayer, reading progress as a percentage of the duration. While
 * a drag is in progress, the seeking flag is true. That flag stops PlayerTask from overwriting the
 * bar and also sets the seek argument sent during the drag. Releasing the bar clears the flag,
 * makes a final seek, and resumes playback.
 */
package app.favourite;

import android.widget.SeekBar;

import com.player.medplayer1.YoutubePlayer;

public final class SeekBarController implements SeekBar.OnSeekBarChangeListener {
    
    public final YoutubePlayer player;

    public SeekBarController(YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            YoutubePlayer youtubePlayer = player;
            int duration = youtubePlayer.duration;

            if (duration != 0) {
                // Progress 25 with duration 200 gives position 50; changes made by code rather
                // than by the user are ignored here.
                youtubePlayer.position = (int) ((progress / 100.0f) * duration);
                youtubePlayer.iFrameApi.seekTo(youtubePlayer.position, !youtubePlayer.seeking);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        player.seeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        YoutubePlayer youtubePlayer = player;

        youtubePlayer.seeking = false;
        // Unlike onProgressChanged, this does not check for a zero duration; with duration 0 it
        // seeks to position 0 and still calls play.
        youtubePlayer.position = (int) ((seekBar.getProgress() / 100.0f) * youtubePlayer.duration);
        youtubePlayer.iFrameApi.seekTo(youtubePlayer.position, true);
        player.iFrameApi.play();
    }
}
