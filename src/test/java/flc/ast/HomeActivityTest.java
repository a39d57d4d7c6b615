/*
 * Starts HomeActivity on a reset device, then checks what its first screen shows and where each
 * button sends the user. setUp builds a fresh activity for every test. The first test walks the
 * visible view tree for its texts and renders the window to a PNG. The second clicks every tool
 * and folder button in turn, reading the static type field the selection screen keeps, or the next
 * started activity, after each click.
 */
package flc.ast;

import static flc.ast.AppTestSupport.click;
import static flc.ast.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyAudioActivity;
import flc.ast.activity.MyPicActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.dialog.InputPasswordDialog;

import com.blankj.utilcode.util.SPUtils;

import video.jiujiu.palyer.R;

/**
 * The start: HomeActivity as the launcher starts it, its two tabs and where each of its buttons leads.
 * Run alone (see the README), it also prints the texts on the screen and draws it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Rebuilt before every test, so clicks in one test never see the state another test left
     * behind.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.resetDevice();
        // setup() runs the activity through create, start, resume and visible, so the views are
        // laid out and isShown() can be true.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsTheToolsAndDrawsTheScreen() throws Exception {
        View screen = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("HomeActivity shows:" + texts);
        // The bitmap takes the decor view's laid-out size. FileOutputStream below throws if the
        // target directory does not exist.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The joined text is the failure message, so a failing run lists every text that was
        // visible.
        assertTrue(texts.toString(), texts.indexOf(home.getString(R.string.home_video_filter)) >= 0);
        assertTrue(home.findViewById(R.id.ivToolAudioExtract).isShown());
    }

    @Test
    public void everyButtonOpensItsScreen() {
        // Order matters: the tool at index i must set selectVideoType to i + 1, so the text tool
        // at index 5 gives 6.
        int[] videoTools = {R.id.tvHomeVideoFilter, R.id.tvHomeVideoSticker, R.id.tvHomeVideoTailor,
                R.id.tvHomeVideoInverted, R.id.tvHomeVideoSpeed, R.id.tvHomeVideoText};
        for (int i = 0; i < videoTools.length; i++) {
            click(home, videoTools[i]);
            next(SelectVideoActivity.class);
            // selectVideoType is static, so it is read right after each click, before the next
            // button overwrites it.
            assertEquals(i + 1, SelectVideoActivity.selectVideoType);
        }
        click(home, R.id.ivToolAudioExtract);
        next(SelectVideoActivity.class);
        // The two audio tools use 10 and 11 rather than following on from 6.
        assertEquals(10, SelectVideoActivity.selectVideoType);
        click(home, R.id.ivToolAudioMix);
        next(SelectVideoActivity.class);
        assertEquals(11, SelectVideoActivity.selectVideoType);
        int[] picTools = {R.id.ivToolPicFrame, R.id.ivToolPicNineGrid, R.id.ivToolPicTailor, R.id.ivToolPicText};
        for (int i = 0; i < picTools.length; i++) {
            click(home, picTools[i]);
            next(SelectPicActivity.class);
            assertEquals(i + 1, SelectPicActivity.selectPicType);
        }

        // The folder buttons are only shown after switching to the folder tab.
        click(home, R.id.tvHomeFolder);
        assertTrue(home.findViewById(R.id.ivFolderVideo).isShown());
        click(home, R.id.ivFolderVideo);
        next(MyVideoActivity.class);
        click(home, R.id.ivFolderPicture);
        next(MyPicActivity.class);
        click(home, R.id.ivFolderAudio);
        next(MyAudioActivity.class);
        // With no stored password the private folder leads to SetPasswordActivity. Once a value is
        // stored under the key "password", the same button opens InputPasswordDialog instead of
        // starting an activity.
        click(home, R.id.ivFolderPrivate);
        next(SetPasswordActivity.class);
        SPUtils.getInstance().put("password", "1234");
        click(home, R.id.ivFolderPrivate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InputPasswordDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first walk that appends each shown TextView with non-empty text on its own indented
     * line. Buttons and EditTexts count too, since they extend TextView.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
