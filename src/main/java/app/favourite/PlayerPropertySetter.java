/*
 * Callback that stores one float into a YoutubePlayer field chosen by its code: 0 sets the
 * duration, 1 the buffered amount, and any other code the position. Both int fields are truncated,
 * so 12.9 becomes 12.
 */
package app.favourite;

import com.player.medplayer1.YoutubePlayer;

public final class PlayerPropertySetter implements FloatListener, callback.MainThreadCallback {
    
    public final int kind;
    public final YoutubePlayer player;

    public PlayerPropertySetter(YoutubePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override 
    public void accept(float f) {
		switch (kind) {
			case 0:
				player.duration = (int) f;
				break;

			case 1:
				player.buffered = f;
				break;

			default:	
				player.position = (int) f;
				break;
		}
    }

    @Override
    public void runOnMainThread() {
		// Wraps this setter in a task.DispatchRunnable tagged FLOAT_VALUE and runs it through the
		// activity's runOnUiThread.
		task.DispatchRunnable runnable = new task.DispatchRunnable(this, task.DispatchRunnable.FLOAT_VALUE);
		player.runOnUiThread(runnable);
    }
}
