/*
 * Checks the search page: submitting text lists only the titles that contain it, whatever the
 * case, an empty search lists every row again, and typing fills the field's suggestions from the
 * titles.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void searchListsTitlesHoldingTheTextAndSuggestsThem() throws InterruptedException {
		Start.registerMediaStore();
		Start.addVideo("/sdcard/Movies/Cat walk.mp4", 0, 1, 1);
		Start.addVideo("/sdcard/Movies/Black cat.mp4", 0, 2, 2);
		Start.addVideo("/sdcard/Movies/Dog.mp4", 0, 3, 3);
		XavierMainActivity activity = Start.launch().get();
		// The search field is on drawer page 4.
		Start.choosePage(activity, 4);
		AutoCompleteTextView field = activity.findViewById(R.id.searchText);
		field.setText("cat");
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Dog is left out, and both cat titles match "cat" even though their case differs.
		assertEquals(Arrays.asList("Cat walk", "Black cat"), Start.titles(activity));
		field.setText("");
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(3, Start.titles(activity).size());

		field.setText("do");
		// suggestions are filtered on a thread of their own
		for (int i = 0; i < 100 && field.getAdapter().getCount() != 1; i++) {
			// Each pass waits for the filter thread and then runs the main looper so that its
			// result reaches the adapter; it gives up after 100 passes.
			Thread.sleep(10);
			Start.idle(activity);
		}
		assertEquals(1, field.getAdapter().getCount());
		// Column 1 of the suggestion cursor holds the title.
		assertEquals("Dog", ((Cursor) field.getAdapter().getItem(0)).getString(1));
	}
}
