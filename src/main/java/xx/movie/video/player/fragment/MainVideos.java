/*
 * Shows the video list under a sort spinner. Each selection builds a VideosBySort fragment for
 * that index, hands it to changeSubPage and saves the index in preferences. When the view is
 * created again, the saved index is read back and selected, so the last chosen sort comes back.
 * changePage swaps a whole fragment into the activity's main layout instead.
 */
package xx.movie.video.player.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.SpinnerAdapter;
import xx.movie.video.player.utils.MyUtils;

public class MainVideos extends BaseFragment {
	private static final String SPINNER_POSITION_SORT = "SPINNER_POSITION_SORT";
	private static final int LOADER_INIT_ID = "MainCategories".hashCode();
	private ArrayAdapter<String> mAdapter;
	private Spinner mSpinner;
	
	@Override
	protected void changePage(Fragment fragment) {
		// A null fragment is ignored. Otherwise it replaces whatever the activity's mainLayout
		// container holds, so the fragment must be attached to an activity when this runs.
		if(fragment != null) {
	        FragmentManager fm = getActivity().getSupportFragmentManager();
	        fm.beginTransaction().replace(R.id.mainLayout, fragment).commit();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.xv_fragment_videos_and_categories, container, false);
		initSpinnerSort(rootView);
		return rootView;
	}

	private void initSpinnerSort(View rootView) {
		mSpinner = (Spinner) rootView.findViewById(R.id.spinner);
		String[] data = getResources().getStringArray(R.array.entries_sort);
		mAdapter = new SpinnerAdapter(getActivity(), data, SpinnerAdapter.PageType.VIDEOS);
		mAdapter.setDropDownViewResource(R.layout.xv_simple_spinner_dropdown_item);
		mSpinner.setAdapter(mAdapter);
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				changeSubPage(VideosBySort.newInstance(position));
				MyUtils.putPrefInt(getActivity(), SPINNER_POSITION_SORT, position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The listener is set before this restore, so when the spinner reports the restored
		// selection it is handled like a user pick. A saved index past the end, such as 9 with 8
		// entries, falls back to 0.
		int selectionPos = MyUtils.getPrefInt(getActivity(), SPINNER_POSITION_SORT, 0);
		if(selectionPos < mAdapter.getCount()) {
			mSpinner.setSelection(selectionPos);
		} else {
			mSpinner.setSelection(0);
		}
	}
}
