/*
 * The menu reads the track, whether the caller's list is Favorite, and that list's playlist name
 * from the intent. The Last Watched button shows only when the caller sets the from-last-view
 * extra. One tap makes one database change through a short-lived MySql and then finishes, so the
 * calling page sees the change when it resumes and reads its list again.
 */
package xx.movie.video.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import xx.movie.video.player.db.MySql;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;

/**
 * The track menu: adds the track to Favorite or removes it from its playlist, or from Last
 * Watched, then closes.
 */
public class XavierMenuActivitymain extends BaseActivity_dba implements View.OnClickListener {
    private Track mTrack;
    private boolean isFavorite;
    /**
     * The playlist the caller's row came from; used only when isFavorite is set.
     */
    private String mPlaylistName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xv_activity_menu);
        Intent intent = getIntent();
        mTrack = intent.getParcelableExtra(Constant.EXTRA_TRACK);
        isFavorite = intent.getBooleanExtra(Constant.EXTRA_IS_FAVORITE, false);
        mPlaylistName = intent.getStringExtra(Constant.EXTRA_PLAYLIST_NAME);

        setTitle(mTrack.getTitle());
        Button favorite = (Button) findViewById(R.id.favoriteButton);
        // The label and onClick follow the same flag, so the text always names what a tap on this
        // button does.
        favorite.setText(isFavorite ? "Remove from Favorite" : "Add to Favorite");
        favorite.setOnClickListener(this);
        View lastView = findViewById(R.id.lastViewButton);
        lastView.setVisibility(intent.getBooleanExtra(Constant.EXTRA_FROM_LAST_VIEW, false)
                ? View.VISIBLE : View.GONE);
        lastView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh helper for each tap, closed before the activity finishes.
        MySql mySql = new MySql(this);
        if (v.getId() == R.id.lastViewButton) {
            mySql.removeTrack(MySql.LAST_VIEW, mTrack.getPath());
        } else if (isFavorite) {
            // Removes from the playlist the caller named rather than a fixed one, so the same menu
            // serves any list it is opened from.
            mySql.removeTrack(mPlaylistName, mTrack.getPath());
        } else {
            // addTrack first deletes an earlier row with the same path, so adding a video that is
            // already there moves it to the top rather than listing it twice.
            mySql.addTrack(MySql.FAVORITE, mTrack);
        }
        mySql.close();
        finish();
    }
}
