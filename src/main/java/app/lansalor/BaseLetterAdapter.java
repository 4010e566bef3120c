/*
 * Backs a grid of letter cells, where each position shows letters[position] in the iskpota
 * typeface over the drawable backgrounds[position]. Because cells are reused through convertView,
 * getView sets the text, font and background on every call, not only when it inflates a new cell.
 */
package app.lansalor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xequalz.akuru.R;

/**
 * One cell per letter, in the iskpota font, on the background given for its position.
 */
public class BaseLetterAdapter extends BaseAdapter {
	final Context context;
	final String[] letters;
	/**
	 * Read with the same position as letters, so it must be at least as long as letters, since
	 * getCount uses only letters.length.
	 */
	final int[] backgrounds;
	final Typeface iskFont;

	public BaseLetterAdapter(Context context, String[] letters, int[] backgrounds) {
		this.context = context;
		this.letters = letters;
		this.backgrounds = backgrounds;
		this.iskFont = Typeface.createFromAsset(context.getAssets(), "fonts/iskpota.ttf");
	}

	@Override
	public int getCount() {
		return letters.length;
	}

	@Override
	public Object getItem(int position) {
		return letters[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell must be a TextView from letter_cell. A null convertView inflates a new
		// one without attaching it to parent.
		TextView cell = (TextView) convertView;
		if (cell == null)
			cell = (TextView) LayoutInflater.from(context).inflate(R.layout.letter_cell, parent, false);

		cell.setText(letters[position]);
		cell.setTypeface(iskFont);
		// 0 clears the background, so the cell shows the grid's own.
		cell.setBackgroundResource(backgrounds[position]);
		return cell;
	}
}
