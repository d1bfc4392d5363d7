/*
 * One single-thread executor decodes a mini thumbnail for each call, in call order, and posts the
 * result back to the view's thread.
 */
package xx.movie.video.player.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads video thumbnails on a background thread.
 */
public class MyImageUtil {
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	// The view's tag holds the path it waits for, so a recycled row does not get an older
	// thumbnail.
	public void loadImageLocalVideo(final String path, final ImageView image) {
		image.setTag(path);
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Runs off the UI thread; it returns null when no frame can be read, and the view
				// then keeps its current image.
				final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
						MediaStore.Video.Thumbnails.MINI_KIND);
				// post runs the update on the UI thread, the only thread allowed to change the
				// view.
				image.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null && path.equals(image.getTag())) {
							image.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
