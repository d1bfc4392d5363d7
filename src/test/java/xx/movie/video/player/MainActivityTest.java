/*
 * Each test starts from the same three videos in a Robolectric media store and launches the main
 * activity. The first test walks every sort entry, checks each list order and that a replaced
 * list's cursor is closed, and checks that the chosen sort comes back on the next launch. The
 * second test saves a sort position one past the last entry. The third opens the drawer, chooses
 * every page, and checks that back closes the drawer before it finishes the activity.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xx.movie.video.player.app.SettingsActivity;
import xx.movie.video.player.utils.MyUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void addVideos() {
		Start.registerMediaStore();
		// duration, date added and size ranked so that the sorts differ from their neighbours
		Start.addVideo("/sdcard/Movies/A.mp4", 2000, 3, 10);
		Start.addVideo("/sdcard/Movies/B.mp4", 1000, 1, 30);
		Start.addVideo("/sdcard/Movies/C.mp4", 3000, 2, 20);
	}

	private static String titles(XavierMainActivity activity) {
		return String.join("", Start.titles(activity));
	}

	@Test
	public void listsVideosInTheChosenSortAndRemembersIt() {
		XavierMainActivity activity = Start.launch().get();
		assertEquals("ABC", titles(activity));
		// Each string orders A, B, C by name or by one added value. ACB is date added 3, 2, 1 and
		// also size 10, 20, 30. BAC is duration 1000, 2000, 3000.
		String[] orders = {"ABC", "CBA", "ACB", "BCA", "BAC", "CAB", "ACB", "BCA"};
		Spinner spinner = activity.findViewById(R.id.spinner);
		assertEquals(orders.length, spinner.getCount());
		// Walks down from the last entry so every selection differs from the current one, which
		// starts at 0; reselecting the same entry would fire no selection.
		for (int i = orders.length - 1; i >= 0; i--) {
			// Taken before the change so the test can check it is closed once replaced.
			Cursor shown = ((CursorAdapter) ((AbsListView) activity.findViewById(R.id.grid)).getAdapter()).getCursor();
			spinner.setSelection(i);
			assertEquals("sort " + i, orders[i], titles(activity));
			assertTrue("the replaced list's loader is let go", shown.isClosed());
		}
		spinner.setSelection(5);
		Start.idle(activity);
		XavierMainActivity again = Start.launch().get();
		assertEquals(5, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
		assertEquals("CAB", titles(again));
	}

	@Test
	public void savedSortPastTheEndFallsBackToTheFirst() {
		// Eight entries mean positions 0 to 7, so 8 is one past the end.
		MyUtils.putPrefInt(RuntimeEnvironment.getApplication(), "SPINNER_POSITION_SORT", 8);
		XavierMainActivity activity = Start.launch().get();
		assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
		assertEquals("ABC", titles(activity));
	}

	@Test
	public void drawerSwitchesPagesAndBackClosesItFirst() {
		XavierMainActivity activity = Start.launch().get();
		Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
		XavierNavigationDrawerFragment drawer = (XavierNavigationDrawerFragment) activity.getFragmentManager()
				.findFragmentById(R.id.fragment_drawer);
		String[] pages = {"All Video", "Folder", "Last Watched", "Favorite", "Search", "Settings"};
		// Runs from Settings down to All Video, so the last page chosen is All Video, the
		// MainVideos page checked below.
		for (int i = pages.length - 1; i >= 0; i--) {
			// The toolbar's first touchable opens the drawer, as the next assertion checks.
			toolbar.getTouchables().get(0).performClick();
			Start.idle(activity);
			assertTrue(drawer.isDrawerOpen());
			Start.choosePage(activity, i);
			assertFalse(drawer.isDrawerOpen());
			// Position 5 starts SettingsActivity instead of showing a page, so its title is not
			// checked.
			if (i < 5) {
				assertEquals(pages[i], toolbar.getTitle());
			}
		}
		assertEquals("MainVideos", activity.getSupportFragmentManager().findFragmentById(R.id.container)
				.getClass().getSimpleName());
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		toolbar.getTouchables().get(0).performClick();
		Start.idle(activity);
		// The first back only closes the open drawer; the second finishes the activity.
		activity.onBackPressed();
		Start.idle(activity);
		assertFalse(drawer.isDrawerOpen());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
