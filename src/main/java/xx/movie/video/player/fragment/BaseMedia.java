/*
 * Subclasses own grid and adapter and supply the loader through getCursorLoader. The loader
 * callbacks swap each finished cursor into the adapter and clear it on reset. getLayout is shared
 * with the other pages, so every list follows the same list-or-grid setting. playVideos turns a
 * whole cursor into Tracks and hands them, with the tapped index, to the player.
 */
package xx.movie.video.player.fragment;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.CursorAdapter;

import java.util.ArrayList;

import xx.movie.video.player.BaseActivity_dba;
import xx.movie.video.player.R;
import xx.movie.video.player.XavierPlayerActivity;
import xx.movie.video.player.adapter.VideoAdapter;
import xx.movie.video.player.db.MySql;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;

/**
 * A list of videos that a loader fills; subclasses give the query.
 */
public abstract class BaseMedia extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	protected AbsListView grid;
	protected CursorAdapter adapter;

	// A list, or a grid when BaseActivity_dba.sLayout is non-zero.
	protected static int getLayout() {
		return BaseActivity_dba.sLayout != 0 ? R.layout.xv_fragment_grid : R.layout.xv_fragment_list;
	}

	protected abstract Loader<Cursor> getCursorLoader(int id, Bundle args);

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return getCursorLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// swapCursor, unlike changeCursor, does not close the old cursor; that cursor stays with
		// its loader.
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's hold on the cursor before its loader lets it go.
		adapter.swapCursor(null);
	}

	/**
	 * Plays the cursor's videos from the given position on. isMedia says that its rows are the
	 * media store's; otherwise they are the app's own tracks.
	 */
	public static void playVideos(Activity activity, Cursor cursor, int position, boolean isMedia) {
		ArrayList<Track> videos = new ArrayList<>();
		// Rewinds to before the first row, so the loop collects every row whatever the cursor's
		// current position, and the index passed on matches the tapped row.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			// Example: a cursor of five rows with position 2 yields five Tracks, and the player
			// starts on the third.
			videos.add(isMedia ? VideoAdapter.initTrack(cursor) : MySql.initTrack(cursor));
		}
		activity.startActivity(new Intent(activity, XavierPlayerActivity.class)
				.putParcelableArrayListExtra(Constant.EXTRA_VIDEOS, videos)
				.putExtra(Constant.EXTRA_POSITION, position));
	}
}
