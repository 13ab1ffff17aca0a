// Stand-in for a push library's prompt to update Google Play services: the activity it shows on,
// and the handler of its buttons: the positive one opens Google Play services' store page; every
// button closes the prompt.
package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class GooglePlayServicesUpgradePrompt {
    public final Activity activity;

    public GooglePlayServicesUpgradePrompt(Activity activity) {
        this.activity = activity;
    }

    public static void onButtonClick(GooglePlayServicesUpgradePrompt prompt, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            prompt.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        }
        dialog.dismiss();
    }
}
