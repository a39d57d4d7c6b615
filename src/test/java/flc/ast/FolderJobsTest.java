/*
 * Drives the my-videos, my-pictures, vault-password and vault screens under Robolectric, opening
 * each one from HomeActivity's folder tab or building it directly. place() copies test media into
 * /appVideo, /appPic, /appAudio or /appPrivate and registers a duration for each file that is not
 * a PNG. selectDownloadEncryptDelete covers the select, select-all, download, encrypt and delete
 * flow shared by the video and picture folders. It first checks the refusals on an empty
 * selection, then the files left in the folder, the vault and the fake media store. The password
 * test goes through SetPasswordActivity, InputPasswordDialog and ChangePasswordActivity, reading
 * stored values back through SPUtils.
 */
package flc.ast;

import static flc.ast.AppTestSupport.FakeMediaStore.published;
import static flc.ast.AppTestSupport.addPicture;
import static flc.ast.AppTestSupport.addVideo;
import static flc.ast.AppTestSupport.assertToast;
import static flc.ast.AppTestSupport.click;
import static flc.ast.AppTestSupport.listed;
import static flc.ast.AppTestSupport.next;
import static flc.ast.AppTestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.activity.ChangePasswordActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyAudioActivity;
import flc.ast.activity.MyPicActivity;
import flc.ast.activity.MyPrivateActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.SeePhotoActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.dialog.InputPasswordDialog;

import video.jiujiu.palyer.R;

