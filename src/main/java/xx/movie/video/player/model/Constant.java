/*
 * Shared keys and codes: bundle and intent extra names, an intent action, activity request codes
 * and preference keys, so the code that writes a value and the code that reads it use the same
 * string.
 */
package xx.movie.video.player.model;

public class Constant {
	public static final int REQUEST_VOICE_SEARCH = 10;
	
	public static final String EXTRA_POSITION = "EXTRA_POSITION";
	public static final String EXTRA_VIDEOS = "EXTRA_VIDEOS";
	/**
	 * Holds a String category id in MediaByCategory but an int sort index in VideosBySort.
	 */
	public static final String EXTRA_ID = "EXTRA_ID";
	public static final String EXTRA_PLAYLIST_ID = "EXTRA_PLAYLIST_ID";
	public static final String EXTRA_PLAYLIST_NAME = "EXTRA_PLAYLIST_NAME";
	public static final String EXTRA_ALBUM_TITLE = "EXTRA_ALBUM_TITLE";
	public static final String EXTRA_TYPE = "EXTRA_TYPE";
	public static final String EXTRA_QUERY = "EXTRA_QUERY";
	public static final String EXTRA_IS_FAVORITE = "EXTRA_IS_FAVORITE";
	public static final String EXTRA_IS_FROM_PLAYER = "EXTRA_IS_FROM_PLAYER";
	public static final String EXTRA_TRACK = "EXTRA_TRACK";
	public static final int REQUEST_MOVE_TO_PLAYLIST = 20;

	/**
	 * Notify when video favorite status has been changed
	 */
	public static final String ACTION_UPDATE_MAIN_FAVORITE = "ACTION_UPDATE_MAIN_FAVORITE";
	public static String PREF_SEARCH_ORDERS = "PREF_SEARCH_ORDERS";
	/**
	 * Preferences are stored under the string value, not the field name, so changing the value
	 * would leave previously saved data unread.
	 */
	public static String PREF_LAST_OPEN_PAGE = "PREF_LAST_OPSEN_PAGE";
	public static final String EXTRA_FROM_LAST_VIEW = "EXTRA_FROM_LAST_VIEW";
}
