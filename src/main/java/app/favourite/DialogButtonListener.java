package app.favourite;

import android.content.DialogInterface;

import com.onesignal.notifications.internal.registration.impl.GooglePlayServicesUpgradePrompt;
import com.player.medplayer1.Videoplayer;

/**
 * Shared listener for simple dialog button presses.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        // kinds 0 and 1 need a Videoplayer target. Other kinds pass the dialog and button on and
        // need a GooglePlayServicesUpgradePrompt target. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                ((Videoplayer) target).retryLoad();
                return;
            case 1:
                ((Videoplayer) target).finish();
                return;
            default:
                GooglePlayServicesUpgradePrompt.onButtonClick((GooglePlayServicesUpgradePrompt) target,
                        dialog, which);
        }
    }
}
