/*
 * Keeps donation-page navigation inside its WebView and dismisses the activity's progress dialog
 * when a page finishes. Load errors are reported twice, as a short toast and through the shared
 * alert dialog.
 */
package com.belnetia.akuru.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

class DonationWebViewClient extends WebViewClient {
    final DonationActivity donationActivity;
    final AlertDialog alertDialog;

    DonationWebViewClient(DonationActivity activity, AlertDialog alertDialog) {
        this.donationActivity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps followed links in this WebView instead
        // of handing them to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (donationActivity.progressDialog.isShowing()) {
            donationActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        Toast.makeText(donationActivity.context, "Oh no! " + description, Toast.LENGTH_SHORT).show();
        // The same dialog is retitled and shown again on every error, so only the latest
        // description is visible.
        alertDialog.setTitle("Error");
        alertDialog.setMessage(description);
        alertDialog.show();
    }
}
