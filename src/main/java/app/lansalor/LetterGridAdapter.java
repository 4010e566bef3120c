package app.lansalor;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Cells of a letter popup, all on one background (0 for none). Compound forms are longer than
 * one letter and its sign, so they are drawn smaller.
 */
public class LetterGridAdapter extends BaseLetterAdapter {
	static final float COMPOUND_TEXT_SIZE_SP = 20;

	final boolean compound;

	public LetterGridAdapter(Context context, String[] items, int backgroundResource, boolean compound) {
		// Every position gets the same background, so the array always has as many entries as
		// items.
		super(context, items, sameBackground(items.length, backgroundResource));
		this.compound = compound;
	}

	private static int[] sameBackground(int count, int backgroundResource) {
		int[] backgrounds = new int[count];
		Arrays.fill(backgrounds, backgroundResource);
		return backgrounds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) super.getView(position, convertView, parent);
		// compound is fixed per adapter, so a recycled cell already had the same size. Cells that
		// are not compound keep the layout's size.
		if (compound)
			cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, COMPOUND_TEXT_SIZE_SP);
		return cell;
	}
}
