/*
 * Also holds the helpers the tests share, and their order matters: register the provider, add
 * rows, then launch, since launch runs the loaders against the rows already there. main hands the
 * folder to the start test through the system property videos. Every helper that reads the screen
 * idles first, so that pending loads and animations have finished.
 */
package xx.movie.video.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

/**
 * Starts the app under Robolectric, which plays the device: the media store stand-in holds the
 * videos of the folder named on the command line. Prints the titles that the All Video page lists
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * args[0] names the folder; JUnit passes a test no arguments, so the folder goes through a
     * system property.
     */
    public static void main(String[] args) {
        System.setProperty("videos", args[0]);
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 when the test passed and 1 otherwise, and the failures' traces are
        // printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        registerMediaStore();
        for (File file : new File(System.getProperty("videos")).listFiles()) {
            if (file.isFile()) {
                // Subfolders are skipped, and the modification time in ms becomes date_added in
                // seconds: 12345 ms gives 12.
                addVideo(file.getAbsolutePath(), duration(file), file.lastModified() / 1000, file.length());
            }
        }
        Activity activity = launch().get();
        System.out.println("All Video lists:");
        for (String title : titles(activity)) {
            System.out.println("  " + title);
        }
        View screen = activity.getWindow().getDecorView();
        // Drawing the decor view captures the whole window; under the native graphics mode set on
        // the class the pixels are really rendered.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder has to exist already, because FileOutputStream does not create
        // folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }

    // The media store as the device would serve it; loaders load at once.
    public static void registerMediaStore() {
        // AsyncTask work then runs on the calling thread at once, so it must be set before launch
        // for the loaders to have their results without a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // EXTERNAL_CONTENT_URI uses the authority media, so the app's store queries reach the
        // provider's table.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    // One media store row: title from the file name, folder from its parent.
    public static void addVideo(String path, long durationMs, long dateAddedSeconds, long size) {
        File file = new File(path);
        String name = file.getName();
        ContentValues values = new ContentValues();
        // Only the last extension is dropped: "a.b.mp4" gives "a.b", and a name with no dot is
        // kept whole.
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_data", path);
        values.put("bucket_display_name", file.getParentFile().getName());
        // Every file in one folder gets the same bucket_id, the hash of the parent path.
        values.put("bucket_id", file.getParent().hashCode());
        values.put("_size", size);
        values.put("date_added", dateAddedSeconds);
        values.put("duration", durationMs);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    // The launcher activity, with each service that it starts run as the system would.
    public static ActivityController<XavierMainActivity> launch() {
        ActivityController<XavierMainActivity> activity = Robolectric.buildActivity(XavierMainActivity.class).setup();
        Intent intent;
        // Robolectric only records service starts, so each one is built and run here; a service
        // may start more, and the loop goes on until the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Service.class);
                // Runs the service's onStartCommand with flags 0 and start id 1.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Idling last lets the results of loaders and services reach the screen before the caller
        // reads it.
        idle(activity.get());
        return activity;
    }

    // A tap on a page of the drawer.
    public static void choosePage(Activity activity, int position) {
        ((ListView) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer).getView())
                .performItemClick(null, position, position);
        idle(activity);
    }

    // Runs what the main thread has to do for a second, drawing the screen at each frame as the
    // device would, so that animations such as the drawer's go on.
    public static void idle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // A view that is not laid out yet has zero size, and createBitmap rejects that, so the
        // bitmap is kept at least 1 by 1.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()),
                Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms add up to 960 ms of frames.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    // The titles of the list that the screen shows.
    public static List<String> titles(Activity activity) {
        idle(activity);
        AbsListView list = activity.findViewById(R.id.grid);
        List<String> titles = new ArrayList<>();
        // Counts every adapter row, not only the rows on screen.
        for (int i = 0; i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            // getColumnIndex gives -1 when there is no title column; such rows are read from
            // track_name instead.
            titles.add(row.getString(row.getColumnIndex(row.getColumnIndex("title") < 0 ? "track_name" : "title")));
        }
        return titles;
    }

    // An MP4's duration in ms from its moov/mvhd box; 0 where it can't be read.
    static long duration(File file) {
        // Walks the boxes, each headed by a 4-byte big-endian size and a 4-byte type; a box that
        // is neither moov nor mvhd is skipped by its size.
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0;
            long end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                // The size is read unsigned: bytes FF FF FF F0 give 4294967280, not a negative
                // number.
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                if (type == 0x6d6f6f76) { // moov: its boxes follow
                    // Entering moov narrows end to moov's own bytes and steps past its header, so
                    // the next box read is its first child.
                    end = pos + size;
                    pos += 8;
                } else if (type == 0x6d766864) { // mvhd
                    int version = in.readUnsignedByte();
                    // Past the version byte come 3 flag bytes and then the creation and
                    // modification times, 4 bytes each in version 0 or 8 each in version 1;
                    // skipping 11 or 19 bytes reaches the timescale.
                    in.skipBytes(version == 1 ? 19 : 11);
                    long scale = in.readInt();
                    long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    // A timescale of 600 and 3000 units give 3000 * 1000 / 600 = 5000 ms; a
                    // timescale of 0 throws ArithmeticException, which ends in 0.
                    return units * 1000 / scale;
                } else if (size < 8) {
                    // Sizes 1 (64-bit size) and 0 (to end of file), and any broken size, give 0;
                    // stepping by them would never move forward.
                    return 0;
                } else {
                    pos += size;
                }
            }
        } catch (IOException | ArithmeticException e) {
            // not an MP4
        }
        return 0;
    }
}