/** Jobs 14, 15, 17 and 18: my videos, my pictures, the vault password and the vault. */
@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest {

    @Before
    public void setUp() {
        // Runs before each test so each starts from the reset state.
        AppTestSupport.resetDevice();
    }

    @Test
    public void myVideosListPlaySelectDownloadEncryptDelete() throws Exception {
        // One 2 s clip copied twice gives two entries, so the first row must read 00:02.
        File video = addVideo("v.mp4", 2, true);
        File one = place(video, "/appVideo", "one.mp4");
        place(video, "/appVideo", "two.mp4");
        Activity my = openFolder(R.id.ivFolderVideo, MyVideoActivity.class);
        RecyclerView list = laidOut(my, R.id.rvMyVideo);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("00:02", text(list.getChildAt(0), R.id.tvSelectVideoTime));

        // The row for one.mp4 is taken at its index in listed("/appVideo"), so the list is
        // expected in that order.
        int first = Arrays.asList(listed("/appVideo")).indexOf(one);
        tapItem(my, R.id.rvMyVideo, first);
        // Tapping must open SeeVideoActivity on exactly that file.
        assertSeesVideo(one);

        // ids follow the order given on selectDownloadEncryptDelete; the three refusals are for
        // delete, encrypt and download, in that order.
        selectDownloadEncryptDelete(my, "/appVideo", "Movies", ".mp4", R.string.select_video_tips3,
                new int[]{R.id.ivMyVideoSelect, R.id.tvMyVideoSelectAll, R.id.tvMyVideoDelete, R.id.tvMyVideoEncrypt,
                        R.id.tvMyVideoDownload, R.id.rvMyVideo, R.id.flMyVideoBottom},
                R.string.delete_video_tips, R.string.select_video_encrypt_tips, R.string.video_download_tips);
    }

    @Test
    public void myPicturesListOpenSelectDownloadEncryptDelete() throws Exception {
        // A 40x20 PNG, for which place() registers no duration.
        File picture = addPicture("p.png", 40, 20);
        File one = place(picture, "/appPic", "one.png");
        place(picture, "/appPic", "two.png");
        Activity my = openFolder(R.id.ivFolderPicture, MyPicActivity.class);
        assertEquals(2, laidOut(my, R.id.rvMyPic).getAdapter().getItemCount());

        tapItem(my, R.id.rvMyPic, Arrays.asList(listed("/appPic")).indexOf(one));
        assertSeesPhoto(one);

        selectDownloadEncryptDelete(my, "/appPic", "Pictures", ".png", R.string.select_pic_tips3,
                new int[]{R.id.ivMyPicSelect, R.id.tvMyPicSelectAll, R.id.tvMyPicDelete, R.id.tvMyPicEncrypt,
                        R.id.tvMyPicDownload, R.id.rvMyPic, R.id.flMyPicBottom},
                R.string.delete_pic_tips, R.string.pic_encrypt_tips, R.string.download_pic_tips);
    }

    @Test
    public void vaultPasswordIsSetCheckedAndResetThroughTheQuestion() {
        HomeActivity home = folders();
        click(home, R.id.ivFolderPrivate);
        SetPasswordActivity set = next(SetPasswordActivity.class);
        // Each tap on the question label moves to the next entry of problem_list and wraps after
        // three: the label shows entries 0, 1 and 2, and after the third tap entry 0 again.
        String[] questions = set.getResources().getStringArray(R.array.problem_list);
        for (int i = 1; i <= 4; i++) {
            assertEquals(questions[(i - 1) % 3], text(set, R.id.tvSetPasswordProblem));
            if (i < 4) {
                click(set, R.id.tvSetPasswordProblem);
            }
        }
        // One more tap leaves entry 1 chosen, the one later stored and shown.
        click(set, R.id.tvSetPasswordProblem);
        // Confirm refuses an empty password, then an empty repeat, then an empty answer, each with
        // its own tip; the loop fills one field after each refusal.
        int[] fields = {R.id.etSetPassword, R.id.etSetPasswordAgain, R.id.etSetPasswordAnswer};
        int[] refusals = {R.string.et_passwrod_tips2, R.string.et_again_password_tips2, R.string.et_answer_tips2};
        String[] values = {"1234", "1235", "Rex"};
        for (int i = 0; i < 3; i++) {
            click(set, R.id.ivSetPasswordConfirm);
            assertToast(set, refusals[i]);
            type(set, fields[i], values[i]);
        }
        // 1234 and 1235 differ, so the mismatch is refused and nothing is stored under password.
        click(set, R.id.ivSetPasswordConfirm);
        assertToast(set, R.string.et_password_fail);
        assertEquals("", SPUtils.getInstance().getString("password", ""));
        // Once the repeat matches, confirm finishes the screen and stores the password, the chosen
        // question and the answer.
        type(set, R.id.etSetPasswordAgain, "1234");
        click(set, R.id.ivSetPasswordConfirm);
        assertTrue(set.isFinishing());
        assertEquals("1234", SPUtils.getInstance().getString("password"));
        assertEquals(questions[1], SPUtils.getInstance().getString("problem"));
        assertEquals("Rex", SPUtils.getInstance().getString("answer"));

        // A wrong password keeps the dialog open with a toast; the right one opens
        // MyPrivateActivity and closes the dialog.
        Dialog dialog = passwordDialog(home, "999");
        assertToast(home, R.string.input_password_fail);
        assertTrue(dialog.isShowing());
        type(dialog, R.id.etInputPassword, "1234");
        dialog.findViewById(R.id.ivInputPasswordConfirm).performClick();
        next(MyPrivateActivity.class);
        assertFalse(dialog.isShowing());

        // Forget opens ChangePasswordActivity with the static type 2, showing the forget title and
        // the stored question.
        passwordDialog(home, "").findViewById(R.id.tvInputPasswordForget).performClick();
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        assertEquals(2, ChangePasswordActivity.type);
        assertEquals(change.getString(R.string.forget_password_title), text(change, R.id.tvChangePasswordTitle));
        assertEquals(questions[1], text(change, R.id.tvChangePasswordProblem));
        // The same refusals on the change screen, but in the order answer, new password, repeat.
        fields = new int[]{R.id.etChangePasswordAnswer, R.id.etChangePassword, R.id.etChangePasswordAgain};
        refusals = new int[]{R.string.et_answer_tips2, R.string.et_passwrod_tips2, R.string.et_again_password_tips2};
        values = new String[]{"Max", "5678", "5679"};
        for (int i = 0; i < 3; i++) {
            click(change, R.id.ivChangePasswordConfirm);
            assertToast(change, refusals[i]);
            type(change, fields[i], values[i]);
        }
        // The wrong answer Max is refused first; with Rex, the mismatch 5678/5679 is then refused
        // and 1234 stays stored.
        click(change, R.id.ivChangePasswordConfirm);
        assertToast(change, R.string.et_answer_fail);
        type(change, R.id.etChangePasswordAnswer, "Rex");
        click(change, R.id.ivChangePasswordConfirm);
        assertToast(change, R.string.et_password_fail);
        assertEquals("1234", SPUtils.getInstance().getString("password"));
        type(change, R.id.etChangePasswordAgain, "5678");
        click(change, R.id.ivChangePasswordConfirm);
        assertTrue(change.isFinishing());
        assertEquals("5678", SPUtils.getInstance().getString("password"));
    }

    @Test
    public void vaultTabsAddOpenSelectDownloadDelete() throws Exception {
        // One video goes into the vault and one video, picture and mp3 into the ordinary folders,
        // for the add step to bring in.
        File video = addVideo("v.mp4", 2, true);
        File secret = place(video, "/appPrivate", "secret.mp4");
        place(video, "/appVideo", "mine.mp4");
        place(addPicture("p.png", 40, 20), "/appPic", "mine.png");
        // sine.mp3 is rendered at the root, and place() copies it into /appAudio with its 2 s
        // duration.
        File mp3 = new File(root(), "sine.mp3");
        AppTestSupport.run(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", "-c:a", "libmp3lame", mp3.getPath()));
        place(mp3, "/appAudio", "mine.mp3");

        // Built directly, without the password dialog; the first tab lists secret.mp4.
        MyPrivateActivity vault = Robolectric.buildActivity(MyPrivateActivity.class).setup().get();
        assertEquals(1, laidOut(vault, R.id.rvMyPrivateVideo).getAdapter().getItemCount());
        tapItem(vault, R.id.rvMyPrivateVideo, 0);
        assertSeesVideo(secret);

        // Parallel arrays indexed by tab t: 0 video, 1 picture, 2 audio.
        int[] tabs = {R.id.ivMyPrivateVideo, R.id.ivMyPrivatePic, R.id.ivMyPrivateAudio};
        int[] lists = {R.id.rvMyPrivateVideo, R.id.rvMyPrivatePic, R.id.rvMyPrivateAudio};
        Class<?>[] adds = {MyVideoActivity.class, MyPicActivity.class, MyAudioActivity.class};
        int[][] addIds = {{R.id.ivMyVideoSelect, R.id.tvMyVideoSelectAll, R.id.tvMyVideoEncrypt},
                {R.id.ivMyPicSelect, R.id.tvMyPicSelectAll, R.id.tvMyPicEncrypt},
                {R.id.ivMyAudioSelect, R.id.tvMyAudioSelectAll, R.id.tvMyAudioEncrypt}};
        int[] selectRefusals = {R.string.select_video_tips3, R.string.select_pic_tips3, R.string.select_audio_tips};
        int[] deleteRefusals = {R.string.delete_video_tips, R.string.delete_pic_tips, R.string.delete_audio_tips};
        int[] downloadRefusals = {R.string.video_download_tips, R.string.download_pic_tips, R.string.audio_download_tips};
        String[] exts = {".mp4", ".png", ".mp3"};
        String[] collections = {"Movies", "Pictures", "Music"};
        for (int t = 0; t < 3; t++) {
            click(vault, tabs[t]);
            // Only the video tab starts with an entry; the picture and audio tabs start empty,
            // show ivNoData and refuse select.
            int before = t == 0 ? 1 : 0;
            assertEquals(before == 0, vault.findViewById(R.id.ivNoData).isShown());
            if (before == 0) {
                click(vault, R.id.ivMyPrivateSelect);
                assertToast(vault, selectRefusals[t]);
            }
            // Add opens the matching folder screen, where select, select all and encrypt put its
            // one file into the vault.
            click(vault, R.id.ivMyPrivateAdd);
            @SuppressWarnings("unchecked")
            Activity add = next((Class<? extends Activity>) adds[t]);
            for (int id : addIds[t]) {
                click(add, id);
            }
            // The add screen's result is handed back by hand; the tab then lists before+1 entries
            // and the vault holds before+1 files of that extension.
            shadowOf(vault).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            assertEquals(before + 1, laidOut(vault, lists[t]).getAdapter().getItemCount());
            assertEquals(before + 1, privateFiles(exts[t]));
            assertTrue(vault.findViewById(lists[t]).isShown());
            assertFalse(vault.findViewById(R.id.ivNoData).isShown());

            // A picture row opens SeePhotoActivity; an audio row starts the vault's own
            // mMediaPlayer, read by reflection.
            if (t == 1) {
                tapItem(vault, lists[t], 0);
                assertSeesPhoto(Arrays.stream(listed("/appPrivate")).filter(f -> f.getName().endsWith(".png")).findFirst().get());
            } else if (t == 2) {
                tapItem(vault, lists[t], 0);
                Field player = MyPrivateActivity.class.getDeclaredField("mMediaPlayer");
                player.setAccessible(true);
                assertTrue(((MediaPlayer) player.get(vault)).isPlaying());
            }

            // With nothing selected, delete and download are refused; after select all, download
            // publishes every entry to the tab's collection and delete empties the vault of that
            // extension.
            click(vault, R.id.ivMyPrivateSelect);
            assertTrue(vault.findViewById(R.id.flMyPrivateBottom).isShown());
            click(vault, R.id.tvMyPrivateDelete);
            assertToast(vault, deleteRefusals[t]);
            click(vault, R.id.tvMyPrivateDownload);
            assertToast(vault, downloadRefusals[t]);
            click(vault, R.id.tvMyPrivateSelectAll);
            click(vault, R.id.tvMyPrivateDownload);
            assertEquals(before + 1, published(collections[t]).size());
            click(vault, R.id.tvMyPrivateDelete);
            assertEquals(0, privateFiles(exts[t]));
            assertTrue(vault.findViewById(R.id.ivNoData).isShown());
        }
    }

    /** The shared part of jobs 14 and 15. ids: select, select all, delete, encrypt, download, list, bottom bar. */
    private static void selectDownloadEncryptDelete(Activity my, String folder, String collection, String ext,
                                                    int selectRefusal, int[] ids, int... refusals) throws Exception {
        // Entering select mode shows the bottom bar, ids[6].
        click(my, ids[0]);
        assertTrue(my.findViewById(ids[6]).isShown());
        // With nothing selected, delete, encrypt and download refuse with refusals[0], [1] and
        // [2].
        for (int i = 0; i < 3; i++) {
            click(my, ids[2 + i]);
            assertToast(my, refusals[i]);
        }
        // Select all toggles its label to cancel and back, leaving nothing selected, so download
        // is refused again.
        click(my, ids[1]);
        assertEquals(my.getString(R.string.cancel_select_all_name), text(my, ids[1]));
        click(my, ids[1]);
        assertEquals(my.getString(R.string.select_all_name), text(my, ids[1]));
        click(my, ids[4]);
        assertToast(my, refusals[2]);

        // Tapping row 0 in select mode selects it; download then publishes one copy whose bytes
        // equal listed(folder)[0], since Files.mismatch returns -1 for identical contents.
        tapItem(my, ids[5], 0);
        click(my, ids[4]);
        assertEquals(1, published(collection).size());
        assertEquals(-1, Files.mismatch(listed(folder)[0].toPath(), published(collection).get(0).toPath()));

        // Select all then encrypt copies both files into /appPrivate; both come from one source,
        // so the first vault file matches byte for byte.
        click(my, ids[1]);
        click(my, ids[3]);
        assertEquals(2, privateFiles(ext));
        assertEquals(-1, Files.mismatch(listed(folder)[0].toPath(), listed("/appPrivate")[0].toPath()));

        // Delete with everything still selected empties the folder; select is then refused with
        // selectRefusal.
        click(my, ids[2]);
        assertEquals(0, listed(folder).length);
        assertTrue(my.findViewById(R.id.ivNoData).isShown());
        click(my, ids[0]);
        assertToast(my, selectRefusal);
    }

    private static void assertSeesVideo(File file) {
        // The player must show the file name as its title, load the path into its first child
        // VideoView and start it.
        SeeVideoActivity see = next(SeeVideoActivity.class);
        StandardGSYVideoPlayer player = see.findViewById(R.id.videoPlayer);
        assertEquals(file.getName(), player.getTitleTextView().getText().toString());
        assertTrue(player.getTitleTextView().isShown() && player.getBackButton().isShown());
        ShadowVideoView video = shadowOf((VideoView) player.getChildAt(0));
        assertEquals(file.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Fullscreen requests landscape; back finishes the screen.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, see.getRequestedOrientation());
        player.getBackButton().performClick();
        assertTrue(see.isFinishing());
    }

    private static void assertSeesPhoto(File file) {
        SeePhotoActivity see = next(SeePhotoActivity.class);
        // The path reaches the screen through the static seePhotoFile, and the test waits until
        // the image view has a drawable.
        assertEquals(file.getPath(), SeePhotoActivity.seePhotoFile);
        AppTestSupport.waitUntil("the picture", () -> ((ImageView) see.findViewById(R.id.ivSeePhotoImg)).getDrawable() != null);
        click(see, R.id.ivSeePhotoBack);
        assertTrue(see.isFinishing());
    }

    /** A copy of a test file in one of the app's folders, with its duration known to the retriever. */
    private static File place(File source, String folder, String name) throws Exception {
        File file = new File(root(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // Files.copy throws if the target exists, so each name can be placed only once per test.
        Files.copy(source.toPath(), file.toPath());
        if (!name.endsWith(".png")) {
            // Durations are rounded to ms: 2.0 s registers 2000.
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(Math.round(AppTestSupport.duration(file) * 1000)));
        }
        return file;
    }

    private static int privateFiles(String ext) {
        // Counts vault files by extension, since the vault holds every media kind.
        return (int) Arrays.stream(listed("/appPrivate")).filter(f -> f.getName().endsWith(ext)).count();
    }

    private static HomeActivity folders() {
        // Each call builds a new HomeActivity and switches it to the folder tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tvHomeFolder);
        return home;
    }

    private static <T extends Activity> T openFolder(int button, Class<T> screen) {
        click(folders(), button);
        return next(screen);
    }

    private static Dialog passwordDialog(HomeActivity home, String password) {
        // Once a password is stored, the vault button shows InputPasswordDialog; the password is
        // typed and confirmed, and the dialog is returned so callers can check whether it closed.
        click(home, R.id.ivFolderPrivate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputPasswordDialog && dialog.isShowing());
        type(dialog, R.id.etInputPassword, password);
        dialog.findViewById(R.id.ivInputPasswordConfirm).performClick();
        return dialog;
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // An exact 720x1280 layout, so view holders exist for the rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static void tapItem(Activity activity, int listId, int position) {
        assertTrue(laidOut(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick());
        // Idles so work posted by the click runs before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        // Looks inside a row view rather than the whole screen.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }
}
