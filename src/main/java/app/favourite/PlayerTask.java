/*
 * Runnable with several jobs picked by code. Code 0 is a self-repeating tick that redraws the
 * progress bar and schedules overlay changes. Codes 2 and 3 show or hide the overlay and clear the
 * overlayAnimating flag that code 0 sets. Code 1 pauses and shows the iFrame overlay, and any
 * other code hides the system UI.
 */
package app.favourite;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.player.medplayer1.YoutubePlayer;

public final class PlayerTask implements Runnable {

	public final int kind;
	public final YoutubePlayer player;

	public PlayerTask(YoutubePlayer player, int kind) {
		this.kind = kind;
		this.player = player;
	}

	@Override
	public final void run() {
		YoutubePlayer youtubePlayer;

		switch (kind) {
			case 0:
				youtubePlayer = player;
				// Refresh the progress and overlay while the bar is shown and the user is not seeking
				if (youtubePlayer.progressBar != null && youtubePlayer.progressBar.getVisibility() == View.VISIBLE && !youtubePlayer.seeking) {
					int i = youtubePlayer.duration;
					if (i != 0) {
						if (Build.VERSION.SDK_INT >= 24) {
							// Progress is a percentage: position 30 of duration 120 gives 3000 /
							// 120 = 25. The two-argument setProgress exists only from API 24 and
							// animates the change.
							youtubePlayer.progressBar.setProgress((youtubePlayer.position * 100) / i, true);
						} else {
							youtubePlayer.progressBar.setProgress((youtubePlayer.position * 100) / i);
						}
						// buffered is read as a fraction, so 0.4 becomes 40.
						youtubePlayer.progressBar.setSecondaryProgress((int) (youtubePlayer.buffered * 100.0f));
					} else {
						// With no duration the bar and position are reset, which also avoids
						// dividing by zero above.
						youtubePlayer.progressBar.setProgress(0);
						youtubePlayer.progressBar.setSecondaryProgress(0);
						youtubePlayer.position = 0;
					}
					youtubePlayer.updateProgress();

					// overlayAnimating is set before each delayed task is posted and cleared by
					// that task, so no second change is scheduled while one is pending.
					boolean b = youtubePlayer.iFrameApi != null && !youtubePlayer.overlayAnimating && !youtubePlayer.busy;
					if (b && youtubePlayer.controls.getVisibility() == View.VISIBLE && !youtubePlayer.overlayPinned && youtubePlayer.overlayView.getVisibility() == View.GONE) {
						youtubePlayer.overlayAnimating = true;
						new Handler(Looper.myLooper()).postDelayed(new PlayerTask(youtubePlayer, 2), 50L);
					} else if (b && youtubePlayer.controls.getVisibility() == View.VISIBLE && youtubePlayer.overlayPinned && youtubePlayer.overlayView.getVisibility() == View.VISIBLE) {
						youtubePlayer.overlayAnimating = true;
						new Handler(Looper.myLooper()).postDelayed(new PlayerTask(youtubePlayer, 3), 5000L);
					}
				}

				
				// Reposts itself every 1000 ms whether or not the bar was refreshed, so the tick
				// keeps running across seeks and hidden states.
				youtubePlayer.handler.postDelayed(this, 1000);
		        return;

			case 1:	
				youtubePlayer = player;
				youtubePlayer.iFrameApi.pause();
				youtubePlayer.iFrameApi.showOverlay();
				return;

			case 2:
                youtubePlayer = player;
                youtubePlayer.overlayView.clearAnimation();
                youtubePlayer.overlayView.setVisibility(View.VISIBLE);
                youtubePlayer.overlayAnimating = false;
                return;

            case 3:
                youtubePlayer = player;
                youtubePlayer.overlayView.clearAnimation();
                youtubePlayer.overlayView.setVisibility(View.GONE);
                youtubePlayer.overlayAnimating = false;
                return;

			default:
	            player.hideSystemUI();
	            return;	
		}
	}
}
