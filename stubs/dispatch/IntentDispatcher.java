// Stand-in for a messaging library's wakeful-intent holder: handling an intent ends its wakeful
// work, which the intent marks with EXTRA_WAKEFUL.
package dispatch;

import android.content.Intent;

public class IntentDispatcher {
    public static final String EXTRA_WAKEFUL = "wakeful";

    public static void handle(Intent intent) {
        intent.removeExtra(EXTRA_WAKEFUL);
    }
}
