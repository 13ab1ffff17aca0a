// Stand-in for the user-consent service. There is no consent server here: an update marks the
// consent information as updated, after which ads may be requested, and keeps the privacy options
// requirement in SharedPreferences (NOT_REQUIRED unless one is stored already). The privacy
// options form has nothing to show and reports its dismissal at once.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import consentform.ConsentInfo;

public class ConsentState {
    public static final String PRIVACY_OPTIONS = "privacy_options_requirement_status";

    public interface Listener {
        /** error is null on success. */
        void onDone(ConsentInfo error);
    }

    public static class Store {
        public final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public final Object lock = new Object();
    public boolean updated;
    public final Store store;

    public ConsentState(Context context) {
        store = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public void requestConsentInfoUpdate(Activity activity, Listener listener) {
        if (!store.preferences.contains(PRIVACY_OPTIONS)) {
            store.preferences.edit().putString(PRIVACY_OPTIONS, "NOT_REQUIRED").apply();
        }
        synchronized (lock) {
            updated = true;
        }
        listener.onDone(null);
    }

    public boolean canRequestAds() {
        synchronized (lock) {
            return updated;
        }
    }

    public void showPrivacyOptionsForm(Activity activity, Listener listener) {
        listener.onDone(null);
    }
}
