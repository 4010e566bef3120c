/*
 * Runs a letter keyboard screen: onCreate loads the static letter-name arrays, fills the base
 * letter grid and hands taps to MainItemClickListener, and tapped cells open popups whose lists
 * are built by joining a base letter with entries of suffixLetters. The chosen text builds up in
 * typeLayout, and the play button turns it into raw sound resource ids that playSequence plays one
 * position at a time, each through a fresh SoundPool, until the callback re-enables the button.
 * The popup builders read suffixLetters and extraLetters, so they work only after onCreate has
 * loaded those arrays and before onDestroy clears them. In any appMode other than "paid" it also
 * counts launches and loads a banner ad; the menu saves text, shares a link and opens the other
 * screens.
 */
package com.belnetia.akuru.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.lansalor.BaseLetterAdapter;
import app.lansalor.LetterGridAdapter;
import app.util.ActivityHelper;
import app.util.MorePopup;
import app.util.ResourceHelper;
import app.util.SoundCallback;
import app.util.SoundResolver;
import app.util.VolumeDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.xequalz.akuru.R;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * The three name arrays are static, so they outlive one activity object; onCreate loads each
     * one only while it is null, and onDestroy sets them back to null so the next creation reloads
     * them.
     */
    static String[] baseLetters;
    private static String[] suffixLetters;
    private static String[] extraLetters;
    private AdView adView;
    /**
     * Reused buffer that getLocationOnScreen fills with x at index 0 and y at index 1.
     */
    private int[] location = new int[2];
    /**
     * Null until the first onWindowFocusChanged call and refreshed on every focus change after
     * that.
     */
    Point gridLocation;
    int playPosition = 0;
    private GridView baseLetterGrid;
    Context context;
    SoundPool soundPool;
    List<Integer> soundIds;
    EditText typeLayout;
    ImageView playButton;
    MediaPlayer mediaPlayer;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    private GridView moreLetterGrid;
    private Toolbar toolbar;

    Handler handler = new Handler();
    private Runnable playbackTask = new PlaybackAdvanceRunnable(this);

    @Override
    public void onBackPressed () {finish();}

    /**
     * Popup for a tapped base cell. buttonCode 51, the last grid item, shows extraLetters with no
     * background; any other code shows getModifiedLetters(letter), and codes above 33 (the
     * special_letter_bg cells, 34 to 50) switch to red_bg. For example, code 40 gets red_bg
     * whatever bgResource was passed, while code 20 keeps the colour it was given.
     */
    final void showLetterPopup(AppCompatActivity activity, Point p, String letter, int bgResource, int buttonCode) {

        MorePopup morePopup = new MorePopup(activity, p);
        morePopup.show();

        View popupView = morePopup.getContentView();
        final PopupWindow popupWindow = morePopup.getPopupWindow();

        String[] morelist;
        // The last grid item opens the extra letters
        if (buttonCode == 51) {
            morelist = extraLetters;
            bgResource = 0;
        }
        else {
            morelist = getModifiedLetters(letter);
            if (buttonCode > 33)
                bgResource = R.drawable.red_bg;
        }

        LetterGridAdapter moreLetterGridAdapter = new LetterGridAdapter(this, morelist, bgResource, false);

        moreLetterGrid = popupView.findViewById(R.id.more_letter_grid);
        moreLetterGrid.setAdapter(moreLetterGridAdapter);
        // The listener gets the list, the popup window, the point and the base letter, so a choice
        // can close this popup or open another one at the same spot.
        moreLetterGrid.setOnItemClickListener(new PopupItemClickListener(this, morelist, popupWindow, activity, p, letter));

    }
    /**
     * Second popup level: lists getLetterVariants(letter) with background 0 and passes true where
     * showLetterPopup passes false to the adapter.
     */
    void showMoreLetters(AppCompatActivity activity, Point p, String letter) {

        MorePopup morePopup = new MorePopup(activity, p);
        morePopup.show();

        View popupView = morePopup.getContentView();
        final PopupWindow popupWindow = morePopup.getPopupWindow();
        String[] morelist = getLetterVariants(letter);

        LetterGridAdapter moreLetterGridAdapter = new LetterGridAdapter(this, morelist, 0, true);

        moreLetterGrid = popupView.findViewById(R.id.more_letter_grid);
        moreLetterGrid.setAdapter(moreLetterGridAdapter);
        // The same array is passed as both list arguments.
        moreLetterGrid.setOnItemClickListener(new MoreLettersItemClickListener(this, morelist, morelist, popupWindow));

    }

    /**
     * Inserts at the selection start, so with a range selected the space goes before the range and
     * nothing is replaced.
     */
    public void addSpace(View view) {
        int cursorPosition = typeLayout.getSelectionStart();

        typeLayout.getText().insert(cursorPosition, " ");
    }

    /**
     * True for codes 0 to 11, 32 and 33; for example 11 and 32 give true and 12 gives false.
     */
    public boolean isSpecialCode(int buttonCode) {

        return (buttonCode >= 0 && buttonCode <= 11 || buttonCode == 32 || buttonCode == 33);
    }

    /**
     * Returns 21 strings, each input plus a fixed sequence of suffixLetters entries taken from
     * indices 0 to 8 and 10 to 15; index 9 is not used. suffixLetters must be loaded and hold at
     * least 16 entries, or this throws.
     */
    public String[] getLetterVariants(String input) {

        String[] morelist = new String[]{
                input + suffixLetters[12],
                input + suffixLetters[8] + suffixLetters[8],
                input + suffixLetters[13],
                input + suffixLetters[14],
                input + suffixLetters[8] + suffixLetters[13],

                input + suffixLetters[10],
                input + suffixLetters[10] + suffixLetters[1],
                input + suffixLetters[10] + suffixLetters[2],
                input + suffixLetters[10] + suffixLetters[3],
                input + suffixLetters[10] + suffixLetters[4],
                input + suffixLetters[10] + suffixLetters[5],

                input + suffixLetters[11],
                input + suffixLetters[11] + suffixLetters[11],
                input + suffixLetters[10] + suffixLetters[8],
                input + suffixLetters[10] + suffixLetters[8] + suffixLetters[0],
                input + suffixLetters[10] + suffixLetters[8] + suffixLetters[1],
                input + suffixLetters[10] + suffixLetters[8] + suffixLetters[1] + suffixLetters[0],

                input + suffixLetters[15],
                input + suffixLetters[15] + suffixLetters[1],
                input + suffixLetters[15] + suffixLetters[6],
                input + suffixLetters[15] + suffixLetters[7]

        };

        return morelist;
    }

    /**
     * Returns 15 entries: input alone, input plus each of suffix indices 0 to 8, three
     * combinations starting with index 8, input plus index 9, and then a bare ">" that is not
     * joined to input.
     */
    public String[] getModifiedLetters(String input) {

        String[] morelist = new String[]{
                input,
                input + suffixLetters[0],
                input + suffixLetters[1],
                input + suffixLetters[2],
                input + suffixLetters[3],
                input + suffixLetters[4],
                input + suffixLetters[5],
                input + suffixLetters[6],
                input + suffixLetters[7],
                input + suffixLetters[8],
                input + suffixLetters[8] + suffixLetters[0],
                input + suffixLetters[8] + suffixLetters[1],
                input + suffixLetters[8] + suffixLetters[1] + suffixLetters[0],
                input + suffixLetters[9],
                ">"
        };

        return morelist;
    }

    /**
     * Works as one backspace by sending a synthetic KEYCODE_DEL down event flagged as coming from
     * the soft keyboard, so the EditText removes the character before the cursor, or the
     * selection, in its usual way.
     */
    public void clear(View view) {
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        typeLayout.dispatchKeyEvent(event);
    }

    public void clearAll(View view) {
        typeLayout.setText("");

        // soundPool is null until the first playback; releasing it here, and dropping the step
        // waiting on handler, stops any sequence still playing before the play button is enabled
        // again.
        if (soundPool != null)
            soundPool.release();
        handler.removeCallbacksAndMessages(null);
        playButton.setImageResource(R.drawable.play_btn);
        playButton.setEnabled(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        context = this;
        ActivityHelper.setUp(this);

        // Any appMode value other than "paid", matched without case, turns on the launch counter
        // and ads.
        String trialMode = getString(R.string.appMode);

        if (!trialMode.equalsIgnoreCase("paid")) {
            // An empty stored value marks the first launch and writes "1"; otherwise the stored
            // number goes up by one, so "4" becomes "5". A stored value that is not a decimal
            // integer makes parseInt throw.
            String stringCount = ResourceHelper.getPreference("homeCount", this);
            int count = 1;

            if (stringCount.isEmpty())
                ResourceHelper.setPreference("homeCount", "1", this);

            else {
                count = Integer.parseInt(stringCount) + 1;
                ResourceHelper.setPreference("homeCount", String.valueOf(count), this);
            }
            // In paid mode this block is skipped and adView stays null, which is why the lifecycle
            // methods check it before use.
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            adView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }

        // The SDK is set up before the CallbackManager and ShareDialog are made; onActivityResult
        // forwards results to callbackManager so MainShareCallback receives the share outcome.
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new MainShareCallback(this));

        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText("අකුරු");
        // The title font is loaded from the app's assets.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/iskpota.ttf"));

        playButton = findViewById(R.id.play_btn);
        typeLayout = findViewById(R.id.type_layout);
        ResourceHelper.configureEditText(typeLayout);

        if (baseLetters == null)
            baseLetters = ResourceHelper.getLetterNames(getApplicationContext());
        if (suffixLetters == null)
            suffixLetters = ResourceHelper.getSuffixNames(getApplicationContext());
        if (extraLetters == null)
            extraLetters = ResourceHelper.getSpecialNames(getApplicationContext());

        // The adapter matches baseLetters with backgroundColors by position; backgroundColors is
        // an instance field, so it is already set when onCreate runs.
        final BaseLetterAdapter baseLetterAdapter = new BaseLetterAdapter(this, baseLetters, backgroundColors);

        baseLetterGrid = findViewById(R.id.base_letter_grid);
        baseLetterGrid.setAdapter(baseLetterAdapter);
        baseLetterGrid.setOnItemClickListener(new MainItemClickListener(this));

    }

    public void onClickPlaySound(View view) {

        String input = typeLayout.getText().toString();

        // Empty text only shows a toast; otherwise the button stays disabled until the
        // PlayButtonResetListener callback runs at the end of the sequence.
        if(input == null || input.isEmpty())
            Toast.makeText(this, "Enter text to play.", Toast.LENGTH_SHORT).show();
        else {
            playButton.setImageResource(R.drawable.play_btn_disabled);
            playButton.setEnabled(false);

            // Maps the whole text to one list of raw resource ids, using ResourceHelper.signCodes.
            List<Integer> soundIds = SoundResolver.toRawResourceIds(input, ResourceHelper.signCodes, getApplicationContext());
            playPosition = 0;
            // Playback starts at index 0; playPosition is reset to 0 as well.
            playSequence(soundIds, 0, new PlayButtonResetListener(this));
        }

    }

    /**
     * Plays the sound at position: makes a new SoundPool, starts loading that single resource, and
     * leaves the rest to SoundLoadedListener, which gets the list, position and callback. When
     * position is past the end, for example 3 with three ids, it calls callback.onFinished
     * instead, if a callback was given. Each call replaces the soundPool field, so clearAll
     * releases only the newest pool.
     */
    public void playSequence(List<Integer> soundIds, int position, SoundCallback callback) {

        if(soundIds.size() > position) {
            // Arguments are max streams 4, the music stream and quality 100.
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // This is the stream's maximum volume, not its current level.
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // Loads with priority 1; the returned id is handed to the listener so it can act on
            // this sound.
            int id = soundPool.load(this, soundIds.get(position), 1);

            // Makes the hardware volume keys adjust the music stream while this screen is showing.
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // SoundPool loads asynchronously, so playback begins from this listener once loading
            // ends, not right after load returns.
            soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, id, maxVolume, soundIds, position, callback));
        }
        else
            if (callback != null)
                callback.onFinished();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent intent;
        switch (id) {
            case R.id.action_save: {
                // Only an empty text is refused; if getText() returns null, the check fails and
                // the confirm dialog still opens.
                if (typeLayout.getText() != null && typeLayout.getText().toString().isEmpty()) {
                    Toast.makeText(this, R.string.empty_save_msg, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // One listener serves both buttons and receives which button was pressed.
                DialogInterface.OnClickListener dialogClickListener = new SaveListConfirmListener(this);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure to save?");
                builder.setPositiveButton("Yes", dialogClickListener);
                builder.setNegativeButton("No", dialogClickListener);

                builder.show();

                return true;
            }
            case R.id.action_view_list:
                intent = new Intent(this, SaveActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_fb: {
                // The thank-you toast shows even when the share dialog cannot be shown.
                Toast.makeText(context, R.string.thankSharinConsidergMsg, Toast.LENGTH_LONG).show();

                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                    builder.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.xequalz.akuru"));

                    ShareLinkContent shareLinkContent = builder.build();
                    shareDialog.show(shareLinkContent);
                }
                return true;
            }

            case R.id.action_alphabet:
                intent = new Intent(this, AlphabetActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_lansalor:
                intent = new Intent(this, LansalorActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_donation:
                intent = new Intent(this, DonationActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_volume:
                VolumeDialog.show(this);
                return true;

        }
        // Item ids not handled above go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when focus is gained and when it is lost, and each time records the grid_text
        // view's position on screen in gridLocation.
        TextView gridTextView = findViewById(R.id.grid_text);

        gridTextView.getLocationOnScreen(location);
        gridLocation = new Point();
        gridLocation.x = location[0];
        gridLocation.y = location[1];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null)
            mediaPlayer.release();
        if (adView != null) {
            adView.destroy();
        }
        // Clearing the static arrays makes the next onCreate read them again from resources.
        baseLetters = null;
        suffixLetters = null;
        extraLetters = null;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same empty check and confirm dialog as the menu's save item, but the choice goes to
     * SaveListDialogListener.
     */
    public void onclickSave(View view) {
        if (typeLayout.getText() != null && typeLayout.getText().toString().isEmpty()) {
            Toast.makeText(this, R.string.empty_save_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogInterface.OnClickListener dialogClickListener = new SaveListDialogListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to save?");
        builder.setPositiveButton("Yes", dialogClickListener);
        builder.setNegativeButton("No", dialogClickListener);

        builder.show();
    }

    /**
     * 52 entries matched to grid positions: four rows of the same eight colours (indices 0 to 31),
     * red and orange at 32 and 33, special_letter_bg at 34 to 50, and blue at 51, the cell that
     * showLetterPopup treats as the one that opens extraLetters.
     */
    int[] backgroundColors = {
            R.drawable.red_bg,
            R.drawable.orange_bg,
            R.drawable.yellow_bg,
            R.drawable.green_bg,
            R.drawable.blue_bg,
            R.drawable.indigo_bg,
            R.drawable.purple_bg,
            R.drawable.pink_bg,

            R.drawable.red_bg,
            R.drawable.orange_bg,
            R.drawable.yellow_bg,
            R.drawable.green_bg,
            R.drawable.blue_bg,
            R.drawable.indigo_bg,
            R.drawable.purple_bg,
            R.drawable.pink_bg,

            R.drawable.red_bg,
            R.drawable.orange_bg,
            R.drawable.yellow_bg,
            R.drawable.green_bg,
            R.drawable.blue_bg,
            R.drawable.indigo_bg,
            R.drawable.purple_bg,
            R.drawable.pink_bg,

            R.drawable.red_bg,
            R.drawable.orange_bg,
            R.drawable.yellow_bg,
            R.drawable.green_bg,
            R.drawable.blue_bg,
            R.drawable.indigo_bg,
            R.drawable.purple_bg,
            R.drawable.pink_bg,

            R.drawable.red_bg,
            R.drawable.orange_bg,

            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,

            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,
            R.drawable.special_letter_bg,

            R.drawable.blue_bg
    };


}
