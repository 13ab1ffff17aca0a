/*
 * Runnable that hides the given player's system UI when run.
 */
package app.favourite;

import com.player.medplayer1.Videoplayer2;

public final class HideUiTask implements Runnable {
  public final int variant;

  public final Videoplayer2 player;

  public HideUiTask(Videoplayer2 player, int variant) {
    this.variant = variant;
    this.player = player;
  }

  @Override
  public final void run() {
    // Each branch makes the same hideSystemUI call, so the value of variant does not change what
    // run does.
    switch(variant) {
      case 0:
        player.hideSystemUI();
        return;
      case 1:
        player.hideSystemUI();
        return;
      default:
        player.hideSystemUI();
        return;
    }
  }
}
