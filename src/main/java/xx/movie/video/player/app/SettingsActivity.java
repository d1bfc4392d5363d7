/*
 * Two check boxes start from the current static values. Each change writes both the static field
 * that other screens read and the saved preference that SetupService copies back at the next
 * start. Both values are stored as 1 or 0.
 */
package xx.movie.video.player.app;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import xx.movie.video.player.BaseActivity_dba;
import xx.movie.video.player.R;
import xx.movie.video.player.XavierMainActivity;
import xx.movie.video.player.utils.MyUtils;

/**
 * Grid view and keep screen on: each saved and set on its static field at once.
 */
public class SettingsActivity extends BaseActivity_dba implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Keys shared with SetupService, which reads them back with a default of 0.
	 */
	public static final String PREF_GRID = "PREF_GRID";
	public static final String PREF_KEEP_SCREEN_ON = "PREF_KEEP_SCREEN_ON";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xv_activity_settings);
		CheckBox grid = (CheckBox) findViewById(R.id.gridView);
		// Checked for any non-zero layout, the same test getLayout uses to pick the grid.
		grid.setChecked(sLayout != 0);
		grid.setOnCheckedChangeListener(this);
		CheckBox keepScreenOn = (CheckBox) findViewById(R.id.keepScreenOn);
		keepScreenOn.setChecked(XavierMainActivity.isSleepMode);
		keepScreenOn.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any box other than the grid one is taken as keep screen on.
		if (buttonView.getId() == R.id.gridView) {
			// Stored as the same 1 or 0 that sLayout holds, so SetupService can copy the saved
			// value back unchanged.
			sLayout = isChecked ? 1 : 0;
			MyUtils.putPrefInt(this, PREF_GRID, sLayout);
		} else {
			XavierMainActivity.isSleepMode = isChecked;
			MyUtils.putPrefInt(this, PREF_KEEP_SCREEN_ON, isChecked ? 1 : 0);
		}
	}
}
