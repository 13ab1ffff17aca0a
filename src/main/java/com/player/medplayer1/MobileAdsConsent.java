package com.player.medplayer1;

import android.app.Activity;

import consent.ConsentState;

/**
 * The user-consent step before ads are requested: holds the consent state and asks for its update.
 */
public class MobileAdsConsent {
    public final ConsentState consent;

    public MobileAdsConsent(Activity activity) {
        consent = new ConsentState(activity);
    }

    public void gatherConsent(Activity activity, ConsentState.Listener onDone) {
        consent.requestConsentInfoUpdate(activity, onDone);
    }

    public boolean isPrivacyOptionsRequired() {
        return "REQUIRED".equals(consent.store.preferences.getString(ConsentState.PRIVACY_OPTIONS, "UNKNOWN"));
    }
}
