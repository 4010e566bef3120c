/*
 * Starts the donation activity under Robolectric and calls the WebViewClient it installed
 * directly. The tests check the progress dialog, the bundled asset page it loads, error reporting
 * through a toast and a dialog, and that links load in the same WebView.
 */
package com.belnetia.akuru.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xequalz.akuru.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The donation page in its WebView, and what its client does with loads, errors and links. */
@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {

    private DonationActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(DonationActivity.class);
        webView = activity.findViewById(R.id.webview);
        // The client is read back from the WebView's shadow, so each test calls the callbacks on
        // the activity's own client rather than on one built here.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void opensWithTheLoadingDialogAndLoadsThePage() {
        assertTrue(activity.progressDialog.isShowing());
        assertEquals("file:///android_asset/donation.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aFinishedPageClosesTheLoadingDialog() {
        // Robolectric's WebView fires no page callbacks by itself, so the finish is reported by
        // hand with the URL the activity loaded.
        client.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aLoadErrorShowsAToastAndTheErrorDialog() {
        // Only the description string is checked: it must appear in the toast after its prefix and
        // alone as the dialog's message. The error code and the failing URL are not asserted.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.org/");
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLinkStaysInTheWebView() {
        // True means the client handled the URL itself. The next assertion shows that it did so by
        // loading the URL into this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/more"));
        assertEquals("https://example.org/more", shadowOf(webView).getLastLoadedUrl());
    }
}
