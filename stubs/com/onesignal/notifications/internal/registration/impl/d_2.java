// Stand-in for a push library's prompt to update Google Play services: the activity it shows on.
package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;

public class d_2 {
    public final Activity activity;

    public d_2(Activity activity) {
        this.activity = activity;
    }
}
