// Stand-in for a push library's handler of the update prompt's buttons: the positive one opens
// Google Play services' store page; every button closes the prompt.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class c_2 {
    public static void a(d_2 prompt, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            prompt.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        }
        dialog.dismiss();
    }
}
