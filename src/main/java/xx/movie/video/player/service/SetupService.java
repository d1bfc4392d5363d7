/*
 * On each start, copies the saved grid and keep-screen-on values from the default preferences into
 * the static fields. It then stops itself with START_NOT_STICKY, so the system does not restart it
 * after killing it.
 */
package xx.movie.video.player.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import xx.movie.video.player.BaseActivity_dba;
import xx.movie.video.player.XavierMainActivity;
import xx.movie.video.player.app.SettingsActivity;
import xx.movie.video.player.utils.MyUtils;

/**
 * Sets the static settings from the saved ones when the app starts, then stops.
 */
public class SetupService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BaseActivity_dba.sLayout = MyUtils.getPrefInt(this, SettingsActivity.PREF_GRID, 0);
		// Any non-zero stored value means on; a missing key means off.
		XavierMainActivity.isSleepMode = MyUtils.getPrefInt(this, SettingsActivity.PREF_KEEP_SCREEN_ON, 0) != 0;
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
