/*
 * Searches the device's external videos by title. newInstance stores the query in the arguments,
 * onCreate reads it back, and initList binds a title grid and restarts the loader, whose query
 * comes from getCursorLoader. Tapping a row plays the videos from that cursor position.
 */
package xx.movie.video.player.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.VideoAdapter;
import xx.movie.video.player.model.Constant;

public class SearchMedia extends VideoMedia {
	
	
	/**
	 * Hides VideoMedia's counter: every search uses this one fixed id, so a new search restarts
	 * the same loader instead of taking a fresh id.
	 */
	protected static int LOADER_ID = "SearchMedia".hashCode();
	private String mQuery;

	private int mOrder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(getLayout(), container, false);
		grid = (AbsListView) rootView.findViewById(R.id.grid);
		
		initList();
		return rootView;
	}
	
	public static SearchMedia newInstance(String query) {
		Bundle bundle = new Bundle();
		bundle.putString(Constant.EXTRA_QUERY, query);
		SearchMedia fragment = new SearchMedia();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle!=null){
			mQuery = bundle.getString(Constant.EXTRA_QUERY);
		}
	}
	
	
	@Override
	protected void initList() {
		String[] uiBindFrom = { MediaStore.Video.Media.TITLE };
		int[] uiBindTo = { R.id.title};

		// The adapter starts with a null cursor, so the grid is empty until a load delivers data.
		adapter = new VideoAdapter(getActivity(), R.layout.xv_row_video_dba, null, uiBindFrom,
				uiBindTo);
		grid.setAdapter(adapter);
		getActivity().getLoaderManager().restartLoader(LOADER_ID, null, this);
		
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Cursor cursor = (Cursor) parent.getItemAtPosition(position);
				playVideos(getActivity(), cursor, position, true);
			}
		});
	}
	
	@Override
	protected Loader<Cursor> getCursorLoader(int id, Bundle args) {
		String where = null;
		String[] selectionArgs = null;
		// The query is wrapped in % for a substring match, so "cat" gives title like "%cat%" and
		// is bound as an argument; a % or _ typed by the user also acts as a wildcard. A null or
		// empty query leaves no filter and lists all videos.
		if (!TextUtils.isEmpty(mQuery)) {
			where = MediaStore.Video.Media.TITLE + " like ?";
			selectionArgs = new String[] { "%" + mQuery + "%" };
		}
		// String concatenation logs a null query or where clause as "null" rather than failing.
		Log.i("getCursorLoader",mQuery+"");
		Log.i("getCursorLoader",where+"");
		return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, where, selectionArgs, null);
	}
}
