/*
 * Drives each of the four picture tools as a user would: a reset device with one generated
 * picture, HomeActivity's tool button, SelectPicActivity, the tool screen, and then the PNG files
 * the tool writes. open holds the shared route through the selection screen. tap and touch feed
 * clicks and raw touch events, and saved waits for PreserveDialog before decoding what was
 * written. Each test then checks sizes and sample pixels against the known red and blue halves of
 * the picture.
 */
package flc.ast;

import static flc.ast.AppTestSupport.assertToast;
import static flc.ast.AppTestSupport.click;
import static flc.ast.AppTestSupport.listed;
import static flc.ast.AppTestSupport.next;
import static flc.ast.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.PicFrameActivity;
import flc.ast.activity.PicNineGridActivity;
import flc.ast.activity.PicTailorActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.dialog.PreserveDialog;

import video.jiujiu.palyer.R;

/**
 * Jobs 10-13: the four picture tools, from HomeActivity's tool tab through SelectPicActivity to the
 * PNGs saved in /appPic. The picture is 300x180, left half red, right half blue.
 */
@RunWith(RobolectricTestRunner.class)
public class PicJobsTest {
    /**
     * Opaque ARGB values that the picture's halves must decode to exactly; saved PNG pixels are
     * compared against them with no tolerance.
     */
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetDevice();
        // 300 x 180 with the colour boundary at x = 150; every pixel coordinate checked below is
        // worked out from this.
        AppTestSupport.addPicture("pic.png", 300, 180);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void frameSavesThePictureInTheChosenColourAndWidth() {
        PicFrameActivity frame = open(R.id.ivToolPicFrame, PicFrameActivity.class);
        View picture = frame.findViewById(R.id.ivFrameImage);
        waitUntil("the picture", () -> ((ImageView) picture).getDrawable() != null);
        // Position 4 of the colour list is expected to be #FFCC00, which the frame pixels are
        // checked against below.
        tap(frame.findViewById(R.id.rvPicFrameColor), 4);
        click(frame, R.id.ivFrameSize);
        ((SeekBar) frame.findViewById(R.id.sbPicFrameSize)).setProgress(40);
        // Runs the layout pass that the progress change triggers; without it getLeft() would still
        // report the old inset. A progress of 40 must inset the picture by exactly 40 px.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, picture.getLeft());
        click(frame, R.id.ivPicFrameConfirm);
        Bitmap saved = saved(1)[0];
        View box = frame.findViewById(R.id.flPicFrame);
        assertEquals(box.getWidth(), saved.getWidth());
        assertEquals(box.getHeight(), saved.getHeight());
        int yellow = Color.parseColor("#FFCC00");
        int midY = saved.getHeight() / 2;
        // Points on each edge of a 40 px border: x = 39 is the last frame column on the left and
        // width - 40 the first on the right, and likewise 39 and height - 40 for top and bottom.
        for (int[] p : new int[][]{{0, 0}, {39, midY}, {saved.getWidth() - 40, midY}, {100, 39}, {100, saved.getHeight() - 40}}) {
            assertEquals("frame at " + Arrays.toString(p), yellow, saved.getPixel(p[0], p[1]));
        }
        // Just inside the border: x = 41 must be the picture's red left edge and width - 42 its
        // blue right edge.
        assertEquals(RED, saved.getPixel(41, midY));
        assertEquals(BLUE, saved.getPixel(saved.getWidth() - 42, midY));
        assertEquals(RED, saved.getPixel(60, 41));
    }

    @Test
    public void nineGridSavesNineTilesOfTheSquare() {
        PicNineGridActivity grid = open(R.id.ivToolPicNineGrid, PicNineGridActivity.class);
        CropImageView crop = grid.findViewById(R.id.cropImgView);
        waitUntil("the crop box", () -> !crop.getCropRect().isEmpty());
        // The nine-grid crop box must start square, within 0.01 px.
        assertEquals(crop.getCropRect().width(), crop.getCropRect().height(), 0.01f);
        click(grid, R.id.ivPicNineGridConfirm);
        // The tiles come back in filename order, so i % 3 is taken as the tile's column.
        Bitmap[] tiles = saved(9);
        for (int i = 0; i < 9; i++) {
            Bitmap tile = tiles[i];
            // a third of the 180 x 180 square (the box mapped back to the picture may lose a pixel)
            assertTrue("tile " + i + ": " + tile.getWidth() + "x" + tile.getHeight(),
                    Math.abs(tile.getWidth() - 60) <= 1 && Math.abs(tile.getHeight() - 60) <= 1);
            int last = tile.getWidth() - 1;
            int y = tile.getHeight() / 2;
            // the square is x 60..240 of the picture: left column red, right blue, the middle one both
            assertEquals("tile " + i, i % 3 == 2 ? BLUE : RED, tile.getPixel(1, y));
            // Tiles 1, 4 and 7 span picture x 120..180, so their left sample is red and their
            // right sample, past x = 150, is blue.
            assertEquals("tile " + i, i % 3 == 0 ? RED : BLUE, tile.getPixel(last - 1, y));
        }
    }

