package binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of layout server_list: the root row and its number label.
 */
public final class ServerListBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout layout;
    public final TextView label;

    public ServerListBinding(RelativeLayout rootView, RelativeLayout layout, TextView label) {
        this.rootView = rootView;
        this.layout = layout;
        this.label = label;
    }
}
