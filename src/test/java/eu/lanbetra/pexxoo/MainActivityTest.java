/*
 * Checks under Robolectric that starting MainActivity makes its bridge's WebView load the local
 * server address.
 */
package eu.lanbetra.pexxoo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loadsLocalServer() {
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120";
        // Must run before the activity is built, so it starts with a WebView package whose version
        // name is 120.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setupActivity drives the activity through its startup lifecycle, and the shadow reports
        // the last URL the WebView was asked to load.
        assertEquals("http://localhost",
                shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView()).getLastLoadedUrl());
    }
}
