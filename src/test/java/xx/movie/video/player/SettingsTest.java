/*
 * Checks that the settings screen's grid switch and keep-screen-on switch reach the launcher,
 * through the statics BaseActivity_dba.sLayout and XavierMainActivity.isSleepMode and through the
 * window's FLAG_KEEP_SCREEN_ON.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xx.movie.video.player.app.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Runs before and after every test, because these statics outlive any activity and would
	 * otherwise carry one test's settings into the next.
	 */
	@Before
	@After
	public void defaults() {
		BaseActivity_dba.sLayout = 0;
		XavierMainActivity.isSleepMode = false;
	}

	private static boolean keepsScreenOn(XavierMainActivity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void gridViewTickedShowsGridRowsOnTheNextPage() {
		Start.registerMediaStore();
		Start.addVideo("/sdcard/Movies/A.mp4", 0, 1, 1);
		XavierMainActivity activity = Start.launch().get();
		// Drawer page 5 starts SettingsActivity instead of showing a list, so that activity is
		// built by hand from the recorded intent.
		Start.choosePage(activity, 5);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The layout switch takes effect on the next page shown, which is why page 0 is chosen
		// again.
		settings.findViewById(R.id.gridView).performClick();
		Start.choosePage(activity, 0);
		AbsListView grid = activity.findViewById(R.id.grid);
		assertTrue(grid instanceof GridView);
		// the grid row has no date line
		assertNull(grid.getChildAt(0).findViewById(R.id.titlePublishedAt));
	}

	@Test
	public void setupServiceSetsBothFromTheSavedValues() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		settings.findViewById(R.id.gridView).performClick();
		settings.findViewById(R.id.keepScreenOn).performClick();
		// Clearing the statics here shows that launch sets them again from the saved values, not
		// from what the clicks left behind.
		defaults();
		Start.registerMediaStore();
		// launch runs the services the launcher starts, and these read the saved values into the
		// statics.
		Start.launch();
		assertEquals(1, BaseActivity_dba.sLayout);
		assertTrue(XavierMainActivity.isSleepMode);
		assertTrue(keepsScreenOn(Start.launch().get()));

		settings = Robolectric.setupActivity(SettingsActivity.class);
		settings.findViewById(R.id.gridView).performClick();
		settings.findViewById(R.id.keepScreenOn).performClick();
		// defaults() is not called this time, so sLayout still holds 1; reading 0 shows that the
		// launch read it again after the second click.
		Start.launch();
		assertEquals(0, BaseActivity_dba.sLayout);
		assertFalse(keepsScreenOn(Start.launch().get()));
	}
}
