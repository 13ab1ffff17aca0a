// Stand-in for a support library's content holder: contentInfo is the wrapped platform object,
// the IME's content or, when built from a clip, the platform's ContentInfo builder (API 31+).
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import view.ContentInfoBuilder;

public class ClipDataBuilder implements ContentInfoBuilder {
    public final Object contentInfo;

    public ClipDataBuilder(Object contentInfo) {
        this.contentInfo = contentInfo;
    }

    public ClipDataBuilder(ClipData clip, int source) {
        this(new ContentInfo.Builder(clip, source));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) contentInfo).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) contentInfo).setExtras(extras);
    }

    @Override
    public Object build() {
        return ((ContentInfo.Builder) contentInfo).build();
    }
}
