/*
 * Fills the Favorite playlist of a Robolectric database with three tracks, wraps its cursor in a
 * DragListAdapter, and drops the first row on the third. It then reads the titles the adapter's
 * views show and the adapter's drag model. Both the displayed order and the model must follow the
 * move.
 */
package xx.movie.video.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import xx.movie.video.player.adapter.DragListAdapter;
import xx.movie.video.player.db.MySql;
import xx.movie.video.player.model.Track;

@RunWith(RobolectricTestRunner.class)
public class DragListAdapterTest {

	@Test
	public void dropMovesTheRowsAndTheModel() {
		Context context = RuntimeEnvironment.getApplication();
		MySql mySql = new MySql(context);
		// added last is listed first: a, b, c with the ids 3, 2, 1
		for (String name : new String[] {"c", "b", "a"}) {
			Track track = new Track();
			track.setTitle(name);
			track.setPath("/sdcard/" + name + ".mp4");
			mySql.addTrack(MySql.FAVORITE, track);
		}
		DragListAdapter adapter = new DragListAdapter(context, R.layout.xv_row_drag,
				mySql.getTracks(MySql.FAVORITE), new String[] {"track_name"}, new int[] {R.id.title}, 0);
		// Moves a from 0 to 2, so b and c shift up: a b c becomes b c a.
		adapter.drop(0, 2);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Builds each row's view and reads the title shown in it.
			rows.append(((TextView) adapter.getView(i, null, new FrameLayout(context)).findViewById(R.id.title)).getText());
		}
		assertEquals("bca", rows.toString());
		// The model holds each row's _id in the new order: b is 2, c is 1, a is 3.
		assertEquals(Arrays.asList("2", "1", "3"), adapter.getDragModel());
	}
}
