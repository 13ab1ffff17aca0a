package com.player.medplayer1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.player.medplayer1.Ads.AdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: with no ad served, a load ends in onFail and a show releases the caller at once. */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    @Test
    public void loadFallsBackAndFailsThenShowReleasesTheCaller() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        StringBuilder calls = new StringBuilder();
        AdUtils.loadInterstitial(activity, new AdUtils.LoadCallBack() {
            public void onLoad() { calls.append("load "); }
            public void onFail() { calls.append("fail "); }
        });
        AdUtils.showInterstitial(activity, () -> calls.append("closed"));
        assertEquals("fail closed", calls.toString());
    }
}
