/*
 * Binds MediaStore video search results to rows with a fixed layout, showing each video's title
 * and a thumbnail loaded from its file path. newView and bindView serve the normal list, and
 * bindView passes the row to the private getView, which reads the TITLE and DATA columns.
 * getDropDownView reuses the same getView, so drop-down entries look exactly like list rows.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import xx.movie.video.player.R;
import xx.movie.video.player.app.MyApp;
import xx.movie.video.player.utils.MyImageUtil;

public class SearchCursorAdapter extends SimpleCursorAdapter {

    private static int sLayout = R.layout.xv_row_search_video;
    private final MyImageUtil mMyImageUtil;
    protected Context ctx;
    protected LayoutInflater mInflater;

    public SearchCursorAdapter(Context context, Cursor c, String[] uiBindFrom, int[] uiBindTo) {
        super(context, sLayout,c,uiBindFrom,uiBindTo,0);
        ctx = context;
        mInflater = LayoutInflater.from(context);
        mMyImageUtil = MyApp.getInstance().getMyImageUtil();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(sLayout, null);
    }

    @Override
    public void bindView(View row, Context context, Cursor cursor) {
        super.bindView(row, context, cursor);
        // Runs after the superclass binding, so the title set here replaces any value the
        // superclass bound to the same view.
        getView(row, cursor);
    }

    private View getView(View row, Cursor cursor)
    {
        TextView title = (TextView) row.findViewById(R.id.title);
        ImageView image = (ImageView) row.findViewById(R.id.thumbnail);

        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
        String trackPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        title.setText(name);

        image.setImageBitmap(null);
        mMyImageUtil.loadImageLocalVideo(trackPath, image);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call, so the drop-down never reuses convertView.
        View row = mInflater.inflate(sLayout, parent, false);
        // getItem moves the shared cursor to position before returning it, so getView reads that
        // row's columns.
        Cursor cur =(Cursor) getItem(position);
        return getView(row,cur);
    }
}
