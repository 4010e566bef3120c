/*
 * Shows the saved-entry list read from shared preferences, with a toolbar menu that opens the
 * other screens, adjusts volume or shares the store link through Facebook. onCreate builds
 * everything in order: first the toolbar and context, then helper setup and ads unless the appMode
 * string is "paid". After that come the Facebook share dialog with its listener, and last the list
 * adapter and its item click listener. When the ad view is present it is paused, resumed and
 * destroyed along with the activity. Share results come back through onActivityResult to
 * callbackManager.
 */
package com.belnetia.akuru.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.lansalor.SavedListAdapter;
import app.util.ActivityHelper;
import app.util.VolumeDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.xequalz.akuru.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SaveActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the share toast in onOptionsItemSelected reads it.
     */
    Context context;
    SoundPool soundPool = null;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    /**
     * Stays null in paid mode, which is why each lifecycle method checks it before use.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Calling setSupportActionBar first is what gives getSupportActionBar a bar to return; the
        // result is used without a null check.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        context = this;

        ActivityHelper.setUp(this);

        // Because equalsIgnoreCase is used, "Paid" or "PAID" also skip the ads.
        if (!this.getString(R.string.appMode).equalsIgnoreCase("paid")) {
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            adView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        /* Initialise the Facebook SDK and the share callback */
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // callbackManager must exist before registerCallback uses it, and onActivityResult
        // forwards into it, so both are created here before any share can start.
        shareDialog = new ShareDialog(this);

        shareDialog.registerCallback(callbackManager, new SaveShareListener(this));

        ListView viewSaveList = findViewById(R.id.mylist);
        // The same string resource names both the preferences file and the key.
        SharedPreferences sharedPrefs = getSharedPreferences(getString(R.string.sharedpref_savelist), Context.MODE_PRIVATE);
        // When nothing has been saved yet, the empty default set is returned and the list shows no
        // rows.
        Set<String> savedListSet = sharedPrefs.getStringSet(getString(R.string.sharedpref_savelist), new HashSet<String>());
        // Copying leaves the preference set untouched and gives the adapter an indexable list. Row
        // order follows the set's iteration order, which a Set does not fix.
        ArrayList<String> savedList = new ArrayList<String>(savedListSet);

        SavedListAdapter adapter = new SavedListAdapter(this, R.layout.saved_list_row, savedList, this);
        viewSaveList.setAdapter(adapter);

        SaveListItemClickListener itemClick = new SaveListItemClickListener(this, viewSaveList);
        viewSaveList.setOnItemClickListener(itemClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_savedlist, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        System.out.println("Ondestory ....... Save");
        // super runs first here, and the sound pool and ad view are released after it.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Called when an item in the options menu is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent page;

        // Handled items return true. Any other id, including the up arrow enabled in onCreate,
        // goes to the superclass.
        switch (id) {
            case R.id.action_volume:
                VolumeDialog.show(this);
                break;

            case R.id.action_lansalor:
                page = new Intent(this, LansalorActivity.class);
                startActivity(page);
                break;

            case R.id.action_alphabet:
                page = new Intent(this, AlphabetActivity.class);
                startActivity(page);
                break;

            case R.id.action_donation:
                page = new Intent(this, DonationActivity.class);
                startActivity(page);
                break;

            case R.id.action_fb:
                // The toast shows before the canShow check, so it appears even when no share
                // dialog can open.
                Toast.makeText(context, R.string.thankSharinConsidergMsg, Toast.LENGTH_LONG).show();
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.xequalz.akuru")).build();
                    shareDialog.show(linkContent);
                }
                break;

            case R.id.action_view_list:
                page = new Intent(this, SaveActivity.class);
                startActivity(page);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the share chooser's result to the listener registered through callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause and resumed after super.onResume, mirroring the
        // order of the lifecycle.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
