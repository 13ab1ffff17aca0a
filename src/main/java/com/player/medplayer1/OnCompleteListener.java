/*
 * Callback with a single no-argument method, called when some work completes.
 */
package com.player.medplayer1;

public interface OnCompleteListener {
    void onComplete();
}
