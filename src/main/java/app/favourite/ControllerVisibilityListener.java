/*
 * Passes controller show and hide events from the player view to the host activity. On each change
 * it may adjust an overlay, then schedules a follow-up task five seconds later on the calling
 * thread's looper. The kind value fixes which activity type is expected and which delayed task
 * runs. Kinds 0 and 1 need a Videoplayer2 host, any other kind needs a Videoplayer host, and a
 * mismatch throws ClassCastException.
 */
package app.favourite;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.player.medplayer1.Videoplayer;
import com.player.medplayer1.Videoplayer2;

/**
 * Reacts to player controller visibility changes and schedules a delayed hide.
 */
public final class ControllerVisibilityListener implements StyledPlayerControlView.VisibilityListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ControllerVisibilityListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                Videoplayer2 videoplayer = (Videoplayer2) activity;
                // The overlay follows the controller: shown when visibility is VISIBLE,
                // otherwise GONE.
                if (visibility == View.VISIBLE) {
                    videoplayer.controlsOverlay.setVisibility(View.VISIBLE);
                } else {
                    videoplayer.controlsOverlay.setVisibility(View.GONE);
                }
                // A new Handler and task are posted on every change, so rapid show and hide events
                // queue several delayed runs rather than replacing one.
                new Handler(Looper.myLooper()).postDelayed(new DelayedHideRunnable(videoplayer, 0), 5000L);
                return;
            case 1:
                Videoplayer2 videoplayer2 = (Videoplayer2) activity;
                new Handler(Looper.myLooper()).postDelayed(new DelayedHideRunnable(videoplayer2, 1), 5000L);
                return;
            default:
                Videoplayer videoplayer3 = (Videoplayer) activity;
                new Handler(Looper.myLooper()).postDelayed(new HideSystemUiRunnable(videoplayer3, 0), 5000L);
        }
    }
}
