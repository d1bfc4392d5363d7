/*
 * Builds a spinner of folder names from the media store, with the localized all entry first. Each
 * selection replaces the lower part with a MediaByCategory page for that name. The spinner reports
 * a selection when it is first laid out, so the first entry's list appears without a tap.
 */
package xx.movie.video.player.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.TreeSet;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.SpinnerAdapter;

/**
 * Folder page: a spinner of "all" and the media store's folders; the chosen one's videos below.
 */
public class MainCategories extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.xv_fragment_videos_and_categories, container, false);
		Spinner spinner = (Spinner) rootView.findViewById(R.id.spinner);
		spinner.setAdapter(new SpinnerAdapter(getActivity(), getFolders(), SpinnerAdapter.PageType.FOLDERS));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The entry's text is passed unchanged, whether it is the all entry or a folder
				// name.
				changeSubPage(MediaByCategory.newInstance((String) parent.getItemAtPosition(position)));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return rootView;
	}

	// "all" first, then each folder once, in name order
	private String[] getFolders() {
		// TreeSet both drops repeated names and sorts them: Holiday, Holiday, Movies becomes
		// Holiday, Movies.
		TreeSet<String> folders = new TreeSet<>();
		// Reads only the bucket column, one row per video.
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		while (cursor.moveToNext()) {
			folders.add(cursor.getString(0));
		}
		// Closed here because the cursor is read once and never handed to an adapter.
		cursor.close();
		ArrayList<String> entries = new ArrayList<>();
		entries.add(getString(R.string.all));
		entries.addAll(folders);
		return entries.toArray(new String[0]);
	}
}
