/*
 * Base list of every external video. onCreateView inflates the layout named by getLayout, finds
 * the grid and calls initList, which attaches a title adapter, restarts a loader under a fresh id
 * and plays videos on tap. Subclasses override getCursorLoader to filter or sort, and
 * onDestroyView destroys the loader by the id kept in mLoaderId.
 */
package xx.movie.video.player.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.VideoAdapter;

public class VideoMedia extends BaseMedia {

	/**
	 * This field is static, so the counter is shared by every instance of this class and of
	 * subclasses that keep this initList. The first id is the hash of "VideoMedia".
	 */
	protected static int LOADER_ID = "VideoMedia".hashCode();
	private int mLoaderId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(getLayout(), container, false);
		grid = (AbsListView) rootView.findViewById(R.id.grid);

		initList();
		return rootView;
	}

	protected void initList() {
		String[] uiBindFrom = { MediaStore.Video.Media.TITLE };
		int[] uiBindTo = { R.id.title };

		adapter = new VideoAdapter(getActivity(), R.layout.xv_row_video_dba, null, uiBindFrom, uiBindTo);
		grid.setAdapter(adapter);
		// Each call takes a new id, so lists sharing the activity's loader manager do not restart
		// each other's loaders. The loader is destroyed with this view.
		mLoaderId = getLoaderId();
		getActivity().getLoaderManager().restartLoader(mLoaderId, null, this);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Cursor cursor = (Cursor) parent.getItemAtPosition(position);
				playVideos(getActivity(), cursor, position, true);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().getLoaderManager().destroyLoader(mLoaderId);
	}

	// Each call hands out a fresh loader id
	private int getLoaderId() {
		// Post-increment returns the current value and then raises the shared counter by one, so
		// two lists get H and H+1, where H is the starting hash.
		return LOADER_ID++;
	}

	@Override
	protected Loader<Cursor> getCursorLoader(int id, Bundle args) {
		// A null projection returns all columns; a null selection and sort take every external
		// video in the provider's default order.
		return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
	}
}
