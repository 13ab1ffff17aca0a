// Stand-in for the media player's view (a renderer, not rebuilt here): a plain surface that holds
// the player and its controller; a tap shows or hides the controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import playback.PlayerInstance;

public class StyledPlayerView extends FrameLayout {
    public final StyledPlayerControlView controller;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new StyledPlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (controller.getVisibility() == VISIBLE) {
                controller.hide();
            } else {
                controller.show();
            }
        });
    }

    public void setPlayer(PlayerInstance player) {
        controller.player = player;
    }

    public void setControllerVisibilityListener(StyledPlayerControlView.VisibilityListener listener) {
        controller.visibilityListener = listener;
    }
}
