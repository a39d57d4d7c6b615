/*
 * Runs each video tool end to end on generated clips: a fresh HomeActivity, the tool button,
 * SelectVideoActivity, the tool screen, and the file that lands in /appVideo. The output's length,
 * streams and decoded frames are compared with the input. open is the shared route and also
 * prepares the tool's video view with the clip's size and length; tap and drag drive lists and
 * touch targets, and idle advances the main looper. saved waits for PreserveDialog and returns the
 * single output, while diff and close compare packed RGB pixels.
 */
package flc.ast;

import static flc.ast.AppTestSupport.addVideo;
import static flc.ast.AppTestSupport.assertToast;
import static flc.ast.AppTestSupport.click;
import static flc.ast.AppTestSupport.duration;
import static flc.ast.AppTestSupport.frame;
import static flc.ast.AppTestSupport.listed;
import static flc.ast.AppTestSupport.next;
import static flc.ast.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoInvertedActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoTailorActivity;
import flc.ast.activity.VideoTextActivity;
import flc.ast.dialog.PreserveDialog;

import video.jiujiu.palyer.R;

/**
 * Jobs 2 to 7: each video tool from HomeActivity through SelectVideoActivity to a saved file in
 * /appVideo, checked with ffprobe and its frames; and the refusals the tools rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Size that clips are decoded at and that the video view is prepared with. Frame arrays are
     * row-major, so pixel (x, y) is at index y * W + x.
     */
    private static final int W = 320;
    private static final int H = 240;

    @Before
    public void setUp() {
        // saved() expects exactly one file in /appVideo, so each test starts from this reset.
        AppTestSupport.resetDevice();
    }

    @Test
    public void filterSavesANegatedCopy() {
        File in = addVideo("in.mp4", 2, true);
        VideoFilterActivity screen = open(R.id.tvHomeVideoFilter, VideoFilterActivity.class, in);
        // Position 1 of the filter list is expected to negate colours, which the frame check below
        // tests.
        tap(screen, R.id.rvVideoFilter, 1);
        int[] before = frame(in, 1, W, H);
        int[] after = frame(saved(screen, R.id.ivVideoFilterConfirm), 1, W, H);
        int[] negated = new int[before.length];
        for (int i = 0; i < before.length; i++) {
            // Each of the low three bytes becomes 255 minus itself with no borrow between them, so
            // 0x102030 gives 0xEFDFCF. diff reads only those bytes.
            negated[i] = 0xFFFFFF - before[i];
        }
        // The mean per-channel difference must be under 15 from the negated frame and over 60 from
        // the original, so an unfiltered copy fails.
        assertTrue(diff(after, negated) + " " + diff(after, before), diff(after, negated) < 15 && diff(after, before) > 60);
    }

    @Test
    public void stickerIsDrawnWherePlaced() {
        File in = addVideo("in.mp4", 2, false);
        VideoStickerActivity screen = open(R.id.tvHomeVideoSticker, VideoStickerActivity.class, in);
        tap(screen, R.id.rvVideoSticker, 4);
        StickerView stickers = screen.findViewById(R.id.stickerView);
        // Takes the first value from getBank() after the tap.
        com.stark.imgedit.view.a item = stickers.getBank().values().iterator().next();
        float x = item.b.centerX();
        float y = item.b.centerY();
        // Drags from that point 80 px left and 50 px up, passing through a midpoint move.
        drag(stickers, x, y, x - 80, y - 50);
        // Colour at the middle of item.bitmap, with alpha masked off since close() compares only
        // the three colour bytes.
        int color = item.bitmap.getPixel(item.bitmap.getWidth() / 2, item.bitmap.getHeight() / 2) & 0xFFFFFF;
        View video = screen.findViewById(R.id.videoView);
        // Maps the point from view to video pixels, treating the frame as scaled to fit and
        // centred. For example, a 640 x 400 view gives scale min(2, 1.667) = 1.667, a drawn width
        // of 533 and a left offset of 53, so view x 213 maps to video x 96.
        float scale = Math.min(video.getWidth() / (float) W, video.getHeight() / (float) H);
        int vx = Math.round((item.b.centerX() - (video.getWidth() - W * scale) / 2) / scale);
        int vy = Math.round((item.b.centerY() - (video.getHeight() - H * scale) / 2) / scale);
        // The placed point must lie in the upper-left quarter of the frame, away from its edges.
        assertTrue(vx + "," + vy, vx > 20 && vx < W / 2 && vy > 10 && vy < H / 2);
        int[] before = frame(in, 1, W, H);
        int[] after = frame(saved(screen, R.id.ivVideoStickerConfirm), 1, W, H);
        // the pixels that took the sticker's colour are centred where the sticker was placed
        long n = 0, sx = 0, sy = 0;
        for (int i = 0; i < after.length; i++) {
            // Counts pixels that took the sticker's colour and lacked it before, and sums their
            // coordinates to find their centroid.
            if (close(after[i], color, 30) && !close(before[i], color, 30)) {
                n++;
                sx += i % W;
                sy += i / W;
            }
        }
        // Keeps the message's division defined when nothing matched; the n > 1000 check still
        // fails in that case.
        n = Math.max(n, 1);
        assertTrue(n + " at " + sx / n + "," + sy / n + " not " + vx + "," + vy,
                n > 1000 && Math.abs(sx / n - vx) < 4 && Math.abs(sy / n - vy) < 4);
    }

    @Test
    public void trimKeepsTheRangeBetweenTheSliders() {
        File in = addVideo("in.mp4", 4, true);
        VideoTailorActivity screen = open(R.id.tvHomeVideoTailor, VideoTailorActivity.class, in);
        View track = screen.findViewById(R.id.bottomTrackView);
        int w = track.getWidth();
        int y = track.getHeight() / 2;
        // Moves the left handle, starting 8 px in, a quarter of the track to the right, and the
        // right handle a quarter to the left. A 4 s clip then keeps 1 s to 3 s: 2.0 s long,
        // starting at the input's 1 s frame.
        drag(track, 8, y, 8 + w / 4f, y);
        drag(track, w - 8, y, w - 8 - w / 4f, y);
        File out = saved(screen, R.id.ivVideoTailorConfirm);
        assertEquals(2.0, duration(out), 0.1);
        int[] first = frame(out, 0, W, H);
        // 6 is a mean per-channel difference. The first output frame must match the input at 1 s
        // and differ from the input's first frame.
        assertTrue(diff(first, frame(in, 1, W, H)) < 6 && diff(first, frame(in, 0, W, H)) > 6);
    }

    @Test
    public void reverseKeepsTheDurationAndStartsWithTheLastFrame() {
        File in = addVideo("in.mp4", 3, true);
        VideoInvertedActivity screen = open(R.id.tvHomeVideoInverted, VideoInvertedActivity.class, in);
        // Starts the reversal; the wait ends once a dialog has been shown and has closed again.
        click(screen, R.id.ivVideoInvertedStatus);
        waitUntil("reversed", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        File out = saved(screen, R.id.ivVideoInvertedConfirm);
        assertEquals(duration(in), duration(out), 0.1);
        assertEquals("video,audio", AppTestSupport.streams(out));
        int[] first = frame(out, 0, W, H);
        // The first output frame must match the input near its end, at 2.96 s of 3 s, and not its
        // start.
        assertTrue(diff(first, frame(in, 2.96, W, H)) < 6 && diff(first, frame(in, 0, W, H)) > 6);
    }

    @Test
    public void speedTwiceHalvesTheDuration() {
        File in = addVideo("in.mp4", 4, true);
        VideoSpeedActivity screen = open(R.id.tvHomeVideoSpeed, VideoSpeedActivity.class, in);
        // Position 4 of the speed list is expected to be 2x: a 4 s clip must come out 2.0 s long,
        // within 0.15 s.
        tap(screen, R.id.rvVideoSpeed, 4);
        assertEquals(2.0, duration(saved(screen, R.id.ivVideoSpeedConfirm)), 0.15);
    }

    @Test
    public void textIsDrawnInTheChosenColour() {
        File in = addVideo("in.mp4", 2, false);
        VideoTextActivity screen = open(R.id.tvHomeVideoText, VideoTextActivity.class, in);
        ((EditText) screen.findViewById(R.id.etVideoTextContent)).setText("HELLO");
        // Confirms the text before its colour is chosen.
        click(screen, R.id.ivVideoTextRight);
        // Position 6 is expected to be #007AFF, the colour searched for below.
        tap(screen, R.id.rvVideoText, 6);
        TextStickerView text = screen.findViewById(R.id.txtStickerView);
        // Scales the text point straight from view to video pixels with no offset; for example,
        // textX 320 in a 640 px wide view gives x 160.
        int x = Math.round(text.textX * W / text.getWidth());
        int y = Math.round(text.textY * H / text.getHeight());
        int color = Color.parseColor("#007AFF") & 0xFFFFFF;
        int[] before = frame(in, 1, W, H);
        File out = saved(screen, R.id.ivVideoTextConfirm);
        int[] after = frame(out, 1, W, H);
        // After the screen is destroyed, the saved video must still exist and no image folder may
        // remain under the device root.
        screen.onDestroy();
        assertTrue(out.exists() && !new File(AppTestSupport.root(), "image").exists());
        int had = 0;
        int has = 0;
        // Searches 81 x 25 pixels around the text point in the frames at 1 s. The colour must
        // appear in over 100 pixels after saving, and in more than five times as many as before.
        for (int i = x - 40; i <= x + 40; i++) {
            for (int j = y - 12; j <= y + 12; j++) {
                had += close(before[j * W + i], color, 40) ? 1 : 0;
                has += close(after[j * W + i], color, 40) ? 1 : 0;
            }
        }
        assertTrue(had + " -> " + has, has > 100 && has > 5 * had);
    }

    @Test
    public void refusesWhatTheToolsCannotDo() {
        // A single 3 s clip; the first step confirms the selection without tapping any item.
        addVideo("long.mp4", 3, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tvHomeVideoFilter);
        SelectVideoActivity select = next(SelectVideoActivity.class);
        click(select, R.id.ivSelectVideoConfirm);
        assertToast(select, R.string.select_video_tips2);

        // A null video skips the duration label check and prepares the player with 1000 ms.
        VideoStickerActivity sticker = open(R.id.tvHomeVideoSticker, VideoStickerActivity.class, null);
        // Each confirm comes before the input it needs: no sticker chosen, sliders untouched, text
        // empty.
        click(sticker, R.id.ivVideoStickerConfirm);
        assertToast(sticker, R.string.select_sticker_tips);
        VideoTailorActivity tailor = open(R.id.tvHomeVideoTailor, VideoTailorActivity.class, null);
        click(tailor, R.id.ivVideoTailorConfirm);
        assertToast(tailor, R.string.video_tailor_tips);
        VideoTextActivity text = open(R.id.tvHomeVideoText, VideoTextActivity.class, null);
        click(text, R.id.ivVideoTextRight);
        assertToast(text, R.string.et_video_text_tips);

        // short.mp4 is newer, so open taps it at position 0. At 1 s it is shorter than the two
        // seconds the reversal needs.
        addVideo("short.mp4", 1, false);
        VideoInvertedActivity inverted = open(R.id.tvHomeVideoInverted, VideoInvertedActivity.class, null);
        click(inverted, R.id.ivVideoInvertedStatus);
        // This toast is compared as literal text rather than by resource id.
        assertEquals("请选择两秒钟以上的视频进行倒放", AppTestSupport.lastToast());
        click(inverted, R.id.ivVideoInvertedConfirm);
        // Without a finished reversal there is nothing to save.
        assertToast(inverted, R.string.video_inverted_tips);
        idle();
        // nothing refused started any work
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, listed("/appVideo").length + listed("/work/video").length);
    }

    @Test
    public void failedSavesAndReversalsAreNotShownAsDone() throws Exception {
        File in = addVideo("in.mp4", 3, true);
        // A plain file now holds the appVideo path, so outputs cannot be written there; both saves
        // below must report preserve_fail.
        assertTrue(new File(AppTestSupport.root(), "appVideo").createNewFile());
        VideoTailorActivity tailor = open(R.id.tvHomeVideoTailor, VideoTailorActivity.class, in);
        View track = tailor.findViewById(R.id.bottomTrackView);
        // Moving one handle is enough to get past the untouched-sliders refusal.
        drag(track, 8, track.getHeight() / 2f, 8 + track.getWidth() / 4f, track.getHeight() / 2f);
        notSaved(tailor, R.id.ivVideoTailorConfirm);
        VideoInvertedActivity inverted = open(R.id.tvHomeVideoInverted, VideoInvertedActivity.class, in);
        click(inverted, R.id.ivVideoInvertedStatus);
        waitUntil("reversed", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        notSaved(inverted, R.id.ivVideoInvertedConfirm);

        // 4096 zero bytes replace the clip, so it can no longer be probed for a duration, and open
        // is given null.
        java.nio.file.Files.write(in.toPath(), new byte[4096]);
        VideoInvertedActivity broken = open(R.id.tvHomeVideoInverted, VideoInvertedActivity.class, null);
        click(broken, R.id.ivVideoInvertedStatus);
        // The failed reversal is detected by the last toast becoming the video_inverted_loading
        // text.
        waitUntil("the failed reversal", () -> broken.getString(R.string.video_inverted_loading).equals(AppTestSupport.lastToast()));
        click(broken, R.id.ivVideoInvertedConfirm);
        // With the reversal failed, confirm is refused just as when nothing was reversed.
        assertToast(broken, R.string.video_inverted_tips);
    }

    /** Confirms while /appVideo cannot be written: the failure is told and no PreserveDialog shows. */
    private static void notSaved(Activity screen, int confirmId) {
        // Clears earlier toasts so an older preserve_fail cannot satisfy the wait.
        ShadowToast.reset();
        click(screen, confirmId);
        waitUntil("the failed save", () -> screen.getString(R.string.preserve_fail).equals(AppTestSupport.lastToast()));
        // The latest dialog may be null or some other dialog, but not PreserveDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PreserveDialog);
    }

    /** Home -> the tool -> SelectVideoActivity: taps the newest video, confirms, and prepares the tool's player. */
    private static <T extends Activity> T open(int tool, Class<T> screenClass, File video) {
        // A new HomeActivity is built on every call, so a test can open several tools in turn.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, tool);
        SelectVideoActivity select = next(SelectVideoActivity.class);
        // Position 0 is taken as the newest video.
        tap(select, R.id.rvSelectVideoList, 0);
        if (video != null) {
            TextView time = ((RecyclerView) select.findViewById(R.id.rvSelectVideoList)).getChildAt(0).findViewById(R.id.tvSelectVideoTime);
            // The list must label the clip in minutes and seconds; for example, a 2.0 s clip shows
            // 00:02. The format holds only for clips under a minute.
            assertEquals(String.format("00:%02d", Math.round(duration(video))), time.getText().toString());
        }
        click(select, R.id.ivSelectVideoConfirm);
        T screen = next(screenClass);
        // The player is prepared with the clip's probed length in ms, so 2.0 s gives 2000, or 1000
        // when no file is given.
        int ms = video == null ? 1000 : (int) (duration(video) * 1000);
        AppTestSupport.prepare(screen.findViewById(R.id.videoView), W, H, ms);
        idle();
        return screen;
    }

    /** Taps the list's item at this position as a finger would. */
    private static void tap(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Idles inside the condition so the list can lay out between checks; the holder is null
        // until the item is laid out.
        waitUntil("list item " + position, () -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // performClick returns true only when the item has a click listener.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
        idle();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Only the down event must be consumed, since otherwise the view receives no further
        // events of the gesture. The midpoint move and the up follow 10 ms apart.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0)));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** Confirms, waits for the PreserveDialog, and returns the one new file in /appVideo. */
    private static File saved(Activity screen, int confirmId) {
        click(screen, confirmId);
        waitUntil("the saved video", () -> ShadowDialog.getLatestDialog() instanceof PreserveDialog
                && ShadowDialog.getLatestDialog().isShowing());
        File[] files = listed("/appVideo");
        // Exactly one output is expected, so /appVideo must hold nothing else.
        assertEquals(1, files.length);
        return files[0];
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Mean difference per colour channel (0..255) of two frames. */
    private static double diff(int[] a, int[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            // s = 0, 8 and 16 read blue, green and red, and alpha is ignored. b must be at least
            // as long as a.
            for (int s = 0; s <= 16; s += 8) {
                sum += Math.abs((a[i] >> s & 0xFF) - (b[i] >> s & 0xFF));
            }
        }
        // For example, two pixels that differ by 30 in one channel only give 60 / 6 = 10.
        return sum / (3.0 * a.length);
    }

    private static boolean close(int a, int b, int tolerance) {
        for (int s = 0; s <= 16; s += 8) {
            // All three colour bytes must be within tolerance; alpha is ignored.
            if (Math.abs((a >> s & 0xFF) - (b >> s & 0xFF)) > tolerance) {
                return false;
            }
        }
        return true;
    }
}
