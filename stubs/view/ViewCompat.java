// Stand-in for a support library's view helpers: hands content to the view's receiver and returns
// what it left. Below API 31 views have no receiver, so all of it is left.
package view;

import android.view.ContentInfo;
import android.view.View;

public class ViewCompat {
    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
