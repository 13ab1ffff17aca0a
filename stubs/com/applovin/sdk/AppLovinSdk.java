// Stand-in for the AppLovin SDK: one instance a process; initialising reports at once, and no ad
// ever loads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    public String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(null);
    }
}
