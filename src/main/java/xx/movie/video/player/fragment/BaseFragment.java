/*
 * Pages swap their child fragments inside mainLayout through the child fragment manager, so a
 * page's sub-list changes without touching the activity's container.
 */
package xx.movie.video.player.fragment;

import android.support.v4.app.Fragment;

import xx.movie.video.player.R;

/**
 * A page of the main screen; the list it shows goes into its mainLayout.
 */
public class BaseFragment extends Fragment {

	protected void changePage(Fragment fragment) {
		// A null fragment leaves the current child in place.
		if (fragment != null) {
			getChildFragmentManager().beginTransaction().replace(R.id.mainLayout, fragment).commit();
		}
	}

	protected void changeSubPage(Fragment fragment) {
		changePage(fragment);
	}
}
