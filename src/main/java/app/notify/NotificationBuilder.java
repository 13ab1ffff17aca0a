/*
 * Collects notification settings and assembles a platform Notification from them. Some values go
 * straight into the held Notification object, such as defaults, flags and sound; others wait in
 * fields such as largeIcon and style. build2 hands this builder to a NotificationHelper, lets the
 * style apply itself, builds with the platform builder the helper holds, and then applies the
 * group-alert silencing and style extras that older API levels need. setStyle keeps a style and
 * this builder linked to each other.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.player.medplayer1.R;

import compat.NotificationHelper;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final ArrayList actions = new ArrayList<>();
    public final ArrayList people = new ArrayList<>();
    public final ArrayList invisibleActions = new ArrayList<>();

    public final Context context;
    public Notification notification;

    public CharSequence contentText;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public int number;

    public String groupKey;
    public CharSequence contentTitle;
    public Bundle extras;

    /**
     * The constructor sets the starting values of when, audioStreamType, progress, wearActions and
     * ongoingAllowed.
     */
    public boolean showWhen = true;
    public int color = 0;
    public int visibility = 0;
    public String channelId;

    public NotificationStyle style;
    public final ArrayList wearActions;

    public int progress;

    public int priority = 0;

    public boolean localOnly = false;
    public final boolean ongoingAllowed;

    public boolean groupSummary;

    public NotificationBuilder(Context context, String str) {
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = str;
        // when defaults to construction time; -1 selects the default audio stream.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.progress = 0;
        this.wearActions = new ArrayList();
        this.ongoingAllowed = true;
    }

    /**
     * Truncates text to at most 5120 characters. For example, a 6000-character string keeps its
     * first 5120, while null or shorter text is returned unchanged.
     */
    public static CharSequence limitLength(CharSequence charSequence) {
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }

    /**
     * The helper is created from this builder, so the style must be set before calling. Each call
     * builds a fresh Notification from the helper and does not touch the notification field.
     */
    public final Notification build2() {
        NotificationHelper helper = new NotificationHelper(this);
        NotificationBuilder owner = (NotificationBuilder) helper.builder;
        NotificationStyle style = owner.style;
        if (style != null) {
            style.apply(helper);
        }
        int sdk = Build.VERSION.SDK_INT;
        Notification.Builder platformBuilder = (Notification.Builder) helper.platformBuilder;
        Notification notification;
        // From API 26 the platform builder is trusted as it stands. Below that, extras are copied
        // on API 23 and lower, and group alerts are handled by hand.
        if (sdk >= 26) {
            notification = platformBuilder.build();
        } else {
            int groupAlertBehavior = helper.groupAlertBehavior;
            if (sdk < 24) {
                platformBuilder.setExtras((Bundle) helper.extras);
            }
            notification = platformBuilder.build();
            // A groupAlertBehavior of 2 silences a group summary, and 1 silences a grouped child.
            // Both require a group. A notification without a group, or a behavior of 0, keeps its
            // sound.
            if (groupAlertBehavior != 0) {
                // 0x200 marks a group summary
                if (notification.getGroup() != null && (notification.flags & 0x200) != 0 && groupAlertBehavior == 2) {
                    NotificationHelper.silence(notification);
                }
                if (notification.getGroup() != null && (notification.flags & 0x200) == 0 && groupAlertBehavior == 1) {
                    NotificationHelper.silence(notification);
                }
            }
        }
        // Compat extras are written into the built notification's bundle after building, so the
        // platform builder never sees them.
        if (style != null) {
            Bundle extras = notification.extras;
            if (extras != null) {
                style.addCompatExtras(extras);
            }
        }
        return notification;
    }

    /**
     * Replaces defaults outright. When bit 4 is set, flag bit 1 is also turned on but never turned
     * off. For example, setDefaults(5) sets flags bit 1, while setDefaults(3) leaves flags
     * unchanged.
     */
    public final void setDefaults(int i) {
        Notification notification = this.notification;
        notification.defaults = i;
        if ((i & 4) != 0) {
            notification.flags |= 1;
        }
    }

    /**
     * Sets or clears every bit of mask i at once. For example, flags 0b0110 with setFlag(2, false)
     * become 0b0100.
     */
    public final void setFlag(int i, boolean z) {
        if (z) {
            Notification notification = this.notification;
            notification.flags = i | notification.flags;
            return;
        }
        Notification notification2 = this.notification;
        notification2.flags = (~i) & notification2.flags;
    }

    /**
     * Below API 27, an oversized bitmap is scaled by the smaller of the two fit ratios, keeping
     * its aspect ratio. For example, with limits 100x50 a 400x100 bitmap gets min(0.25, 0.5)=0.25
     * and becomes 100x25. Math.max(1, ...) avoids division by zero, and ceil rounds the scaled
     * size up.
     */
    public final void setLargeIcon(Bitmap bitmap) {
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
            }
        }
        this.largeIcon = bitmap;
    }

    /**
     * Always resets audioStreamType to -1 and attaches a fixed set of AudioAttributes in place of
     * any earlier ones.
     */
    public final void setSound(Uri uri) {
        Notification notification = this.notification;
        notification.sound = uri;
        notification.audioStreamType = -1;
        notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
    }

    /**
     * Links the style back to this builder. The recursive call finds the style already stored and
     * returns at once. Passing null clears the style.
     */
    public final void setStyle(NotificationStyle notificationStyle) {
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if (notificationStyle == null || notificationStyle.builder == this) {
                return;
            }
            notificationStyle.builder = this;
            setStyle(notificationStyle);
        }
    }
}
