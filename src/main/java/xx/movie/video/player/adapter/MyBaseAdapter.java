/*
 * Common base for Track list adapters: it stores the hosting activity, a layout inflater, the app
 * instance and its image loader for subclasses. The context must be a BaseActivity_dba, because
 * both constructors cast it to that type. The second constructor starts the adapter with the given
 * track list, and the first starts it empty.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import xx.movie.video.player.BaseActivity_dba;
import xx.movie.video.player.app.MyApp;
import xx.movie.video.player.model.Track;
import xx.movie.video.player.utils.MyImageUtil;

public class MyBaseAdapter extends ArrayAdapter<Track> {

	// Debugging
	protected static final String TAG = "MyBaseAdapter";

	protected BaseActivity_dba ctx;
	protected LayoutInflater mInflater;
	protected MyImageUtil mImageUtil;
	protected MyApp app;

	public MyBaseAdapter(Context context) {
		// Resource id 0 means the superclass has no row layout, so rows must be built by subclass
		// code.
		super(context, 0);
		ctx = (BaseActivity_dba) context;
		mInflater = LayoutInflater.from(context);
		app = MyApp.getInstance();
		mImageUtil = app.getMyImageUtil();
	}

	public MyBaseAdapter(Context context, ArrayList<Track> tracks) {
		super(context, 0, tracks);
		ctx = (BaseActivity_dba) context;
		mInflater = LayoutInflater.from(context);
		app = MyApp.getInstance();
		mImageUtil = app.getMyImageUtil();
	}

}
