/*
 * Static helpers over the default shared preferences, plus two formatters for durations and dates.
 */
package xx.movie.video.player.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

	// The app's preferences, shared by every screen.
	public static void putGlobalPrefInt(Context context, String key, int value) {
		// The application context leads to the same default preferences file that putPrefInt uses
		// with any context.
		putPrefInt(context.getApplicationContext(), key, value);
	}

	public static void putPrefInt(Context context, String key, int value) {
		// apply writes to disk in the background, but reads in the same process see the new value
		// at once.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}

	public static int getPrefInt(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}

	// 125 gives "02:05"; an hour or more gives "h:mm:ss".
	public static String secondsToString(long seconds) {
		if (seconds >= 3600) {
			// Example: 3725 gives 1:02:05, from 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60
			// = 5.
			return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
		}
		// Below an hour the minutes are not wrapped: 3599 gives 59:59.
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	// The date of a time in seconds since the epoch.
	public static String convertDateToString(long seconds) {
		// Multiplied by 1000 because Date takes milliseconds; the result uses the device's default
		// locale and time zone.
		return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(seconds * 1000));
	}
}
