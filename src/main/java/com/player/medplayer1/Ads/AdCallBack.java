/*
 * Callback run when an interstitial ad session ends, shown or not.
 */
package com.player.medplayer1.Ads;

public interface AdCallBack {
    void onClosed();
}
