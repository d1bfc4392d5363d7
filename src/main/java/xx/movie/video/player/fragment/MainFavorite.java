/*
 * Reuses MainLastView's layout, cursor handling and taps, and changes only the adapter: Favorite
 * rows go through FavoriteAdapter, which also gets the playlist name.
 */
package xx.movie.video.player.fragment;

import android.widget.ListAdapter;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.FavoriteAdapter;
import xx.movie.video.player.db.MySql;

/**
 * Favorite page: the Last Watched page's list over the Favorite playlist.
 */
public class MainFavorite extends MainLastView {

	@Override
	protected ListAdapter getAdapter() {
		return new FavoriteAdapter(getActivity(), R.layout.xv_row_video_dba, mMySql.getTracks(MySql.FAVORITE),
				new String[] { "track_name" }, new int[] { R.id.title }, MySql.FAVORITE);
	}
}
