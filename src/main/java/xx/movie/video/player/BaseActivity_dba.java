/*
 * Base activity whose static layout choice the settings screen writes and the video pages read.
 */
package xx.movie.video.player;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity_dba extends AppCompatActivity {
    /**
     * 0 shows the videos as a list, any other value as a grid. Set from the settings.
     */
    public static int sLayout = 0;
}
