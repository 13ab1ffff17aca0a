// Stand-in for Google Mobile Ads' initialisation: reports at once; no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface InitializationListener {
        void onInitializationComplete(Object initializationStatus);
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete(null);
    }
}
