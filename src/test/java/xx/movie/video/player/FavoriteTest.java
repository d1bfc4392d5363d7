/*
 * Drives the main screen's track menu against a Robolectric media store with two videos. It checks
 * that Favorite keeps one row per video, lists the newest addition first, and drops a removed
 * video once the page resumes. A second test passes a fully filled Track through an Intent parcel
 * and back and checks that every field survives in its place.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Test
	public void menuAddsToFavoriteOnceAndRemovesFromIt() {
		Start.registerMediaStore();
		Start.addVideo("/sdcard/Movies/A.mp4", 2000, 1, 1);
		Start.addVideo("/sdcard/Movies/B.mp4", 125000, 1, 1);
		ActivityController<XavierMainActivity> main = Start.launch();
		XavierMainActivity activity = main.get();
		// Adds A, then B, then A again; the third add moves A back to the top instead of listing
		// it twice.
		for (int row : new int[] {0, 1, 0}) {
			XavierMenuActivitymain menu = PlayTest.tap(activity, row, R.id.menuButton, XavierMenuActivitymain.class);
			Button favorite = menu.findViewById(R.id.favoriteButton);
			// The main list's menu offers Add even on the third pass, when A is already in
			// Favorite.
			assertEquals("Add to Favorite", favorite.getText());
			favorite.performClick();
		}
		// Page 3 is Favorite in the drawer's order.
		Start.choosePage(activity, 3);
		// A's second add has the largest _id, so A comes before B.
		assertEquals(Arrays.asList("A", "B"), Start.titles(activity));
		TextView time = activity.findViewById(R.id.grid).findViewById(R.id.time);
		// A's duration of 2000 shows as 00:02.
		assertEquals("00:02", time.getText());

		XavierMenuActivitymain menu = PlayTest.tap(activity, 0, R.id.menuButton, XavierMenuActivitymain.class);
		Button favorite = menu.findViewById(R.id.favoriteButton);
		assertEquals("Remove from Favorite", favorite.getText());
		favorite.performClick();
		// Pausing and resuming makes MainLastView's onResume read the list again.
		main.pause().resume();
		assertEquals(Arrays.asList("B"), Start.titles(activity));
	}

	@Test
	public void trackComesBackWholeThroughTheIntent() {
		Track track = new Track();
		track.setId("1");
		track.setTitle("title");
		track.setPath("/path");
		track.setType("media");
		track.setDuration("02:05");
		track.setPublishedAt("date");
		track.setChannelId("2");
		track.setChannelTitle("folder");
		Parcel parcel = Parcel.obtain();
		new Intent().putExtra(Constant.EXTRA_TRACK, track).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		// The extras bundle needs Track's class loader to find its CREATOR when it is unparcelled.
		intent.setExtrasClassLoader(Track.class.getClassLoader());
		Track back = intent.getParcelableExtra(Constant.EXTRA_TRACK);
		// Every value is distinct, so swapping any two fields in the parcel order would fail this
		// check.
		assertEquals(Arrays.asList("1", "title", "/path", "media", "02:05", "date", "2", "folder"),
				Arrays.asList(back.getId(), back.getTitle(), back.getPath(), back.getType(), back.getDuration(),
						back.getPublishedAt(), back.getChannelId(), back.getChannelTitle()));
	}
}
