/*
 * Shows a drag-sortable list of video rows from a cursor and keeps a parallel list of each row's
 * "_id" in the order the user leaves them. The constructor reads every id from the cursor once.
 * Each drop lets the superclass reorder its rows first and then moves the matching id in the same
 * way, so getDragModel reflects the on-screen order. getView fills each row's title and thumbnail
 * through a recycled ViewHolder.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

import xx.movie.video.player.R;
import xx.movie.video.player.app.MyApp;
import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;
import xx.movie.video.player.utils.MyImageUtil;

public class DragListAdapter  extends SimpleDragSortCursorAdapter {

	/**
	 * Row ids in display order: after every drop, entry i is the id of the row now shown at
	 * position i.
	 */
	final LinkedList<String> dragModels = new LinkedList<>();
	private static final String TAG = "DragListAdapter";
	private int mLayoutId;
	private Context ctx;
	protected LayoutInflater mInflater;
	private MyImageUtil mMyImageUtil;


	public DragListAdapter(Context context, int rowLayoutId, Cursor c, String[] columnNames, int[] columnEntryIds, int autoRequery)
	{
		super(context,rowLayoutId,c,columnNames,columnEntryIds,autoRequery);
		ctx = context;
		mInflater = LayoutInflater.from(ctx);
		mLayoutId = rowLayoutId;
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		// An empty cursor skips the loop and leaves the id list empty; the loop leaves the cursor
		// past its last row, which getView tolerates because getItem repositions the cursor first.
		if (c.moveToFirst()) {
			do {
				String videoId = c.getString(c.getColumnIndex("_id"));
				dragModels.add(videoId);
			} while(c.moveToNext());
		}
	}

	public LinkedList<String> getDragModel()
	{
		return dragModels;
	}


	@Override
	public void drop(int from, int to) {
		super.drop(from, to);
		Log.i("drop old",dragModels.toString());

		{
			// Removing before inserting gives the final index directly: with [a, b, c], drop(0, 2)
			// removes a to get [b, c], then inserts it at 2 to get [b, c, a].
			String dm = dragModels.remove(from);
			dragModels.add(to, dm);
		}
		Log.i("drop new", dragModels.toString());
	}

	@Override
	public View getView(int position, View row, ViewGroup parent)
	{
		ViewHolder viewHolder;
		if (row == null)
		{
			row = mInflater.inflate(mLayoutId, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) row.findViewById(R.id.title);
			viewHolder.image = (ImageView) row.findViewById(R.id.image);
			row.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) row.getTag();
		}


		Cursor cursor = (Cursor) getItem(position);
		// Concatenating with an empty string means trackName is never a Java null, even when the
		// column value is null.
		String trackName = "" + cursor.getString(cursor.getColumnIndex("track_name"));
		String stream = cursor.getString(cursor.getColumnIndex("stream"));
		viewHolder.title.setText(trackName);
		mMyImageUtil.loadImageLocalVideo("" + stream, viewHolder.image);

		return row;
	}

	private static class ViewHolder {
		private TextView title;
		private ImageView image;
	}
}