    @Test
    public void cropSavesTheBoxedPartOfThePicture() {
        PicTailorActivity tailor = open(R.id.ivToolPicTailor, PicTailorActivity.class);
        CropImageView crop = tailor.findViewById(R.id.cropPanel);
        waitUntil("the crop box", () -> !crop.getCropRect().isEmpty());
        // View pixels per picture pixel; for example, a 600 px wide box gives 2.0. The height
        // check confirms the box first covers the whole 300 x 180 picture.
        float scale = crop.getCropRect().width() / 300f;
        assertEquals(180 * scale, crop.getCropRect().height(), 0.5f);
        // drag the top left corner 60 x 30 picture pixels inwards
        float x = crop.getCropRect().left;
        float y = crop.getCropRect().top;
        // Down, two moves and up must each be consumed. The total move is 60 x 30 picture pixels,
        // so the box shrinks from 300 x 180 to 240 x 150.
        touch(crop, MotionEvent.ACTION_DOWN, x, y);
        touch(crop, MotionEvent.ACTION_MOVE, x + 30 * scale, y + 15 * scale);
        touch(crop, MotionEvent.ACTION_MOVE, x + 60 * scale, y + 30 * scale);
        touch(crop, MotionEvent.ACTION_UP, x + 60 * scale, y + 30 * scale);
        click(tailor, R.id.ivPicTailorConfirm);
        Bitmap saved = saved(1)[0];
        assertTrue(saved.getWidth() + "x" + saved.getHeight(),
                Math.abs(saved.getWidth() - 240) <= 1 && Math.abs(saved.getHeight() - 150) <= 1);
        // x 60..300 of the picture: red up to 150, blue after
        assertEquals(RED, saved.getPixel(88, 75));
        // Saved x 88 is picture x 148, still red; saved x 92 is picture x 152, past the boundary.
        assertEquals(BLUE, saved.getPixel(92, 75));
    }

    @Test
    public void textIsDrawnInTheChosenColourAndTheBoxClears() {
        PicTextActivity text = open(R.id.ivToolPicText, PicTextActivity.class);
        waitUntil("the picture", () -> ((ImageView) text.findViewById(R.id.ivPicTextImg)).getDrawable() != null);
        // Confirming with an empty input must be refused with a toast before any text is placed.
        click(text, R.id.ivPicTextRight);
        assertToast(text, R.string.et_video_text_tips);
        EditText input = text.findViewById(R.id.etPicText);
        input.setText("HI");
        click(text, R.id.ivPicTextRight);
        // Position 5 of the colour list is expected to be #4CD964, the green counted below.
        tap(text.findViewById(R.id.rvPicTextList), 5);
        // move the text from the centre to picture pixel (90, 60)
        TextStickerView sticker = text.findViewById(R.id.textStickerView);
        // The sticker view is taken to span the 300 px picture width, so one picture pixel is
        // scale view pixels.
        float scale = sticker.getWidth() / 300f;
        float x = sticker.textX;
        float y = sticker.textY;
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        // Moves the text point back 60 and 30 picture pixels; with scale 2, that is 120 and 60
        // view pixels.
        touch(sticker, MotionEvent.ACTION_MOVE, x - 60 * scale, y - 30 * scale);
        touch(sticker, MotionEvent.ACTION_UP, x - 60 * scale, y - 30 * scale);
        click(text, R.id.ivPicTextConfirm);
        Bitmap saved = saved(1)[0];
        assertEquals(300, saved.getWidth());
        assertEquals(180, saved.getHeight());
        int green = Color.parseColor("#4CD964");
        int near = 0;
        int far = 0;
        // Counts pixels exactly equal to the green: more than 30 must lie within 40 x 25 of (90,
        // 60), and none may lie anywhere else in the picture.
        for (int px = 0; px < 300; px++) {
            for (int py = 0; py < 180; py++) {
                if (saved.getPixel(px, py) == green) {
                    if (Math.abs(px - 90) < 40 && Math.abs(py - 60) < 25) {
                        near++;
                    } else {
                        far++;
                    }
                }
            }
        }
        assertTrue("text pixels near (90, 60): " + near, near > 30);
        assertEquals(0, far);
        // The input box must be cleared once the text is saved.
        assertEquals("", input.getText().toString());
    }

    /** Home's tool -> SelectPicActivity (confirm with none chosen refused, tap the picture, confirm) -> the tool. */
    private <T extends Activity> T open(int toolId, Class<T> screen) {
        click(home, toolId);
        SelectPicActivity select = next(SelectPicActivity.class);
        RecyclerView list = select.findViewById(R.id.rvSelectPicList);
        // Waits until the single generated picture is both in the adapter and laid out as a child,
        // so position 0 can be tapped.
        waitUntil("the pictures", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        click(select, R.id.ivSelectPicConfirm);
        assertToast(select, R.string.select_pic_tips2);
        // The refused confirm must also leave no started activity queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tap(list, 0);
        click(select, R.id.ivSelectPicConfirm);
        return next(screen);
    }

    private static void tap(RecyclerView list, int position) {
        // performClick returns true only when a click listener is set, so an item without one
        // fails here. Idling then runs whatever the click posted.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // downTime equals eventTime for every event and metaState is 0. The view must report each
        // event consumed.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        assertTrue(view.dispatchTouchEvent(event));
        // Returns the event to the pool after dispatch.
        event.recycle();
    }

    /** Waits for the PreserveDialog, then decodes the count PNGs of /appPic in the order they were named. */
    private static Bitmap[] saved(int count) {
        waitUntil("the saved dialog", () -> ShadowDialog.getLatestDialog() instanceof PreserveDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Names are sorted so multi-file output comes back in a stable order. The count must match
        // exactly, so nothing may be left in the folder from earlier in the test.
        File[] files = listed("appPic");
        Arrays.sort(files);
        assertEquals(count, files.length);
        Bitmap[] bitmaps = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            assertTrue(files[i].getName().endsWith(".png"));
            bitmaps[i] = BitmapFactory.decodeFile(files[i].getPath());
        }
        return bitmaps;
    }
}
