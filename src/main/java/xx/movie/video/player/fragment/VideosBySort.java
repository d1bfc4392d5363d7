/*
 * Lists all external videos in an order chosen by index. newInstance stores the index under
 * EXTRA_ID, onCreate reads it before the base setup runs, and getCursorLoader turns it into a sort
 * clause.
 */
package xx.movie.video.player.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import xx.movie.video.player.model.Constant;

public class VideosBySort extends VideoMedia {
	
	private int mSortPosition;
	
	public static VideosBySort newInstance(int position) {
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_ID, position);
		VideosBySort fragment = new VideosBySort();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Defaults to 0, title A to Z, when the argument is absent.
		mSortPosition = getArguments().getInt(Constant.EXTRA_ID, 0);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected Loader<Cursor> getCursorLoader(int id, Bundle args) {
		String sortOrder = null;
		// The indexes are the spinner positions from MainVideos, so the order of the sort entries
		// must match this switch; for example, 5 gives "duration DESC". Any other index leaves
		// sortOrder null, and the provider's default order applies.
		switch (mSortPosition) {
		case 0: // A To Z
			sortOrder = MediaStore.Video.Media.TITLE + " ASC";
			break;
		case 1: // Z To A
			sortOrder = MediaStore.Video.Media.TITLE + " DESC";
			break;
		case 2: // DATE_ADDED DESC
			sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
			break;
		case 3:	
			sortOrder = MediaStore.Video.Media.DATE_ADDED + " ASC";
			break;
		case 4: // Duration ASC
			sortOrder = MediaStore.Video.Media.DURATION + " ASC";
			break;
		case 5: // Duration DESC
			sortOrder = MediaStore.Video.Media.DURATION + " DESC";
			break;
		case 6:
			sortOrder = MediaStore.Video.Media.SIZE +" ASC";
			break;
		case 7:
			sortOrder = MediaStore.Video.Media.SIZE +" DESC";
			break;
		default:
			break;
		}
		return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, null, null, sortOrder);
	}
}
