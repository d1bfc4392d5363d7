/*
 * Binds recently viewed tracks from a database cursor to list or grid rows, chosen once in the
 * constructor from BaseActivity_dba.sLayout, and opens a track menu from each row's menu button.
 * bindView shows the duration, the published date when the layout has that view, and a thumbnail
 * loaded from the "stream" path, and stores the cursor position on the button. onClick moves the
 * shared cursor to that stored position, builds a Track with MySql.initTrack and starts
 * XavierMenuActivitymain, flagged as not a favorite and as coming from the last-viewed list, with
 * no playlist name.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import xx.movie.video.player.BaseActivity_dba;
import xx.movie.video.player.R;
import xx.movie.video.player.XavierMenuActivitymain;
import xx.movie.video.player.app.MyApp;
import xx.movie.video.player.db.MySql;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;
import xx.movie.video.player.utils.MyImageUtil;

public class LastViewAdapter extends SimpleCursorAdapter implements View.OnClickListener {

    // Objects
    private MyImageUtil mMyImageUtil;
    private Context ctx;

    // Views
    private int row;
    private LayoutInflater mInflater;
    private boolean isGrid;


    public LastViewAdapter(FragmentActivity context, int row, Cursor c, String[] uiBindFrom, int[] uiBindTo) {
        super(context, row, c, uiBindFrom, uiBindTo, 0);

        this.row = row;

        // Views
        ctx = context;
        mInflater = LayoutInflater.from(context);

        // Image loader
        mMyImageUtil = MyApp.getInstance().getMyImageUtil();
        // Read once at construction, so a later change to BaseActivity_dba.sLayout takes effect
        // only in a newly created adapter.
        isGrid = BaseActivity_dba.sLayout != 0 ;
        if (isGrid){
            this.row = R.layout.xv_row_video_grid;
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(row, null);
    }

    @Override
    public void bindView(View row, Context context, Cursor cursor) {
        // The superclass binds the columns given in uiBindFrom to the views in uiBindTo; the code
        // below handles the menu button, duration, date and thumbnail.
        super.bindView(row, context, cursor);

        // Views
        ImageButton menuToggleButton = (ImageButton) row.findViewById(R.id.menuButton);
        TextView publishedAt = (TextView) row.findViewById(R.id.titlePublishedAt);
        TextView time = (TextView) row.findViewById(R.id.time);

        // Data
        String publishedDate = cursor.getString(cursor.getColumnIndex("publishedAt"));
        String trackPath = cursor.getString(cursor.getColumnIndex("stream"));
        cursor.getString(cursor.getColumnIndex("type"));
        cursor.getString(cursor.getColumnIndex("artwork"));
        boolean isVideo = true;
        String duration = cursor.getString(cursor.getColumnIndex("track_duration"));

        // Menu button
        menuToggleButton.setTag(cursor.getPosition());
        menuToggleButton.setOnClickListener(this);
        if (isVideo) {
            menuToggleButton.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            time.setText(duration);
        } else {
            menuToggleButton.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }

        // Artwork
        ImageView image = (ImageView) row.findViewById(R.id.thumbnail);
        // Clearing the bitmap first keeps a recycled row from showing the previous track's
        // thumbnail before the new one is loaded.
        image.setImageBitmap(null);
        mMyImageUtil.loadImageLocalVideo(trackPath, image);

        if(publishedAt!=null)publishedAt.setText(publishedDate);
    }

    // Menu button
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {
            Integer position = (Integer) v.getTag();

            Cursor cursor = getCursor();
            // This repositions the cursor the adapter itself uses, and MySql.initTrack reads from
            // the current row, so the move must come first.
            cursor.moveToPosition(position);
            Track track = MySql.initTrack(cursor);

            // Start activity
            ctx.startActivity(new Intent(ctx, XavierMenuActivitymain.class)
                    .putExtra(Constant.EXTRA_TRACK, track)
                    .putExtra(Constant.EXTRA_IS_FAVORITE, false)
                    .putExtra(Constant.EXTRA_FROM_LAST_VIEW, true));
        }
    }
}
