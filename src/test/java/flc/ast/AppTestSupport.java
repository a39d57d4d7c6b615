/*
 * Test helpers shared by the Robolectric tests. resetDevice installs FakeMediaStore as the
 * MediaStore provider and gives ShadowMediaPlayer real durations. The navigation helpers take the
 * next started activity, click views and read toasts, idling the main looper as they go. The media
 * helpers run the ffmpeg and ffprobe programs to make test videos and to measure what the app
 * produces. Added media and app inserts share the static FakeMediaStore.rows, so resetDevice must
 * run before each test. Both programs must be on the PATH, because every run asserts exit code 0.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the jobs' tests share: the device around the app (a MediaStore, media info for the players),
 * driving the app from screen to screen, and making and measuring media with ffmpeg.
 */
public final class AppTestSupport {

    /**
     * Only static members; never instantiated.
     */
    private AppTestSupport() {
    }

    /** Call in @Before: points the library's statics at this test's application and clears state. */
    public static void resetDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Points the utility library at this test's application so SPUtils and ToastUtils calls in
        // app code work under Robolectric.
        Utils.init(app);
        // Wipes the default SPUtils store so values such as a saved password never leak into the
        // next test.
        SPUtils.getInstance().clear();
        FakeMediaStore.rows.clear();
        // Registers FakeMediaStore under the MediaStore authority, so the app's resolver queries
        // and inserts reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Reads the player's private dataSource field to get the path. An existing file reports
        // its ffprobe length in milliseconds, truncated (2.0405 s gives 2040); a missing path
        // reports 1000 ms. Both use a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            File file = new File(ReflectionHelpers.<String>getField(dataSource, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(file.exists() ? (int) (duration(file) * 1000) : 1000, 0);
        });
    }

    public static File root() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /**
     * listFiles returns null for a missing folder, so an empty array is returned instead and
     * callers can loop without a null check.
     */
    public static File[] listed(String folder) {
        File[] files = new File(root(), folder).listFiles();
        return files == null ? new File[0] : files;
    }

    /** Idles the main looper, where background work posts its results, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Wall-clock cap of 60 seconds. Each pass idles the looper, checks, then sleeps 20 ms so
        // background threads can make progress.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that is true on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the app started last, started as Android would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so consecutive calls
        // walk through the starts in order; null means nothing new was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built with the very Intent the app sent, and setup() carries it through
        // to resumed and visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, which fails the test and
        // names the view's resource entry.
        assertTrue("not clickable: " + activity.getResources().getResourceEntryName(id), view.performClick());
        // Runs work the click handler posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without a custom view is read through ShadowToast. One with a view is read from
        // its android.R.id.message TextView, and null is returned if that view is absent.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static void assertToast(Activity activity, int stringId) {
        assertEquals(activity.getString(stringId), lastToast());
    }

    /** Plays the system's part when a VideoView has prepared a video of this size. */
    public static void prepare(VideoView videoView, int width, int height, int durationMs) {
        // Invokes the OnPreparedListener the screen registered, so call it only after the screen
        // has set one. The MediaPlayer passed in answers only width, height and duration.
        shadowOf(videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }

            @Override
            public int getDuration() {
                return durationMs;
            }
        });
    }

    /** A test video (ffmpeg's test pattern, with a tone when withAudio) registered in the MediaStore. */
    public static File addVideo(String name, double seconds, boolean withAudio) {
        // Written to the cache directory, not root(), so test inputs stay out of what listed()
        // reports.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // -y overwrites and -v error keeps logs quiet. The lavfi testsrc input makes a 320x240, 25
        // fps pattern; seconds 2.0 gives "testsrc=duration=2.0:...".
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=25"));
        if (withAudio) {
            // Adds a second input, a 440 Hz sine of the same length, encoded as AAC.
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", file.getPath()));
        run(args);
        // Robolectric's MediaMetadataRetriever cannot read the file, so its duration is registered
        // by path; 1.5 s becomes "1500".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((long) (seconds * 1000)));
        FakeMediaStore.add("video", file, (long) (seconds * 1000));
        return file;
    }

    /** A test picture registered in the MediaStore: left half red, right half blue. */
    public static File addPicture(String name, int width, int height) throws Exception {
        // Columns below width / 2 are red, the rest blue; for width 5 that is columns 0–1 red and
        // 2–4 blue, so blue gets the extra column when width is odd.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? 0xFFFF0000 : 0xFF0000FF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FakeMediaStore.add("images", file, 0);
        return file;
    }

    /** Length of a media file in seconds, by ffprobe. */
    public static double duration(File file) {
        // With no wrappers and no keys ffprobe prints only the number, such as "3.000000" and a
        // newline, which is trimmed before parsing.
        return Double.parseDouble(run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", file.getPath())).trim());
    }

    /** The streams of a media file, e.g. "video,audio". */
    public static String streams(File file) {
        // csv=p=0 prints one codec type per line, and those lines are joined with commas.
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", file.getPath())).trim().replace('\n', ',');
    }

    /** The frame of a video at the given second, as 0xRRGGBB pixels of its width x height. */
    public static int[] frame(File video, double atSecond, int width, int height) {
        // -ss before -i seeks the input, then one frame is written as raw rgb24 to stdout ("-").
        byte[] raw = runBytes(Arrays.asList("ffmpeg", "-v", "error", "-ss", String.valueOf(atSecond), "-i", video.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-"));
        // rgb24 uses 3 bytes per pixel, so a 320x240 frame must be 230400 bytes; a different size
        // fails here.
        assertEquals(width * height * 3, raw.length);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Masking with 0xFF undoes Java's signed bytes. For example, bytes (255, 0, 0) give
            // 0xFF0000, and pixels stay in row-major order.
            pixels[i] = (raw[3 * i] & 0xFF) << 16 | (raw[3 * i + 1] & 0xFF) << 8 | (raw[3 * i + 2] & 0xFF);
        }
        return pixels;
    }

    public static String run(List<String> command) {
        // Decodes with the platform default charset; the ffprobe output read here is numbers and
        // codec names.
        return new String(runBytes(command));
    }

    private static byte[] runBytes(List<String> command) {
        try {
            // stderr goes to the test log, and stdout is drained completely before waitFor, so a
            // full pipe cannot stall the process.
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(out);
            }
            assertEquals("exit code of " + command, 0, process.waitFor());
            return out.toByteArray();
        } catch (Exception e) {
            // Any failure, such as a missing program, becomes an AssertionError that fails the
            // test.
            throw new AssertionError(e);
        }
    }

    /** The device's MediaStore: lists the media that tests add and takes the files the app publishes. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Holds rows added by tests and rows inserted by the app in one static list; a row's
         * 1-based position is its id.
         */
        public static final List<ContentValues> rows = new ArrayList<>();

        static void add(String collection, File file, long durationMs) {
            ContentValues values = new ContentValues();
            values.put("collection", collection);
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DURATION, durationMs);
            // The id is the row's 1-based index, which openFile relies on when it subtracts 1.
            values.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            rows.add(values);
        }

        /** The files the app copied into a public collection (e.g. Movies). */
        public static List<File> published(String relativePath) {
            List<File> files = new ArrayList<>();
            for (ContentValues row : rows) {
                // Only rows inserted by the app carry RELATIVE_PATH, since add never sets it; the
                // match is an exact string comparison.
                if (relativePath.equals(row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))) {
                    files.add(new File(row.getAsString(MediaStore.MediaColumns.DATA)));
                }
            }
            return files;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow the projection exactly, and rows come newest first; selection,
            // arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = rows.size() - 1; i >= 0; i--) {
                ContentValues row = rows.get(i);
                if (uri.getPathSegments().get(1).equals(row.getAsString("collection"))) {
                    Object[] values = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        // A projected column the row lacks is returned as null.
                        values[c] = row.get(projection[c]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // Publishes into the external cache directory under RELATIVE_PATH, with the file named
            // by DISPLAY_NAME. No file is made here; openFile creates it.
            File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            row.put("collection", uri.getPathSegments().get(1));
            row.put(MediaStore.MediaColumns.DATA, new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            rows.add(row);
            // The new size equals the new row's 1-based index, which keeps ids consistent with
            // add.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            // Turns the URI id back into a list index; id 1 reads rows.get(0).
            File file = new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.DATA));
            try {
                // MODE_CREATE is always added so that writing to a row just inserted creates its
                // file.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Returns no MIME type, and delete and update below change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
