/*
 * WebChromeClient subclass that adds no overrides, so it keeps all of the inherited behaviour.
 */
package app.favourite;

import android.webkit.WebChromeClient;

public final class VideoChromeClient
        extends WebChromeClient {
}
