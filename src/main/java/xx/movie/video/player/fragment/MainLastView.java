/*
 * Inflates the shared list or grid and keeps one MySql helper for the view's lifetime. On each
 * resume it closes the previous adapter's cursor and sets a fresh adapter from getAdapter.
 * Subclasses override only getAdapter; the cursor closing on resume and on view teardown, and the
 * helper closing, stay here. A tap plays the whole list from the tapped row.
 */
package xx.movie.video.player.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.LastViewAdapter;
import xx.movie.video.player.db.MySql;

/**
 * Last Watched page: the videos played, newest first; a tap plays them again.
 */
public class MainLastView extends BaseFragment implements AdapterView.OnItemClickListener {
	protected AbsListView grid;
	/**
	 * Opened in onCreateView and closed in onDestroyView.
	 */
	protected MySql mMySql;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(BaseMedia.getLayout(), container, false);
		grid = (AbsListView) rootView.findViewById(R.id.grid);
		grid.setOnItemClickListener(this);
		mMySql = new MySql(getActivity());
		return rootView;
	}

	// Read again on every return, so a change made in the track menu shows.
	@Override
	public void onResume() {
		super.onResume();
		// Closes the old cursor before the new adapter replaces it; on the first resume there is
		// no adapter yet.
		closeCursor();
		grid.setAdapter(getAdapter());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		closeCursor();
		mMySql.close();
	}

	private void closeCursor() {
		// Any adapter set on the grid must be a CursorAdapter for the cast below.
		if (grid.getAdapter() != null) {
			((CursorAdapter) grid.getAdapter()).getCursor().close();
		}
	}

	protected ListAdapter getAdapter() {
		return new LastViewAdapter(getActivity(), R.layout.xv_row_video_dba, mMySql.getTracks(MySql.LAST_VIEW),
				new String[] { "track_name" }, new int[] { R.id.title });
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For a CursorAdapter, getItemAtPosition returns the cursor moved to that row; playVideos
		// rewinds it and reads every row.
		BaseMedia.playVideos(getActivity(), (Cursor) parent.getItemAtPosition(position), position, false);
	}
}
