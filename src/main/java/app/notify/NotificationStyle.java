/*
 * Base for notification styles. Subclasses apply their layout through the helper and name a
 * template, and addCompatExtras writes the shared summary, title and template keys into a bundle.
 */
package app.notify;

import android.os.Bundle;

import compat.NotificationHelper;

public abstract class NotificationStyle {

    public NotificationBuilder builder;
    public boolean summarySet = false;
    public CharSequence summaryText;
    public CharSequence bigTitle;

    public abstract void apply(NotificationHelper helper);

    public abstract String getTemplate();

    /**
     * The summary is written only when summarySet is true, so even a null summary can be written
     * on purpose. bigTitle is skipped when null, but the template key is always written, even if
     * getTemplate returns null.
     */
    public void addCompatExtras(Bundle bundle) {
        if (this.summarySet) {
            bundle.putCharSequence("android.summaryText", this.summaryText);
        }
        CharSequence charSequence = this.bigTitle;
        if (charSequence != null) {
            bundle.putCharSequence("android.title.big", charSequence);
        }
        String template = getTemplate();
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", template);
    }
}
