/*
 * Turns text into raw sound resource ids, one per sound unit. U+200D chars are dropped first. Each
 * remaining char either forms a unit alone or, when it is a sign from signCodes or is followed by
 * one, joins the next chars until it reaches a sign not followed by another sign, or the end. A
 * unit's resource name is "s" plus its decimal char codes, and a name with no resource falls back
 * to s32.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoundResolver {

	public static List<Integer> toRawResourceIds(String text, List<Integer> signCodes,
			Context context) {

		// Empty text gives an empty list, which playSequence reports as finished at once.
		List<Integer> soundIds = new ArrayList<Integer>();
		System.out.println("##################################################: "
				+ text);
		// The array is sized for every char and trimmed below to the chars kept once U+200D (8205)
		// is skipped.
		int[] uniArr = new int[text.toCharArray().length];
		int index = 0;
		for (char c : text.toCharArray()) {
			if (c!=8205) {
				uniArr[index] = c;
				System.out.println("uniArr[i] == " + uniArr[index]);
				index++;
			}
		}
		uniArr = Arrays.copyOf(uniArr, index);
		Resources resources = context.getResources();
		// temp holds the name being built for the current unit and goes back to "s" after each id
		// is added.
		String temp = "s";
		for (int c = 0; c < uniArr.length; c++) {
			int sound_id = 0;
			System.out.println(signCodes.contains(uniArr[c]));
			// Chars in signCodes, or chars followed by one in signCodes, are collected together so
			// a letter and its signs give one sound.
			if (c == uniArr.length - 1
					|| (signCodes.contains(uniArr[c]) || signCodes.contains(uniArr[c + 1]))) {
				if (c != uniArr.length - 1
						&& !signCodes.contains(uniArr[c])
						&& signCodes.contains(uniArr[c + 1])) {
					// keep collecting code points until the sign ends
					temp = temp + (String.valueOf(uniArr[c]));
					continue;
				} else if (c != uniArr.length - 1
						&& signCodes.contains(uniArr[c])
						&& signCodes.contains(uniArr[c + 1])) {
					// A sign followed by another sign keeps the unit open.
					temp = temp + (String.valueOf(uniArr[c]));
					continue;
				} else if (c != uniArr.length - 1
						&& signCodes.contains(uniArr[c])&& !signCodes.contains(uniArr[c + 1])) {

					// Example: a char coded 100 followed by a sign coded 3530 names the unit
					// s1003530.
					temp = temp + (String.valueOf(uniArr[c]));
					System.out.println("temp4 " + temp);
					sound_id = resources.getIdentifier(temp, "raw",
							context.getPackageName());

					if (sound_id == 0) {
						sound_id = resources.getIdentifier("s32", "raw",
								context.getPackageName());
					}

				} else if (c == uniArr.length - 1) {
					temp = temp + (String.valueOf(uniArr[c]));
					System.out.println("temp7 " + temp);
					sound_id = resources.getIdentifier(temp, "raw",
							context.getPackageName());
					if (sound_id == 0) {
						sound_id = resources.getIdentifier("s32", "raw",
								context.getPackageName());
					}
					System.out.println(sound_id);
				} else
					continue;
			} else {
				// A lone char gets an underscore, as in s_3500 for a first char coded 3500, when
				// it is first, follows char code 32, or has 3530 two places ahead, unless its code
				// is in 3461 to 3478.
				if ((c != 0
						&& uniArr[c - 1] != 32
						&& (c == uniArr.length - 2 || uniArr[c+2] != 3530))
						|| (uniArr[c] >= 3461 && uniArr[c] <= 3478)) {
					temp = temp + (String.valueOf(uniArr[c]));
				} else {
					temp = temp + ("_")
							+ (String.valueOf(uniArr[c]));
				}
				System.out.println("temp1 " + temp);
				sound_id = resources.getIdentifier(temp, "raw",
						context.getPackageName());
				// s32 is used for any unit whose name has no raw resource.
				if (sound_id == 0) {
					sound_id = resources.getIdentifier("s32", "raw",
							context.getPackageName());
				}
			}
			// One id is added per unit, so the list can be shorter than the text.
			soundIds.add(sound_id);
			temp = "s";
		}
		return soundIds;

	}
	
}
