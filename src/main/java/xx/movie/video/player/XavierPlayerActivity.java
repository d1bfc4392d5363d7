/*
 * Shows a full-screen VideoView with the standard controls, takes the track list and start index
 * from the intent, and plays through the list. Each play first adds the track to Last Watched,
 * which also moves it to the top of that list, then sets the path and starts. onCompletion
 * advances the shared index and calls play again until the list runs out.
 */
package xx.movie.video.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

import xx.movie.video.player.db.MySql;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.model.Track;

/**
 * Plays the videos of a list from the given position on, each in turn, and records each in Last
 * Watched.
 */
public class XavierPlayerActivity extends BaseActivity_dba implements MediaPlayer.OnCompletionListener {
    private ArrayList<Track> mVideos;
    private int mPosition;
    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoView = new VideoView(this);
        setContentView(mVideoView);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnCompletionListener(this);
        mVideos = getIntent().getParcelableArrayListExtra(Constant.EXTRA_VIDEOS);
        // Defaults to 0, the first video, when the caller sends no position.
        mPosition = getIntent().getIntExtra(Constant.EXTRA_POSITION, 0);
        play();
    }

    private void play() {
        // The index must lie between 0 and size - 1, or ArrayList.get throws.
        Track track = mVideos.get(mPosition);
        MySql mySql = new MySql(this);
        mySql.addTrack(MySql.LAST_VIEW, track);
        mySql.close();
        mVideoView.setVideoPath(track.getPath());
        mVideoView.start();
    }

    // The next video when one ends; after the last the player closes.
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example: with three videos and a start at 1, the index becomes 2 and plays; next it
        // becomes 3, which is not below 3, so the player finishes.
        if (++mPosition < mVideos.size()) {
            play();
        } else {
            finish();
        }
    }
}
