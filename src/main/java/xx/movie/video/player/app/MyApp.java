/*
 * Application subclass that stores itself in a static field and owns one MyImageUtil, so every
 * screen shares one thumbnail thread.
 */
package xx.movie.video.player.app;

import android.app.Application;

import xx.movie.video.player.utils.MyImageUtil;

public class MyApp extends Application {
	private static MyApp sInstance;
	private MyImageUtil mMyImageUtil;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		mMyImageUtil = new MyImageUtil();
	}

	/**
	 * Null until the application's onCreate has run.
	 */
	public static MyApp getInstance() {
		return sInstance;
	}

	public MyImageUtil getMyImageUtil() {
		return mMyImageUtil;
	}
}
