package com.belnetia.akuru.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.xequalz.akuru.R;

/**
 * One page per letter, the letter drawn large in the iskpota font.
 */
class AlphabetPagerAdapter extends PagerAdapter {

    final Context context;
    final String[] letters;
    final Typeface iskFont;

    AlphabetPagerAdapter(Context context, String[] letters) {
        this.context = context;
        this.letters = letters;
        // The font is loaded once per adapter rather than once per page.
        this.iskFont = Typeface.createFromAsset(context.getAssets(), "fonts/iskpota.ttf");
    }

    @Override
    public int getCount() {
        return letters.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a view matches only its own
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching, then added by hand, because PagerAdapter must
        // add each page to the container itself.
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.alphabet_page, container, false);
        page.setText(letters[position]);
        page.setTypeface(iskFont);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added. The pager does not do this itself.
        container.removeView((View) object);
    }
}
