/*
 * Three videos in two folders, one folder repeated, check that the Folder page's spinner holds All
 * and each folder once in name order. They also check that selecting a folder narrows the list.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

	@Test
	public void folderPageListsEachFolderOnceAndItsVideos() {
		Start.registerMediaStore();
		Start.addVideo("/sdcard/Movies/Cat walk.mp4", 0, 1, 1);
		Start.addVideo("/sdcard/Holiday/Beach.mp4", 0, 2, 2);
		Start.addVideo("/sdcard/Holiday/Boat.mp4", 0, 3, 3);
		XavierMainActivity activity = Start.launch().get();
		Start.choosePage(activity, 1);
		Spinner spinner = activity.findViewById(R.id.spinner);
		String[] entries = new String[spinner.getCount()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = (String) spinner.getItemAtPosition(i);
		}
		// Holiday appears twice in the store but only once here, sorted before Movies.
		assertEquals(Arrays.asList("All", "Holiday", "Movies"), Arrays.asList(entries));
		assertEquals(Arrays.asList("Cat walk", "Beach", "Boat"), Start.titles(activity));
		// Entry 1 is Holiday.
		spinner.setSelection(1);
		assertEquals(Arrays.asList("Beach", "Boat"), Start.titles(activity));
	}
}
