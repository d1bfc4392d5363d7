/*
 * Lists the device's external videos from one folder bucket, named by the id given to newInstance;
 * an id equal to the localized "all" string means no filter.
 */
package xx.movie.video.player.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import xx.movie.video.player.R;
import xx.movie.video.player.model.Constant;

public class MediaByCategory extends VideoMedia {
	private String mCategoryId;
	private String mAllString;
	public static MediaByCategory newInstance(String id) {
		Bundle bundle = new Bundle();
		bundle.putString(Constant.EXTRA_ID, id);
		MediaByCategory fragment = new MediaByCategory();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The arguments come only from newInstance; a fragment built another way has none, and
		// getArguments returns null here.
		mCategoryId = getArguments().getString(Constant.EXTRA_ID);
		mAllString = getString(R.string.all);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Loader<Cursor> getCursorLoader(int id, Bundle args) {
		String where = null;
		String[] selectionArgs = null;
		// For example, id "Camera" gives where "bucket_display_name = ?" with args {"Camera"}. An
		// id equal to the "all" string leaves both null, so every video is returned.
		if(!mAllString.equals(mCategoryId)) {
			where = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
			selectionArgs = new String[] {mCategoryId};
		}
		return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, where, selectionArgs, null);
	}
}
