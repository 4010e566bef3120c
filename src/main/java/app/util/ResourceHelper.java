/*
 * Static helpers used across screens: a shared list of code points that SoundResolver treats as
 * signs, string preferences kept one per preferences file, setup of an edit text for input, and
 * arrays of display names read from string resources in a fixed order. The name arrays are built
 * fresh on each call from the given context, so they follow that context's current resources.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.xequalz.akuru.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceHelper {

    /**
     * The list is public, static and mutable, so any change to it changes how SoundResolver splits
     * every word into sounds. 8205 is included, though SoundResolver drops that char before
     * checking membership.
     */
    public static List<Integer> signCodes = new ArrayList(Arrays.asList(3530,
            3535, 3536, 3537, 3538, 3539, 3540, 3542, 3545, 3551, 3577, 3544,
            3571, 8205));

    /**
     * preferenceName serves as both the preferences file name and the key inside it; a missing
     * value comes back as an empty string.
     */
    public static String getPreference(String preferenceName, AppCompatActivity activity) {
        SharedPreferences pref = activity.getSharedPreferences(
                preferenceName, Context.MODE_PRIVATE);
        return pref.getString(preferenceName, "");
    }

    public static void configureEditText(EditText editText) {
        // From HONEYCOMB on, the field takes plain text input and its text can be selected. Older
        // versions get TYPE_NULL, so the field offers no input type to the keyboard, but it stays
        // focusable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTextIsSelectable(true);
        } else {
            editText.setRawInputType(InputType.TYPE_NULL);
            editText.setFocusable(true);
        }
    }

    /**
     * Uses the same file-and-key pairing that getPreference reads; commit writes the value before
     * returning.
     */
    public static void setPreference(String preferenceName, String value, AppCompatActivity activity) {
        SharedPreferences pref = activity.getSharedPreferences(
                preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(preferenceName, value);
        editor.commit();
    }

    /**
     * Returns 52 names in a fixed order, the last being the more name. The array index is the only
     * link to each letter, so inserting or moving an entry shifts every later position.
     */
    public static String[] getLetterNames(Context context) {
        return new String[] {
                context.getString(R.string.a),
                context.getString(R.string.aa),
                context.getString(R.string.ae),
                context.getString(R.string.aee),
                context.getString(R.string.i),
                context.getString(R.string.ii),
                context.getString(R.string.u),
                context.getString(R.string.uu),
                context.getString(R.string.e),
                context.getString(R.string.ee),
                context.getString(R.string.o),
                context.getString(R.string.oo),
                context.getString(R.string.k),
                context.getString(R.string.g),
                context.getString(R.string.ch),
                context.getString(R.string.j),
                context.getString(R.string.t),
                context.getString(R.string.d),
                context.getString(R.string.nn),
                context.getString(R.string.th),
                context.getString(R.string.dh),
                context.getString(R.string.n),
                context.getString(R.string.p),
                context.getString(R.string.b),
                context.getString(R.string.m),
                context.getString(R.string.y),
                context.getString(R.string.r),
                context.getString(R.string.l),
                context.getString(R.string.w),
                context.getString(R.string.s),
                context.getString(R.string.h),
                context.getString(R.string.ll),
                context.getString(R.string.ang),
                context.getString(R.string.binduwa),
                context.getString(R.string.ng),
                context.getString(R.string.ndh),
                context.getString(R.string.nd),
                context.getString(R.string.mb),
                context.getString(R.string.nj),
                context.getString(R.string.gsh),
                context.getString(R.string.psh),
                context.getString(R.string.bh),
                context.getString(R.string.chh),
                context.getString(R.string.kh),
                context.getString(R.string.gh),
                context.getString(R.string.dhh),
                context.getString(R.string.tth),
                context.getString(R.string.thh),
                context.getString(R.string.ph),
                context.getString(R.string.ddh),
                context.getString(R.string.f),
                context.getString(R.string.more) };
    }

    /**
     * Returns 16 names, s0 to s15 in order, so index i holds s followed by i; the trailing comma
     * adds no element.
     */
    public static String[] getSuffixNames(Context context) {
        return new String[] {
                context.getString(R.string.s0),
                context.getString(R.string.s1),
                context.getString(R.string.s2),
                context.getString(R.string.s3),
                context.getString(R.string.s4),
                context.getString(R.string.s5),
                context.getString(R.string.s6),
                context.getString(R.string.s7),
                context.getString(R.string.s8),
                context.getString(R.string.s9),
                context.getString(R.string.s10),
                context.getString(R.string.s11),
                context.getString(R.string.s12),
                context.getString(R.string.s13),
                context.getString(R.string.s14),
                context.getString(R.string.s15), };
    }

    /**
     * Returns 13 names, but sp12 sits second, so from index 1 on the positions and numbers differ:
     * index 1 holds sp12, index 2 holds sp1, and index 12 holds sp11.
     */
    public static String[] getSpecialNames(Context context) {
        return new String[] {
                context.getString(R.string.sp0),
                context.getString(R.string.sp12),
                context.getString(R.string.sp1),
                context.getString(R.string.sp2),
                context.getString(R.string.sp3),
                context.getString(R.string.sp4),
                context.getString(R.string.sp5),
                context.getString(R.string.sp6),
                context.getString(R.string.sp7),
                context.getString(R.string.sp8),
                context.getString(R.string.sp9),
                context.getString(R.string.sp10),
                context.getString(R.string.sp11), };
    }

}
