/*
 * The field's adapter runs a media store query through its FilterQueryProvider on each change of
 * the typed text. It matches titles that contain the text and shows each match's title. Choosing a
 * suggestion and pressing any editor action both run search, which replaces the lower part with a
 * SearchMedia page for the field's current text.
 */
package xx.movie.video.player.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.TextView;

import xx.movie.video.player.R;
import xx.movie.video.player.adapter.SearchCursorAdapter;

/**
 * Search page: a field that suggests matching videos and, on search, lists the videos whose
 * title holds the text.
 */
public class MainSearch extends BaseFragment {
	private AutoCompleteTextView mSearchText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.xv_fragment_search, container, false);
		mSearchText = (AutoCompleteTextView) rootView.findViewById(R.id.searchText);

		// Starts with no cursor; the filter supplies one as the user types.
		SearchCursorAdapter adapter = new SearchCursorAdapter(getActivity(), null,
				new String[] { MediaStore.Video.Media.TITLE }, new int[] { R.id.title });
		// A chosen suggestion puts its title (column 1 below) into the field.
		adapter.setStringConversionColumn(1);
		adapter.setFilterQueryProvider(new FilterQueryProvider() {
			@Override
			public Cursor runQuery(CharSequence constraint) {
				// _ID comes first because CursorAdapter needs an _id column, and TITLE sits at
				// index 1 for the conversion column. Example: typing cat gives the pattern %cat%,
				// which matches Cat walk, since SQLite's like ignores ASCII case.
				return getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
								MediaStore.Video.Media.DATA },
						MediaStore.Video.Media.TITLE + " like ?", new String[] { "%" + constraint + "%" }, null);
			}
		});
		mSearchText.setAdapter(adapter);
		mSearchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// By this point the chosen suggestion's title is already in the field, so search
				// uses it.
				search();
			}
		});
		mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				search();
				// Returning true consumes every editor action, so the keyboard's own handling does
				// not also run.
				return true;
			}
		});
		return rootView;
	}

	private void search() {
		changeSubPage(SearchMedia.newInstance(mSearchText.getText().toString()));
	}
}
