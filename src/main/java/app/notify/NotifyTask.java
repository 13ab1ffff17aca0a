/*
 * Immutable record of a package name, id and Notification to post. tag is always null.
 */
package app.notify;

import android.app.Notification;

import util.Formatter;

public final class NotifyTask {
    public final String tag;
    public final String packageName;
    public final Notification notification;
    public final int id;

    public NotifyTask(String str, int i, Notification notification) {
        this.packageName = str;
        this.id = i;
        this.tag = null;
        this.notification = notification;
    }

    /**
     * Produces text such as NotifyTask[packageName:pkg, id:3, tag: and passes the tag and closing
     * bracket to Formatter.close to finish it.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyTask[packageName:");
        sb.append(this.packageName);
        sb.append(", id:");
        sb.append(this.id);
        sb.append(", tag:");
        return Formatter.close(sb, this.tag, "]");
    }
}
