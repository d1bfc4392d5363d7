/*
 * Checks under Robolectric that tapping a video row plays that file, that the player moves on to
 * the next row when a video ends and closes after the last one, and how drawer page 2 orders,
 * reorders and drops what was played. Each test starts with three store rows, A, B and C, and a
 * launched main activity. tap then builds whichever activity the tap started from the intent that
 * Robolectric recorded.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Kept besides the activity so that a test can drive its lifecycle, as pause().resume() does
	 * before the list is read again.
	 */
	private ActivityController<XavierMainActivity> main;
	private XavierMainActivity activity;

	@Before
	public void launch() {
		// The provider has to be registered before addVideo, since the rows are inserted through
		// it.
		Start.registerMediaStore();
		for (String title : new String[] {"A", "B", "C"}) {
			Start.addVideo("/sdcard/Movies/" + title + ".mp4", 1000, 1, 1);
		}
		main = Start.launch();
		activity = main.get();
	}

	// Taps the row of the list shown and opens what that starts.
	static <T extends Activity> T tap(Activity activity, int row, int viewId, Class<T> opened) {
		// getChildAt counts only the rows laid out on screen, so row has to be a visible row.
		ListView list = activity.findViewById(R.id.grid);
		View view = list.getChildAt(row);
		// viewId 0 taps the row itself and reaches the list's item click listener; any other id
		// taps that child view of the row, such as the menu button.
		if (viewId == 0) {
			list.performItemClick(view, row, list.getItemIdAtPosition(row));
		} else {
			view.findViewById(viewId).performClick();
		}
		// Each tap takes one intent off the queue of started activities, and setup carries the new
		// activity through create, start and resume.
		return Robolectric.buildActivity(opened, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	private static String playing(XavierPlayerActivity player) {
		// The cast relies on the VideoView being the first child of the player's content view; the
		// shadow reports the path last set on it.
		VideoView view = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(view).getVideoPath();
	}

	@Test
	public void tapInAllVideoPlaysItAndLastWatchedListsIt() {
		// Row 1 of the list is B, so the player opens B.mp4.
		assertEquals("/sdcard/Movies/B.mp4", playing(tap(activity, 1, 0, XavierPlayerActivity.class)));
		Start.choosePage(activity, 2);
		assertEquals(Arrays.asList("B"), Start.titles(activity));
	}

	@Test
	public void playerGoesOnAtTheEndAndLastWatchedListsEachOnceNewestFirst() {
		XavierPlayerActivity player = tap(activity, 1, 0, XavierPlayerActivity.class);
		// Calls the end-of-video callback directly, with no MediaPlayer.
		player.onCompletion(null);
		assertEquals("/sdcard/Movies/C.mp4", playing(player));
		player.onCompletion(null);
		// C is the last row, so its end finishes the player instead of moving on.
		assertTrue(player.isFinishing());

		Start.choosePage(activity, 2);
		// Each played video is listed once, and C, played last, comes first.
		assertEquals(Arrays.asList("C", "B"), Start.titles(activity));
		assertEquals("/sdcard/Movies/B.mp4", playing(tap(activity, 1, 0, XavierPlayerActivity.class)));
		// After the resume the list is read again: B, now the latest, moves to the top and still
		// appears only once.
		main.pause().resume();
		assertEquals(Arrays.asList("B", "C"), Start.titles(activity));

		XavierMenuActivitymain menu = tap(activity, 0, R.id.menuButton, XavierMenuActivitymain.class);
		// The menu opened from row 0, which is B, drops it from this list; only C is left after
		// the next resume.
		menu.findViewById(R.id.lastViewButton).performClick();
		main.pause().resume();
		assertEquals(Arrays.asList("C"), Start.titles(activity));
	}
}
