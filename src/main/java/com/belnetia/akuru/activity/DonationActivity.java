/*
 * Loads the page named by the donation_url string into a WebView and keeps a loading dialog on
 * screen while it loads. The toolbar menu offers volume, other screens and a Facebook link share,
 * with an alphabet item where other screens have a donation one. onCreate builds an empty error
 * alert and the progress dialog, then gives both the activity and the alert to
 * DonationWebViewClient. Share results come back through onActivityResult to callbackManager.
 */
package com.belnetia.akuru.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.VolumeDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.xequalz.akuru.R;

/**
 * Shows the donation page (string donation_url) in a WebView, with a loading dialog until the
 * page has loaded.
 */
public class DonationActivity extends AppCompatActivity {

    Context context;
    /**
     * Held in a field rather than a local so it outlives onCreate and can be dismissed later.
     */
    ProgressDialog progressDialog;
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;

        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new DonationShareCallback(this));

        // Created empty and not shown here. Only DonationWebViewClient receives it.
        AlertDialog errorDialog = new AlertDialog.Builder(this).create();
        // Shown before loadUrl so it is already up when loading starts. It has an empty title and
        // the loading string as its text.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));

        WebView webView = findViewById(R.id.webview);
        // Set before loadUrl so the client sees the first load.
        webView.setWebViewClient(new DonationWebViewClient(this, errorDialog));
        webView.loadUrl(getString(R.string.donation_url));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_donation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent page;

        // Each handled item returns true. Others, including the up arrow, go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_volume:
                VolumeDialog.show(this);
                break;
            case R.id.action_view_list:
                page = new Intent(this, SaveActivity.class);
                startActivity(page);
                break;
            case R.id.action_lansalor:
                page = new Intent(this, LansalorActivity.class);
                startActivity(page);
                break;
            case R.id.action_alphabet:
                page = new Intent(this, AlphabetActivity.class);
                startActivity(page);
                break;
            case R.id.action_fb:
                // The toast shows even when canShow is false and no share dialog opens.
                Toast.makeText(context, R.string.thankSharinConsidergMsg, Toast.LENGTH_LONG).show();
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.xequalz.akuru")).build();
                    shareDialog.show(linkContent);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands share results to the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
