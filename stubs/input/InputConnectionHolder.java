// Stand-in for the IME content wrapper of a support library: the platform's InputContentInfo.
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Passes each call straight through to the wrapped platform InputContentInfo.
 */
public class InputConnectionHolder {
    private final InputContentInfo info;

    public InputConnectionHolder(InputContentInfo info) {
        this.info = info;
    }

    public Object unwrap() {
        return info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
