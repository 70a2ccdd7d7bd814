/*
 * Robolectric tests that drive MainActivity's WebviewControl directly. Finishing a page should
 * reveal the WebView and close the progress dialog. A marked link should raise a confirm dialog
 * whose OK starts a view intent.
 */
package com.zenribex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    String link = "https://example.com/p";
    /**
     * setup() runs onCreate, so the WebView and its client already exist when the next fields read
     * them.
     */
    MainActivity act = Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    WebView web = (WebView) shadowOf(act).getContentView();
    WebviewControl control = (WebviewControl) shadowOf(web).getWebViewClient();

    @Test
    public void pageShowsWhenFinished() {
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        AlertDialog pd = ShadowAlertDialog.getLatestAlertDialog();
        control.onPageFinished(web, link);
        assertTrue(web.isShown());
        assertFalse(pd.isShowing());
    }

    @Test
    public void markedLinkOffersTarget() {
        // The test expects the src value to be decoded exactly once, so %253D becomes %3D and not
        // =. The id and source parameters and the appended ShiftIn bytes are not part of the
        // target.
        control.onPageStarted(web, link + "?src=https%3A%2F%2Fa.org%2Fq%3Fk%253D1&source=misc&id=7"
                + new String(control.ShiftIn), null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String target = "https://a.org/q?k%3D1";
        assertEquals(target, shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued click work so that the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                .filterEquals(shadowOf(act).getNextStartedActivity()));
        assertEquals("b.org", control.GetRedirectURL("?src=b.org"));
    }
}
