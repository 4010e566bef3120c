/*
 * Fills one page from the string array argument by looking up resource names at runtime: the four
 * words give raw sound ids and string ids, and the other entries give drawables or literal text.
 * Clicking a word plays its sound through a MediaPlayer kept in a shared field, and the lifecycle
 * callbacks release whichever player that field holds. onAttach must run before onCreateView,
 * which reads the font from the stored activity's assets.
 */
package app.lansalor;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belnetia.akuru.activity.LansalorActivity;
import com.xequalz.akuru.R;

/**
 * Shows one entry of the "words" string array from the fragment arguments. Index 0 is the title
 * text, 1 to 4 the four words (sound and string names), 1 also the main image, 5 the title image,
 * 6 the sound label and 7 the title image background.
 */
public class LansalorFragment extends Fragment implements View.OnClickListener{
	/**
	 * Raw resource ids for the four words, filled in onCreateView. A 0 means no raw resource has
	 * that name, and onClick then shows a toast instead of playing.
	 */
	int[] wordSoundIds = new int[4];
    /**
     * Holds only the most recently created player; each click replaces it, and earlier players are
     * released by their own completion listener.
     */
    MediaPlayer player;
    private AppCompatActivity activity;
    TextView titleView;
    TextView soundView;
    TextView word1View;
    TextView word2View;
    TextView word3View;
    TextView word4View;
    ImageView mainImage;
    ImageView titleImage;
    
    @Override
    public void onPause(){
        super.onPause();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.release();
        }
    }

	@Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lansalor_fragment,
                container, false);
        // The array needs at least eight entries, indexes 0 to 7, or the reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] wordIdArr = getArguments().getStringArray("words");
        int[] wordStringIds = new int[4];
        for(int i = 1; i <= 4; i++){
        	System.out.println(i+"wordIdArr[i-1] "+(i-1) +" " +wordIdArr[i]);
        	// With type and package null, getIdentifier parses the full package:type/name string;
        	// it returns 0 when no resource matches.
        	wordSoundIds[i-1] = getResources().getIdentifier("com.xequalz.akuru:raw/" + wordIdArr[i], null, null);
			// The same name is looked up as a string resource; setText with an id of 0 would throw
			// Resources.NotFoundException.
			wordStringIds[i-1] = getResources().getIdentifier(wordIdArr[i], "string", "com.xequalz.akuru");			
        }
        titleView = rootView.findViewById(R.id.lansalorTitle);
        soundView = rootView.findViewById(R.id.lansalorSound);
        word1View = rootView.findViewById(R.id.word1);
        word2View= rootView.findViewById(R.id.word2);
        word3View = rootView.findViewById(R.id.word3);
        word4View = rootView.findViewById(R.id.word4);
        mainImage = rootView.findViewById(R.id.mainImage);
        titleImage = rootView.findViewById(R.id.titleImage);
        // One typeface, created each time the view is built, serves all six text views.
        Typeface iskFont = Typeface.createFromAsset(activity.getAssets(),
                "fonts/iskpota.ttf");

    	// Entries 0 and 6 are shown as they are, while the word views show string resources found
    	// by name.
    	titleView.setText(wordIdArr[0]);
    	titleView.setTypeface(iskFont);
    	soundView.setText(wordIdArr[6]);    
    	soundView.setTypeface(iskFont);
    	word1View.setText(wordStringIds[0]);
    	word1View.setTypeface(iskFont);
    	word2View.setText(wordStringIds[1]);
    	word2View.setTypeface(iskFont);
    	word3View.setText(wordStringIds[2]);
    	word3View.setTypeface(iskFont);
    	word4View.setText(wordStringIds[3]);
    	word4View.setTypeface(iskFont);
    	
        // Entries 5 and 7 name the drawables for the title image and its background.
        int resourceId = getResources().getIdentifier("com.xequalz.akuru:drawable/" + wordIdArr[5], null, null);
    	titleImage.setImageResource(resourceId);
    	int backgroundId = getResources().getIdentifier("com.xequalz.akuru:drawable/" + wordIdArr[7], null, null);
    	titleImage.setBackgroundResource(backgroundId);
    	
    	// Entry 1 names both the first word's sound and the main image drawable, so both resources
    	// must share that name.
    	resourceId = getResources().getIdentifier("com.xequalz.akuru:drawable/" + wordIdArr[1], null, null);
    	mainImage.setImageResource(resourceId);
    	
    	// All four views share this fragment as their listener; onClick tells them apart by view
    	// id.
    	word1View.setOnClickListener(this);
    	word2View.setOnClickListener(this);
    	word3View.setOnClickListener(this);
    	word4View.setOnClickListener(this);

        return rootView;
    }
    
	@Override
    public void onAttach(Activity a){
    	super.onAttach(a);
    	// The cast fails with ClassCastException unless the host is a LansalorActivity.
    	activity = (LansalorActivity) a;
    }

	@Override
	public void onClick(View v) {
		// Each word view is disabled while its sound plays and re-enabled on completion, so one
		// word cannot overlap itself. Each player is released when its sound completes, as a new
		// click on another word overwrites player.
		switch(v.getId()){
			case R.id.word1: System.out.println("################### "+wordSoundIds[0]);
							// Example: a word whose name matched no raw resource left 0 in
							// wordSoundIds[0], so this branch is skipped and the toast shows.
							if(wordSoundIds[0] != 0){ 
								word1View.setEnabled(false);
								// create prepares the player synchronously, so start can follow at
								// once.
								player = MediaPlayer.create(v.getContext(), wordSoundIds[0]);								
								player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
									@Override
									public void onCompletion(MediaPlayer mp) {
										word1View.setEnabled(true);
										mp.release();
									}
									
								});
								player.start();	
							}
							else
								Toast.makeText(getActivity().getApplicationContext(), "Sound not available", Toast.LENGTH_SHORT).show();
								break;
	    
			// The word2 to word4 cases repeat the word1 steps with slots 1 to 3.
			case R.id.word2: if(wordSoundIds[1] != 0){
								word2View.setEnabled(false);
								player = MediaPlayer.create(v.getContext(), wordSoundIds[1]);
								player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

									@Override
									public void onCompletion(MediaPlayer mp) {
										word2View.setEnabled(true);
										mp.release();
									}
									
								});
								player.start();
							}
							else
								Toast.makeText(activity.getApplicationContext(), "Sound not available", Toast.LENGTH_SHORT).show();
								break;
		    
			case R.id.word3: if(wordSoundIds[2] != 0){
								word3View.setEnabled(false);
								player = MediaPlayer.create(v.getContext(), wordSoundIds[2]);								
								player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

									@Override
									public void onCompletion(MediaPlayer mp) {
										word3View.setEnabled(true);
										mp.release();
									}
									
								});
								player.start();
							}
								else
									Toast.makeText(activity, "Sound not available", Toast.LENGTH_SHORT).show();
								break;
		    
			case R.id.word4: if(wordSoundIds[3] != 0){
								word4View.setEnabled(false);
								player = MediaPlayer.create(v.getContext(), wordSoundIds[3]);								
								player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

									@Override
									public void onCompletion(MediaPlayer mp) {
										word4View.setEnabled(true);
										mp.release();
									}
									
								});
								player.start();
							}
				            else
				            	Toast.makeText(activity, "Sound not available", Toast.LENGTH_SHORT).show();
								break;      
		    
		    }
	
	}
}
