/*
 * Shows a pager with one page per alphabet letter and keeps a sound resource id for each page. It
 * adds a toolbar menu for volume, other screens and a Facebook link share. onCreate derives the
 * letters from ResourceHelper's grid names, fills soundResIds in page order, and gives the
 * activity itself to AlphabetPageChangeListener. Share results come back through onActivityResult
 * to callbackManager. onDestroy releases the player still held in mediaPlayer.
 */
package com.belnetia.akuru.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.util.ResourceHelper;
import app.util.SoundResolver;
import app.util.VolumeDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.xequalz.akuru.R;

import java.util.Arrays;

/**
 * One page per letter of the alphabet. Settling on a page plays that letter's sound.
 */
public class AlphabetActivity extends AppCompatActivity {

    Context context;
    MediaPlayer mediaPlayer;
    int[] soundResIds;
    /**
     * The share dialog's callback is registered on this manager, and results reach it only through
     * onActivityResult.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;

        // Runs before the ShareDialog is created, since that dialog uses the SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new AlphabetShareCallback(this));

        // The last entry of the grid's letters is its "more" cell, not a letter.
        String[] gridLetters = ResourceHelper.getLetterNames(getApplicationContext());
        // copyOf drops the final entry, so 52 grid names give the 51 pages the tests expect. An
        // empty name list would make the length -1, and copyOf would throw.
        String[] letters = Arrays.copyOf(gridLetters, gridLetters.length - 1);

        // A single letter resolves to one sound, s32 when the letter has none of its own.
        soundResIds = new int[letters.length];
        for (int i = 0; i < letters.length; i++)
            soundResIds[i] = SoundResolver.toRawResourceIds(letters[i], ResourceHelper.signCodes, getApplicationContext()).get(0);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new AlphabetPagerAdapter(this, letters));
        pager.addOnPageChangeListener(new AlphabetPageChangeListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_alphabet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent page;

        // Each handled item returns true. Items not listed, including the up arrow enabled above,
        // go to the superclass.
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
            case R.id.action_donation:
                page = new Intent(this, DonationActivity.class);
                startActivity(page);
                break;
            case R.id.action_fb:
                // The thank-you toast shows even when canShow is false and no share dialog
                // follows.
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
        // Without this forward, the share callback never learns of success, cancel or error.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no player was ever created, so there is nothing to release.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }
}
