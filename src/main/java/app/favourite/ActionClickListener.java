package app.favourite;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.player.medplayer1.YoutubePlayer;

public final class ActionClickListener implements View.OnClickListener {
    
   public final int kind;
   public final YoutubePlayer player;

   public ActionClickListener(YoutubePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        YoutubePlayer youtubePlayer = player;

        // Kind 0 skips forward 10, 1 toggles repeat-one, and other kinds flip the overlay pin.
        switch (kind) {
            default:
                youtubePlayer = player;
                youtubePlayer.overlayPinned = !youtubePlayer.overlayPinned;
                youtubePlayer.updateOverlay();
                return;

            case 1:
                // repeatOne is static, so all player instances share it, and PlaybackStateUpdater
                // reads it when playback ends.
                boolean repeat = YoutubePlayer.repeatOne;
                youtubePlayer = player;
                if (!repeat) {
                    YoutubePlayer.repeatOne = true;
                    // The tint shows the mode: pale red when on, white when off.
                    youtubePlayer.repeatButton.setColorFilter(Color.parseColor("#ffcdd2"));
                    Toast.makeText(player, "Done!\nRepeat one enabled", Toast.LENGTH_SHORT).show();
                } else {
                    YoutubePlayer.repeatOne = false;
                    youtubePlayer.repeatButton.setColorFilter(Color.parseColor("#ffffff"));
                }
                return;

            case 0:
                youtubePlayer = player;
                // Forward seeking waits for a nonzero duration.
                if (youtubePlayer.duration != 0) {
                    youtubePlayer.position += 10;
                    youtubePlayer.iFrameApi.seekTo(youtubePlayer.position, !youtubePlayer.seeking);
                    return;
                }
                return;
        }
    }
}
