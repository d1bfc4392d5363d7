/*
 * Binds the device's MediaStore video rows to list or grid rows and opens a track menu from each
 * row's menu button. The constructor picks the grid layout when BaseActivity_dba.sLayout is
 * non-zero, otherwise it uses the layout passed in. bindView shows the title, a formatted
 * duration, the date added and a thumbnail from the file path, and tags the menu button with the
 * cursor position. onClick moves the shared cursor to that position and converts the row with
 * initTrack, whose Track goes to XavierMenuActivitymain marked as not a favorite.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import xx.movie.video.player.BaseActivity_dba;
import xx.movie.video.player.R;
import xx.movie.video.player.XavierMenuActivitymain;
import xx.movie.video.player.app.MyApp;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;
import xx.movie.video.player.utils.MyImageUtil;
import xx.movie.video.player.utils.MyUtils;

public class VideoAdapter extends SimpleCursorAdapter implements View.OnClickListener{

    // Objects
    private MyImageUtil mMyImageUtil;
    private FragmentActivity ctx;

    // Views
    private int row;
    protected LayoutInflater mInflater;
    private boolean isGrid;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton){
            Integer position = (Integer) v.getTag();

            Cursor cursor = getCursor();
            // initTrack reads whatever row the cursor is on, so it must be moved to the tapped
            // position first; this also moves the cursor the adapter itself uses.
            cursor.moveToPosition(position);

            Track t = initTrack(cursor);

            ctx.startActivity(new Intent(ctx, XavierMenuActivitymain.class)
                    .putExtra(Constant.EXTRA_TRACK, t)
                    .putExtra(Constant.EXTRA_IS_FAVORITE, false));
        }
    }

    // A Track of the media store row that the cursor is at
    public static Track initTrack(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        String trackName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
        String trackPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        String type=  "media";
        // MediaStore keeps duration in milliseconds, so it is divided by 1000 before formatting:
        // 125999 ms becomes 125 seconds, because integer division drops the fraction.
        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
        // DATE_ADDED is stored in seconds since the epoch and is passed to convertDateToString
        // without conversion.
        long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
        String catId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
        String catTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

        Track t = new Track();
        t.setId(id);
        t.setChannelTitle(catTitle);
        t.setChannelId(catId);
        t.setDuration(MyUtils.secondsToString(duration/1000));
        t.setPath(trackPath);
        t.setType(type);
        t.setPublishedAt(MyUtils.convertDateToString(date));
        t.setTitle(trackName);
        return t;
    }

    public VideoAdapter(FragmentActivity context, int row, Cursor c, String[] uiBindFrom, int[] uiBindTo){
        super(context, row,c,uiBindFrom,uiBindTo,0);
        this.row = row;
        // Read only once here, so the list or grid choice stays fixed for the whole life of this
        // adapter.
        isGrid = BaseActivity_dba.sLayout != 0 ;
        if (isGrid){
            this.row = R.layout.xv_row_video_grid;
        }

        ctx = context;
        mInflater = LayoutInflater.from(context);

        // Image loader
        mMyImageUtil = MyApp.getInstance().getMyImageUtil();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(row, null);
    }

    @Override
    public void bindView(View row, Context context, Cursor cursor) {
        // The superclass binds the mapped columns first, and the manual setText calls below
        // overwrite any of the same views.
        super.bindView(row, context, cursor);

        // Views
        ImageView menuToggleButton = (ImageView) row.findViewById(R.id.menuButton);
        TextView title = (TextView) row.findViewById(R.id.title);
        TextView publishedAt = (TextView) row.findViewById(R.id.titlePublishedAt);
        TextView timeText = (TextView) row.findViewById(R.id.time);

        // Data
        String trackName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
        String trackPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
        long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));


        // Title
        title.setText(trackName);

        // Menu button
        menuToggleButton.setTag(cursor.getPosition());
        menuToggleButton.setOnClickListener(this);

        // Duration
        timeText.setText("Duratation: "+MyUtils.secondsToString(duration/1000));

        // findViewById returns null when the chosen layout has no titlePublishedAt view, and the
        // date is then skipped.
        if (publishedAt != null) publishedAt.setText("Date: "+ MyUtils.convertDateToString(date));

        ImageView image = (ImageView) row.findViewById(R.id.thumbnail);

        mMyImageUtil.loadImageLocalVideo(trackPath,image);

    }

}
