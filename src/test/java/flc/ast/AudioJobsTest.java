/*
 * Drives the audio extract, audio mix and my-audio screens end to end under Robolectric, starting
 * from HomeActivity and moving through SelectVideoActivity, AudioExtractActivity, AudioMixActivity
 * and MyAudioActivity the way a user taps through them. The files each screen writes are then
 * checked for stream type, duration and size. Tracks made by mp3() are rendered with ffmpeg, and
 * their durations are registered with ShadowMediaMetadataRetriever so the screens see real
 * lengths. The helpers read the private fields mDialog and mMediaPlayer by reflection. They lay
 * out each RecyclerView at a fixed size so its view holders exist, and they idle the main looper
 * after taps so posted work runs before assertions.
 */
package flc.ast;

import static flc.ast.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.AudioExtractActivity;
import flc.ast.activity.AudioMixActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyAudioActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.dialog.PreserveDialog;
import video.jiujiu.palyer.R;

/** Jobs 8, 9 and 16: audio extract, audio mix and my audio, from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {

    /**
     * Home screen built fresh for each test; every job here starts with a click on it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Runs before HomeActivity is created, so the screen starts from the reset state rather
        // than from one left by an earlier test.
        resetDevice();
        // setup() drives create, start and resume, so the home screen's views are ready for
        // click().
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void extractsTheVideosAudioPlaysItAndSavesItToAppAudio() {
        // The clip's 3 seconds are what the extracted audio, the end time label and the seek bar
        // maximum are checked against below.
        File video = addVideo("clip.mp4", 3, true);
        click(home, R.id.ivToolAudioExtract);
        choose(next(SelectVideoActivity.class), video);
        // Builds the extract screen from the intent SelectVideoActivity left on the application,
        // so it gets the same extras a real launch would carry.
        ActivityController<AudioExtractActivity> controller = started(AudioExtractActivity.class);
        AudioExtractActivity extract = controller.get();
        // Blocks until the extracted file exists under work/audio, then returns it.
        File result = shown(extract);
        assertEquals("audio", streams(result));
        assertEquals(3, duration(result), 0.15);
        assertEquals(extract.getString(R.string.audio_extract_title), text(extract, R.id.tvAudioExtractTitle));

        ImageView play = extract.findViewById(R.id.ivAudioExtractPlay);
        // Right after setup the play icon is aazant and the end label reads 00:03, taken from the
        // 3 s track.
        assertEquals(R.drawable.aazant, drawn(play));
        assertEquals("00:03", text(extract, R.id.tvAudioExtractEndTime));
        // Advancing the looper 1.1 s lets the screen's periodic updates run, so the start label
        // reaches 00:01 and the seek bar about 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", text(extract, R.id.tvAudioExtractStartTime));
        SeekBar seekBar = extract.findViewById(R.id.sbAudioExtract);
        // The maximum is the duration in milliseconds: a 3.0 s track gives about 3000, within 1.
        assertEquals(duration(result) * 1000, seekBar.getMax(), 1);
        assertEquals(1000, seekBar.getProgress(), 100);
        // After this click the icon is aabf, and another 1.1 s leaves the label at 00:01, so the
        // position does not move in this state.
        click(extract, R.id.ivAudioExtractPlay);
        assertEquals(R.drawable.aabf, drawn(play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", text(extract, R.id.tvAudioExtractStartTime));
        // A second click restores aazant.
        click(extract, R.id.ivAudioExtractPlay);
        assertEquals(R.drawable.aazant, drawn(play));

        // The saved copy must still be an audio-only file of about 3 s.
        File saved = save(extract);
        assertEquals("audio", streams(saved));
        assertEquals(3, duration(saved), 0.15);

        click(extract, R.id.ivAudioExtractBack);
        assertTrue(extract.isFinishing());
        // Destroying the screen after back must remove the work/audio folder while the copy saved
        // in appAudio remains.
        controller.pause().stop().destroy();
        assertFalse(new File(root(), "work/audio").exists());
        assertTrue(saved.exists());
    }

    @Test
    public void mixesTheChosenVideosAudioIntoOneTrackAsLongAsTheLongest() {
        // Clips of 2 s and 4 s: the mixed result must last as long as the longer one, 4 s.
        File first = addVideo("short.mp4", 2, true);
        File second = addVideo("long.mp4", 4, true);
        click(home, R.id.ivToolAudioMix);
        choose(next(SelectVideoActivity.class), first);
        AudioMixActivity mix = next(AudioMixActivity.class);
        // The mix screen fills its list with the first chosen video's audio only after setup,
        // hence the wait for one row.
        waitUntil("the first track", () -> rows(mix, R.id.rvAudioMix) == 1);
        // as on a device, a start() that the player's state does not allow fails
        shadowOf(player(mix)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Row names are file names under work/audio, and the first row holds the 2 s clip's audio.
        String firstTrack = ((TextView) row(mix, R.id.rvAudioMix, 0).findViewById(R.id.tvAudioMixName)).getText().toString();
        assertEquals(2, duration(new File(root(), "work/audio/" + firstTrack)), 0.15);
        // Deleting the only track is refused with a tip and the row stays.
        tap(row(mix, R.id.rvAudioMix, 0), R.id.ivAudioMixDelete);
        assertToast(mix, R.string.audio_mix_delete_tips);
        assertEquals(1, rows(mix, R.id.rvAudioMix));
        // Confirming with a single track is refused too, and no screen is started.
        click(mix, R.id.ivAudioMixConfirm);
        assertToast(mix, R.string.audio_mix_tips2);
        assertNull(shadowOf(home).getNextStartedActivity());

        // add() appends the 4 s clip's audio as row 1.
        add(mix, second);
        ImageView play = row(mix, R.id.rvAudioMix, 1).findViewById(R.id.ivAudioMixPlay);
        // Tapping a row's play icon starts the screen's MediaPlayer and shows aazantin; tapping
        // again pauses it and shows aabof.
        tap(play);
        assertEquals(R.drawable.aazantin, drawn(play));
        assertTrue(player(mix).isPlaying());
        tap(play);
        assertEquals(R.drawable.aabof, drawn(play));
        assertFalse(player(mix).isPlaying());

        // Row 1 is playing when row 0 is deleted: with two tracks the delete succeeds, removes the
        // file and stops playback.
        tap(play);
        tap(row(mix, R.id.rvAudioMix, 0), R.id.ivAudioMixDelete);
        assertToast(mix, R.string.delete_success);
        assertFalse(new File(root(), "work/audio/" + firstTrack).exists());
        assertEquals(1, rows(mix, R.id.rvAudioMix));
        assertFalse(player(mix).isPlaying());
        // The old row 1 now sits at position 0 and must show the stopped icon, so the playing mark
        // does not stay on a shifted position.
        play = row(mix, R.id.rvAudioMix, 0).findViewById(R.id.ivAudioMixPlay);
        assertEquals(R.drawable.aabof, drawn(play));
        tap(play);
        assertEquals(R.drawable.aazantin, drawn(play));
        assertTrue(player(mix).isPlaying());
        // Re-adds the short clip while the long one plays, leaving tracks of 2 s and 4 s.
        add(mix, first);

        // With two tracks, confirm opens AudioExtractActivity under the mix title to show the
        // mixed file from appTmpMix.
        click(mix, R.id.ivAudioMixConfirm);
        AudioExtractActivity extract = waitForScreen(AudioExtractActivity.class);
        assertEquals(extract.getString(R.string.audio_mix_title), text(extract, R.id.tvAudioExtractTitle));
        File mixed = new File(root(), "appTmpMix/" + text(extract, R.id.tvAudioExtractName));
        assertEquals(FileUtils.getSize(mixed), text(extract, R.id.tvAudioExtractSize));
        File saved = save(extract);
        // The saved copy has the mixed file's byte length and an .mp3 name.
        assertEquals(mixed.length(), saved.length());
        assertTrue(saved.getName().endsWith(".mp3"));
        assertEquals("audio", streams(saved));
        // 4 s, the length of the longer input, shows that the mix spans the longest track.
        assertEquals(4, duration(saved), 0.15);
    }

    @Test
    public void myAudioListsPlaysSelectsDeletesDownloadsAndEncrypts() {
        // /appAudio is still empty, so the screen shows ivNoData and hides the list.
        click(home, R.id.tvHomeFolder);
        click(home, R.id.ivFolderAudio);
        MyAudioActivity empty = next(MyAudioActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvMyAudio).getVisibility());
        // Select mode is refused with a tip when there is nothing to select, and the bottom bar
        // stays hidden.
        click(empty, R.id.ivMyAudioSelect);
        assertToast(empty, R.string.select_audio_tips);
        assertEquals(View.GONE, empty.findViewById(R.id.flMyAudioBottom).getVisibility());

        // Creates 1 s and 2 s tracks, then opens the folder again so a new screen lists them.
        File[] tracks = {mp3("a.mp3", 1), mp3("b.mp3", 2)};
        click(home, R.id.ivFolderAudio);
        MyAudioActivity my = next(MyAudioActivity.class);
        assertEquals(2, rows(my, R.id.rvMyAudio));
        // List order is not assumed: at[track] records the row showing a.mp3 (track 0) or b.mp3
        // (track 1), and each row's time must be 00:0 plus track+1, i.e. 00:01 or 00:02.
        int[] at = new int[2];
        for (int i = 0; i < 2; i++) {
            View row = row(my, R.id.rvMyAudio, i);
            int track = ((TextView) row.findViewById(R.id.tvMyAudioName)).getText().toString().equals("a.mp3") ? 0 : 1;
            at[track] = i;
            assertEquals("00:0" + (track + 1), ((TextView) row.findViewById(R.id.tvMyAudioTime)).getText().toString());
        }
        MediaPlayer player = player(my);
        // A tap plays a.mp3 and marks only its row; tapping the same row again pauses and clears
        // every mark.
        tap(row(my, R.id.rvMyAudio, at[0]));
        assertPlaying(my, tracks[0], at, 0);
        tap(row(my, R.id.rvMyAudio, at[0]));
        assertFalse(player.isPlaying());
        assertPlaying(my, tracks[0], at, -1);
        // Resumes a.mp3, then switching to b.mp3 moves the player and the mark to b's row.
        tap(row(my, R.id.rvMyAudio, at[0]));
        tap(row(my, R.id.rvMyAudio, at[1]));
        assertPlaying(my, tracks[1], at, 1);
        // After 2.1 s the 2 s track has ended and its mark is cleared; a.mp3 likewise after 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertPlaying(my, tracks[1], at, -1);
        tap(row(my, R.id.rvMyAudio, at[0]));
        assertPlaying(my, tracks[0], at, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertPlaying(my, tracks[0], at, -1);

        // With nothing selected, delete, download and encrypt each refuse with their own tip, and
        // both files stay in /appAudio.
        click(my, R.id.ivMyAudioSelect);
        assertEquals(View.VISIBLE, my.findViewById(R.id.flMyAudioBottom).getVisibility());
        int[][] refusals = {{R.id.tvMyAudioDelete, R.string.delete_audio_tips},
                {R.id.tvMyAudioDownload, R.string.audio_download_tips},
                {R.id.tvMyAudioEncrypt, R.string.select_encrypt_audio_tips}};
        for (int[] refusal : refusals) {
            click(my, refusal[0]);
            assertToast(my, refusal[1]);
        }
        assertEquals(2, listed("/appAudio").length);
        // Select all switches the label to cancel_select_all_name and marks every row's selector.
        click(my, R.id.tvMyAudioSelectAll);
        assertEquals(my.getString(R.string.cancel_select_all_name), text(my, R.id.tvMyAudioSelectAll));
        for (int i = 0; i < 2; i++) {
            assertTrue(row(my, R.id.rvMyAudio, i).findViewById(R.id.ivMyAudioSelector).isSelected());
        }

        // Download puts each selected track into the fake store's Music collection, each with the
        // same length as its appAudio source.
        click(my, R.id.tvMyAudioDownload);
        assertToast(my, R.string.download_success);
        assertEquals(2, FakeMediaStore.published("Music").size());
        for (File file : FakeMediaStore.published("Music")) {
            assertTrue(FileUtils.isFileExists(new File(root(), "appAudio/" + file.getName())));
            assertEquals(new File(root(), "appAudio/" + file.getName()).length(), file.length());
        }

        MyAudioActivity.hasPrivate = true;
        // Encrypt shows PreserveDialog, copies both tracks into /appPrivate as .mp3 files and sets
        // RESULT_OK with hasPrivateAudio true.
        click(my, R.id.tvMyAudioEncrypt);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreserveDialog);
        File[] vault = listed("/appPrivate");
        assertEquals(2, vault.length);
        // Vault names are not matched to their sources, so sorted size lists are compared instead.
        long[] sizes = {tracks[0].length(), tracks[1].length()};
        long[] vaultSizes = {vault[0].length(), vault[1].length()};
        Arrays.sort(sizes);
        Arrays.sort(vaultSizes);
        assertArrayEquals(sizes, vaultSizes);
        for (File file : vault) {
            assertTrue(file.getName().endsWith(".mp3"));
        }
        Intent result = shadowOf(my).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(my).getResultCode());
        assertTrue(result.getBooleanExtra("hasPrivateAudio", false));

        // Delete empties /appAudio and falls back to the empty view with the bottom bar hidden.
        click(my, R.id.tvMyAudioDelete);
        assertToast(my, R.string.delete_success);
        assertEquals(0, listed("/appAudio").length);
        assertEquals(View.VISIBLE, my.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.flMyAudioBottom).getVisibility());
    }

    /** The track of row at[marked] plays and only that row shows the playing mark (none for -1). */
    private static void assertPlaying(MyAudioActivity my, File track, int[] at, int marked) {
        MediaPlayer player = player(my);
        // With marked -1 the player is not checked, only that no row shows aazantin.
        if (marked >= 0) {
            assertTrue(player.isPlaying());
            // The shadow's data source must equal the track's path, so the right file was loaded.
            assertEquals(DataSource.toDataSource(track.getPath()), shadowOf(player).getDataSource());
        }
        for (int i = 0; i < at.length; i++) {
            // The message names the loop index so a failure points at the track.
            assertEquals("track " + i, i == marked ? R.drawable.aazantin : R.drawable.aabof,
                    drawn(row(my, R.id.rvMyAudio, at[i]).findViewById(R.id.ivMyAudioPlay)));
        }
    }

    /** An mp3 of this many seconds placed in /appAudio. */
    private static File mp3(String name, int seconds) {
        File file = new File(root(), "appAudio/" + name);
        file.getParentFile().mkdirs();
        // ffmpeg renders a 440 Hz sine of the given length as MP3.
        run(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:a", "libmp3lame", file.getPath()));
        // The shadow retriever has no decoder, so the duration measured here is registered in ms
        // for the path; (int) truncates, e.g. 1.03 s gives 1030.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((int) (duration(file) * 1000)));
        return file;
    }

    /** Adds a video's audio to the mix through the select screen (type 12) and its result. */
    private static void add(AudioMixActivity mix, File video) {
        // Row count before adding, so the wait looks for exactly one new row.
        int before = rows(mix, R.id.rvAudioMix);
        click(mix, R.id.ivAudioMixAdd);
        // Clicking add must have set the static selectVideoType to 12.
        assertEquals(12, SelectVideoActivity.selectVideoType);
        SelectVideoActivity select = next(SelectVideoActivity.class);
        choose(select, video);
        assertTrue(select.isFinishing());
        assertEquals(video.getPath(), shadowOf(select).getResultIntent().getStringExtra("mixSelectPath"));
        // Robolectric does not carry results between activities by itself, so the select screen's
        // result, whose mixSelectPath holds the chosen path, is delivered to the mix screen by
        // hand.
        shadowOf(mix).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil("the added track", () -> rows(mix, R.id.rvAudioMix) == before + 1);
    }

    /** Waits for the select screen's list, taps the video and confirms. */
    private static void choose(SelectVideoActivity select, File video) {
        // Waits for at least one row before reading the adapter data.
        waitUntil("the video list", () -> rows(select, R.id.rvSelectVideoList) > 0);
        List<?> videos = ((BaseQuickAdapter<?, ?>) ((RecyclerView) select.findViewById(R.id.rvSelectVideoList)).getAdapter()).getData();
        // Every row whose path equals the video's is tapped; matching by path keeps the choice
        // independent of list order.
        for (int i = 0; i < videos.size(); i++) {
            if (((SelectMediaEntity) videos.get(i)).getPath().equals(video.getPath())) {
                tap(row(select, R.id.rvSelectVideoList, i));
            }
        }
        click(select, R.id.ivSelectVideoConfirm);
    }

    /** Waits until the extract screen shows its result; checks the name and size it shows. */
    private static File shown(AudioExtractActivity extract) {
        // The file name comes from the screen's name label; the wait ends once that file exists
        // under work/audio.
        waitUntil("the extraction", () -> new File(root(), "work/audio/" + text(extract, R.id.tvAudioExtractName)).isFile());
        File result = new File(root(), "work/audio/" + text(extract, R.id.tvAudioExtractName));
        // mDialog is read by reflection: it must be closed, with the loading text followed by 100%
        // as its last message.
        ProgressDialog progress = ReflectionHelpers.getField(extract, "mDialog");
        assertFalse(progress.isShowing());
        assertEquals(extract.getString(R.string.audio_extract_loading) + "100%", shadowOf(progress).getMessage().toString());
        assertEquals(FileUtils.getSize(result), text(extract, R.id.tvAudioExtractSize));
        return result;
    }

    /** Confirms on the extract screen: the PreserveDialog shows and /appAudio holds the one saved file. */
    private static File save(AudioExtractActivity extract) {
        // PreserveDialog appearing marks the save as done, after which /appAudio must hold exactly
        // one file.
        click(extract, R.id.ivAudioExtractConfirm);
        waitUntil("the preserve dialog", () -> ShadowDialog.getLatestDialog() instanceof PreserveDialog);
        assertEquals(1, listed("/appAudio").length);
        return listed("/appAudio")[0];
    }

    private static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        // Takes and removes the last intent started from the application shadow, and checks that
        // it names the wanted class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T waitForScreen(Class<T> screen) {
        // peek leaves the intent in place for next() to take.
        waitUntil(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    private static MediaPlayer player(Activity activity) {
        // Reads the screen's private mMediaPlayer field.
        return ReflectionHelpers.getField(activity, "mMediaPlayer");
    }

    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView creates view holders only once measured and laid out, so a 1080x1920
        // layout is forced before the position is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        // Idling runs what the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View row, int id) {
        tap(row.findViewById(id));
    }

    private static int drawn(View image) {
        // Returns the resource id the current drawable was created from, so icons are compared by
        // id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
