/*
 * SQLite helper over a single tracks table in tracks.db at version 1. Each row is one video in one
 * playlist, and the playlist column holds FAVORITE, LAST_VIEW or any other name a caller passes.
 * Rows are written from a Track, read back column by column through initTrack, and queried per
 * playlist newest first. addTrack calls removeTrack on the same playlist and path first, so the
 * path acts as the key within a playlist while _id records insertion order.
 */
package xx.movie.video.player.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import xx.movie.video.player.model.Track;

/**
 * The app's own tracks: one table whose "playlist" column tells the Favorite and Last Watched
 * lists apart.
 */
public class MySql extends SQLiteOpenHelper {
	public static final String FAVORITE = "Favorite";
	public static final String LAST_VIEW = "LastView";
	private static final String TABLE = "tracks";

	public MySql(Context context) {
		// The schema in onCreate runs once, when the file is first opened at version 1.
		super(context, "tracks.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id INTEGER PRIMARY KEY is SQLite's rowid, normally one past the largest so far on each
		// insert, which is what gives getTracks its order.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, playlist TEXT, track_id TEXT,"
				+ " track_name TEXT, stream TEXT, type TEXT, artwork TEXT, track_duration TEXT,"
				+ " publishedAt TEXT, channel_id TEXT, channel_title TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Puts the track at the top of the playlist. An earlier row of the same video is removed, so
	 * each video is listed once.
	 */
	public void addTrack(String playlist, Track track) {
		// Example: adding A, then B, then A again leaves B with the older _id and A with the
		// newest, so A is listed first.
		removeTrack(playlist, track.getPath());
		ContentValues values = new ContentValues();
		values.put("playlist", playlist);
		values.put("track_id", track.getId());
		values.put("track_name", track.getTitle());
		values.put("stream", track.getPath());
		values.put("type", track.getType());
		values.put("track_duration", track.getDuration());
		values.put("publishedAt", track.getPublishedAt());
		values.put("channel_id", track.getChannelId());
		values.put("channel_title", track.getChannelTitle());
		getWritableDatabase().insert(TABLE, null, values);
	}

	public void removeTrack(String playlist, String path) {
		// Matches on the path, not track_id, so two rows for the same file count as one video.
		getWritableDatabase().delete(TABLE, "playlist = ? AND stream = ?", new String[] {playlist, path});
	}

	// Newest first: a row added later has a larger _id.
	public Cursor getTracks(String playlist) {
		return getReadableDatabase().query(TABLE, null, "playlist = ?", new String[] {playlist},
				null, null, "_id DESC");
	}

	/**
	 * Reads only the cursor's current row; callers position the cursor first, as playVideos does
	 * with moveToNext.
	 */
	public static Track initTrack(Cursor cursor) {
		Track track = new Track();
		track.setId(cursor.getString(cursor.getColumnIndex("track_id")));
		track.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
		track.setPath(cursor.getString(cursor.getColumnIndex("stream")));
		track.setType(cursor.getString(cursor.getColumnIndex("type")));
		track.setDuration(cursor.getString(cursor.getColumnIndex("track_duration")));
		track.setPublishedAt(cursor.getString(cursor.getColumnIndex("publishedAt")));
		track.setChannelId(cursor.getString(cursor.getColumnIndex("channel_id")));
		track.setChannelTitle(cursor.getString(cursor.getColumnIndex("channel_title")));
		return track;
	}
}
