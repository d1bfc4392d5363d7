/*
 * Binds favorite or playlist tracks from a database cursor to list or grid rows and opens a track
 * menu when a row's menu button is tapped. The constructor fixes the row layout once: the grid
 * layout when BaseActivity_dba.sLayout is non-zero, otherwise the layout passed in. bindView fills
 * the duration, the published date and a thumbnail from the "stream" path, and tags the menu
 * button with the cursor position. onClick uses that tag to move the shared cursor, builds a Track
 * with MySql.initTrack and starts XavierMenuActivitymain marked as a favorite, along with the
 * playlist name.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import xx.movie.video.player.db.MySql;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;
import xx.movie.video.player.utils.MyImageUtil;

public class FavoriteAdapter extends SimpleCursorAdapter implements View.OnClickListener {

    // Objects
    private MyImageUtil mMyImageUtil;
    private Context ctx;
    private String mPlaylistName;

    // Views
    private int row;
    private LayoutInflater mInflater;
    private boolean isGrid;

    public FavoriteAdapter(FragmentActivity context, int row, Cursor c, String[] uiBindFrom, int[] uiBindTo, String playlistName) {
        super(context, row, c, uiBindFrom, uiBindTo, 0);

        this.row = row;
        mPlaylistName = playlistName;

        // Views
        ctx = context;
        mInflater = LayoutInflater.from(context);

        // Image loader
        mMyImageUtil = MyApp.getInstance().getMyImageUtil();
        // The layout mode is read only here, so changing BaseActivity_dba.sLayout later does not
        // affect an adapter that already exists; a new adapter is needed to switch between list
        // and grid.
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
        // The superclass fills the views named in uiBindTo from the uiBindFrom columns; the lines
        // below set the remaining views by hand.
        super.bindView(row, context, cursor);

        // Views
        ImageView menuToggleButton = (ImageView) row.findViewById(R.id.menuButton);

        TextView time = (TextView) row.findViewById(R.id.time);
        TextView publishedAt = (TextView) row.findViewById(R.id.titlePublishedAt);

        // Data
        String trackPath = cursor.getString(cursor.getColumnIndex("stream"));
        cursor.getString(cursor.getColumnIndex("type"));
        cursor.getString(cursor.getColumnIndex("artwork"));
        String duration = cursor.getString(cursor.getColumnIndex("track_duration"));
        String publishedDate = cursor.getString(cursor.getColumnIndex("publishedAt"));

        // Menu button
        menuToggleButton.setTag(cursor.getPosition());
        menuToggleButton.setOnClickListener(this);

        time.setVisibility(View.VISIBLE);
        time.setText(duration);

        // Artwork
        ImageView image = (ImageView) row.findViewById(R.id.thumbnail);
        image.setImageBitmap(null);
        mMyImageUtil.loadImageLocalVideo(trackPath, image);

        // findViewById returns null when the inflated layout has no titlePublishedAt view, so the
        // date is set only on layouts that include it.
        if(publishedAt!=null)publishedAt.setText(publishedDate);
    }

    // Menu button
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {
            Integer position = (Integer) v.getTag();

            Cursor cursor = getCursor();
            // This moves the adapter's own cursor; MySql.initTrack then reads the track from
            // whichever row the cursor is on.
            cursor.moveToPosition(position);
            Track track = MySql.initTrack(cursor);

            // Start activity
            ctx.startActivity(new Intent(ctx, XavierMenuActivitymain.class)
                    .putExtra(Constant.EXTRA_TRACK, track)
                    .putExtra(Constant.EXTRA_IS_FAVORITE, true)
                    .putExtra(Constant.EXTRA_PLAYLIST_NAME, mPlaylistName));
        }
    }
}
