package com.belnetia.akuru.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.lansalor.HomeFragment;
import app.lansalor.LansalorFragment;
import app.util.ResourceHelper;
import app.util.VolumeDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.xequalz.akuru.R;

/**
 * Screen of vowel-sign buttons. Each button opens a LansalorFragment with an eight-entry word array.
 * Builds not in paid mode also show ads and count visits, and a menu entry shares the store link
 * through Facebook.
 */
public class LansalorActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    CallbackManager callbackManager;
    String[] wordList = new String[6];
    ShareDialog shareDialog;

    ImageButton halpillaButton;
    ImageButton alapillaButton;
    ImageButton adayaButton;
    ImageButton deergaAdayaButton;
    ImageButton ispillaButton;
    ImageButton deergaIspillaButton;
    ImageButton papillaButton;
    ImageButton deergaPapillaButton;
    ImageButton kombuwaButton;
    ImageButton kombuwaHalpillaButton;
    ImageButton kombuwaAlapillaButton;
    ImageButton kombuwaAlapillaHalpillaButton;
    ImageButton kombudekaButton;
    ImageButton gayanukiththaButton;
    ImageButton kombuwaGayanukiththaButton;
    ImageButton yanshyaButton;
    ImageButton gatayaAlapillaButton;
    ImageButton rakaranshayaButton;
    private AdView adView;


    // Show a fragment
    public void showFragment(Fragment fragment, String tag) {

        // Begin a Fragment transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Add the fragment to the activity, or replace the current one
        // and push this transaction on to the back stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)==null) {
            // Taken only while the container is empty, which is the home fragment shown in
            // onCreate. It stays off the back stack, so back from the home page leaves the screen.
            transaction.add(R.id.fragmentContainer, fragment,tag);
        }
        else {
            // Taken for every later fragment. The container id and tag are the same in both
            // branches, so only the first call behaves differently.
            transaction.replace(R.id.fragmentContainer, fragment,tag);
            transaction.addToBackStack(null);
        }

        // Commit the transaction.
        transaction.commit();
    }

    /**
     * Opens the fragment that matches the clicked button id. An id with no case leaves the screen
     * unchanged.
     */
    @Override
    public void onClick(View v) {

        Fragment fragment;
        Bundle b;
        // A fresh array per click, as the bundle keeps a reference to it
        String[] words = new String[8];
        // Every case fills all eight slots in the same order, because the fragment reads them by
        // position: 0 header, 1 to 4 row words, 5 translate key, 6 sound, 7 background name.
        switch (v.getId()) {
            case R.id.halpillaBtn:
                words[0] = getString(R.string.halpilla); //Header
                words[1] = "mal"; //Row 1 word
                words[2] = "gal"; //Row 2 word
                words[3] = "katta"; //Row 3 word
                words[4] = "awwa"; //Row 4 word
                words[5] = "halpilla_tr"; //Translate
                // This entry has an empty sound string. Kombu deka, gayanukiththa, kombuwa
                // gayanukiththa, yanshaya, gataya alapilla and rakaranshaya also pass an empty
                // string here.
                words[6] = ""; //Sound
                words[7] = "red_bg"; //Background colour

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);

                fragment = new LansalorFragment();
                fragment.setArguments(b);
                // All letter screens share the tag "fragmentOne", so a lookup by that tag does not
                // say which letter is open.
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.alapillaBtn:
                words[0] = getString(R.string.alapilla); //Header
                words[1] = "tharawa"; //Row 1 word
                words[2] = "malaya"; //Row 2 word
                words[3] = "panawa"; //Row 3 word
                words[4] = "nalawa"; //Row 4 word
                words[5] = "alapilla_tr"; //Translate
                // Sound text comes from string resources, while the row words and translate key
                // are literal names.
                words[6] = getString(R.string.aa_sound); //Sound
                words[7] = "orange_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.adayaBtn:
                words[0] = getString(R.string.adaya); //Header
                words[1] = "kaelaya"; //Row 1 word
                words[2] = "paelaya"; //Row 2 word
                words[3] = "waewa"; //Row 3 word
                words[4] = "gaetaya"; //Row 4 word
                words[5] = "adaya_tr"; //Translate
                words[6] = getString(R.string.ae_sound); //Sound
                words[7] = "yellow_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.deergaAdayaBtn:
                words[0] = this.getString(R.string.deerga_adaya); //Header
                words[1] = "paeena"; //Row 1 word
                words[2] = "kaeema"; //Row 2 word
                words[3] = "baeegaya"; //Row 3 word
                words[4] = "aeetha"; //Row 4 word
                words[5] = "deerga_adaya_tr"; //Translate
                words[6] = getString(R.string.aee_sound); //Sound
                words[7] = "green_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.ispillaBtn:
                words[0] = this.getString(R.string.ispilla); //Header
                words[1] = "midi"; //Row 1 word
                words[2] = "giraya"; //Row 2 word
                words[3] = "dinaya"; //Row 3 word
                words[4] = "mihiri"; //Row 4 word
                words[5] = "ispilla_tr"; //Translate
                words[6] = getString(R.string.i_sound); //Sound
                words[7] = "blue_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.deergaIspillaBtn:
                words[0] = this.getString(R.string.deerga_ispilla); //Header
                words[1] = "leeya"; //Row 1 word
                words[2] = "geethaya"; //Row 2 word
                words[3] = "naweena"; //Row 3 word
                words[4] = "beema"; //Row 4 word
                words[5] = "deerga_ispilla_tr"; //Translate
                words[6] = getString(R.string.ii_sound); //Sound
                words[7] = "purple_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.papillaBtn:
                words[0] = this.getString(R.string.papilla); //Header
                words[1] = "kudaya"; //Row 1 word
                words[2] = "muhuda"; //Row 2 word
                words[3] = "nuwana"; //Row 3 word
                words[4] = "bumuthurunu"; //Row 4 word
                words[5] = "papilla_tr"; //Translate
                words[6] = this.getString(R.string.u_sound); //Sound
                words[7] = "pink_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);

                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.deergaPapillaBtn:
                words[0] = this.getString(R.string.deerga_papilla); //Header
                words[1] = "kuudaya"; //Row 1 word
                words[2] = "nuula"; //Row 2 word
                words[3] = "duupatha"; //Row 3 word
                words[4] = "ruukadaya"; //Row 4 word
                words[5] = "deerga_papilla_tr"; //Translate
                words[6] = this.getString(R.string.uu_sound); //Sound
                words[7] = "purple_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.kombuwaBtn:
                words[0] = this.getString(R.string.kombuwa); //Header
                words[1] = "deka"; //Row 1 word
                words[2] = "wehera"; //Row 2 word
                words[3] = "behetha"; //Row 3 word
                words[4] = "weda"; //Row 4 word
                words[5] = "kombuwa_tr"; //Translate
                words[6] = this.getString(R.string.e_sound); //Sound
                words[7] = "blue_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);

                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.kombuwaHalpillaBtn:
                words[0] = this.getString(R.string.kombuwa_halpilla); //Header
                words[1] = "peera"; //Row 1 word
                words[2] = "beesama"; //Row 2 word
                words[3] = "meesaya"; //Row 3 word
                words[4] = "seeda"; //Row 4 word
                // The translate key here is named after the sound rather than the sign, unlike the
                // first eight cases.
                words[5] = "ee_sound_tr"; //Translate
                words[6] = this.getString(R.string.ee_sound); //Sound
                words[7] = "green_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.kombuwaAlapillaBtn:
                words[0] = this.getString(R.string.kombuwa_alapilla); //Header
                words[1] = "porowa"; //Row 1 word
                words[2] = "kolaya"; //Row 2 word
                words[3] = "goraka"; //Row 3 word
                words[4] = "dora"; //Row 4 word
                words[5] = "o_sound_tr"; //Translate
                words[6] = this.getString(R.string.o_sound); //Sound
                words[7] = "yellow_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);

                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment,"fragmentOne");
                break;
            case R.id.kombuwaAlapillaHalpillaBtn:
                words[0] = this.getString(R.string.kombuwa_alapilla_halpilla); //Header
                words[1] = "boothalaya"; //Row 1 word
                words[2] = "roosa"; //Row 2 word
                words[3] = "lookaya"; //Row 3 word
                words[4] = "roohala"; //Row 4 word
                words[5] = "oo_sound_tr"; //Translate
                words[6] = this.getString(R.string.oo_sound); //Sound
                words[7] = "orange_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);

                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.kombudekaBtn:
                words[0] = getString(R.string.kombu_deka); //Header
                words[1] = "thayilaya"; //Row 1 word
                words[2] = "dayiwaya"; //Row 2 word
                words[3] = "wayiraya"; //Row 3 word
                // The literal text "blank" fills unused rows, so no slot is ever null. Up to three
                // rows use it, as in gayanukiththa below.
                words[4] = "blank"; //Row 4 word
                // From here on the translate entries have no "_tr" suffix, except gataya alapilla.
                words[5] = "kombu_deka"; //Translate
                words[6] = ""; //Sound
                // Every compound sign from here on uses the same black background, while the
                // single vowel signs each use a colour.
                words[7] = "black_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.gayanukiththaBtn:
                words[0] = getString(R.string.gayanukiththa); //Header
                words[1] = "uura"; //Row 1 word
                words[2] = "oushadha"; //Row 2 word
                words[3] = "blank"; //Row 3 word
                words[4] = "blank"; //Row 4 word
                words[5] = "gayanukiththa"; //Translate
                words[6] = ""; //Sound
                words[7] = "black_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.kombuwaGayanukiththaBtn:
                words[0] = getString(R.string.kombuwa_gayanukiththa); //Header
                words[1] = "gawurawaya"; //Row 1 word
                words[2] = "yawuwana"; //Row 2 word
                words[3] = "bawuddha"; //Row 3 word
                words[4] = "blank"; //Row 4 word
                words[5] = "kombuwa_gayanukiththa"; //Translate
                words[6] = ""; //Sound
                words[7] = "black_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.yanshyaBtn:
                words[0] = getString(R.string.yansaya); //Header
                words[1] = "ramya"; //Row 1 word
                words[2] = "thyaaga"; //Row 2 word
                words[3] = "waakya"; //Row 3 word
                words[4] = "blank"; //Row 4 word
                words[5] = "yanshaya"; //Translate
                words[6] = ""; //Sound
                words[7] = "black_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.gatayaAlapillaBtn:
                words[0] = getString(R.string.gataya_alapilla); //Header
                words[1] = "amurthaya"; //Row 1 word
                words[2] = "wruththaya"; //Row 2 word
                words[3] = "blank"; //Row 3 word
                words[4] = "blank"; //Row 4 word
                words[5] = "gataya_alapilla_tr"; //Translate
                words[6] = ""; //Sound
                words[7] = "black_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
            case R.id.rakaranshayaBtn:
                words[0] = getString(R.string.rakaranshya); //Header
                words[1] = "kramaya"; //Row 1 word
                words[2] = "shramaya"; //Row 2 word
                words[3] = "drawa"; //Row 3 word
                words[4] = "blank"; //Row 4 word
                words[5] = "rakaranshaya"; //Translate
                words[6] = ""; //Sound
                words[7] = "black_bg";

                //create an instance of fragment and set the arguments
                b = new Bundle();
                b.putStringArray("words", words);
                fragment = new LansalorFragment();
                fragment.setArguments(b);
                showFragment(fragment, "fragmentOne");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lansalor);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        context = this;

        // The case of "paid" is ignored in this check. In paid builds adView stays null, which is
        // why onPause, onResume and onDestroy test it before use.
        if (!this.getString(R.string.appMode).equalsIgnoreCase("paid")) {
            // Count how often this screen is opened
            ResourceHelper.setPreference("lansalorCount", String.valueOf(!ResourceHelper.getPreference("lansalorCount", this).isEmpty() ? 1 + Integer.parseInt(ResourceHelper.getPreference("lansalorCount", this)) : 1), this);

            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            adView = this.findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        /* Initialise the Facebook SDK and the share callback */
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // The share listener is attached to the callback manager here, before any share can start
        // from the menu.
        shareDialog.registerCallback(callbackManager, new LansalorShareListener(this));

        // The home fragment is shown before the buttons are wired. This call finds the container
        // empty and takes the first branch of showFragment. A recreated screen keeps the fragment
        // it restored.
        if (savedInstanceState == null)
            showFragment(new HomeFragment(),"fragmentHome");

        // Each id must exist in activity_lansalor, because the results are used without a null
        // check.
        halpillaButton = findViewById(R.id.halpillaBtn);
        alapillaButton = findViewById(R.id.alapillaBtn);
        adayaButton = findViewById(R.id.adayaBtn);
        deergaAdayaButton = findViewById(R.id.deergaAdayaBtn);
        ispillaButton = findViewById(R.id.ispillaBtn);
        deergaIspillaButton = findViewById(R.id.deergaIspillaBtn);
        papillaButton = findViewById(R.id.papillaBtn);
        deergaPapillaButton = findViewById(R.id.deergaPapillaBtn);
        kombuwaButton = findViewById(R.id.kombuwaBtn);
        kombuwaHalpillaButton = findViewById(R.id.kombuwaHalpillaBtn);
        kombuwaAlapillaButton = findViewById(R.id.kombuwaAlapillaBtn);
        kombuwaAlapillaHalpillaButton = findViewById(R.id.kombuwaAlapillaHalpillaBtn);
        kombudekaButton = findViewById(R.id.kombudekaBtn);
        gayanukiththaButton = findViewById(R.id.gayanukiththaBtn);
        kombuwaGayanukiththaButton = findViewById(R.id.kombuwaGayanukiththaBtn);
        yanshyaButton = findViewById(R.id.yanshyaBtn);
        gatayaAlapillaButton = findViewById(R.id.gatayaAlapillaBtn);
        rakaranshayaButton = findViewById(R.id.rakaranshayaBtn);

        // All eighteen buttons share this activity as listener, and onClick tells them apart by
        // view id.
        halpillaButton.setOnClickListener(this);
        alapillaButton.setOnClickListener(this);
        adayaButton.setOnClickListener(this);
        deergaAdayaButton.setOnClickListener(this);
        ispillaButton.setOnClickListener(this);
        deergaIspillaButton.setOnClickListener(this);
        papillaButton.setOnClickListener(this);
        deergaPapillaButton.setOnClickListener(this);
        kombuwaButton.setOnClickListener(this);
        kombuwaHalpillaButton.setOnClickListener(this);
        kombuwaAlapillaButton.setOnClickListener(this);
        kombuwaAlapillaHalpillaButton.setOnClickListener(this);
        kombudekaButton.setOnClickListener(this);
        gayanukiththaButton.setOnClickListener(this);
        kombuwaGayanukiththaButton.setOnClickListener(this);
        yanshyaButton.setOnClickListener(this);
        gatayaAlapillaButton.setOnClickListener(this);
        rakaranshayaButton.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lansalor, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is only set outside paid mode, hence the null check.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Called when an item in the options menu is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent page;

        // Menu entries not handled here go to the superclass, which covers the up arrow enabled in
        // onCreate.
        switch (item.getItemId()) {
            case R.id.action_volume:
                VolumeDialog.show(this);
                break;
            case R.id.action_view_list:
                page = new Intent(this, SaveActivity.class);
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
                // The thank-you toast shows even when sharing is unavailable and no dialog opens.
                Toast.makeText(context, R.string.thankSharinConsidergMsg, Toast.LENGTH_LONG).show();
                // The dialog opens only when it reports that it can show link content.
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
        // Hands the share chooser's result to the listener registered through callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // The ad pauses before the activity pauses and resumes after it resumes, so it only runs
        // while the screen is active.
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
