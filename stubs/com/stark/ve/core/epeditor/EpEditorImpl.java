/*
 * Stand-in for the vendor video-editor facade's EpEditorImpl (not served by any registry): audio
 * extraction and trimming, written into new files under <app files>/work/audio and /work/video,
 * done by VideoHandle.EpEditor (ffmpeg).
 */
package com.stark.ve.core.epeditor;

import com.blankj.utilcode.util.PathUtils;
import com.stark.ve.core.EditorListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import stark.common.basic.media.audio.AudioFormat;

public class EpEditorImpl {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /** Writes the first audio track of the video to <root>/work/audio/<unique>.<ext>; no audio track fails. */
    public void audioExtract(String videoPath, AudioFormat format, EditorListener listener) {
        String ext = format == null ? "mp3" : format.getExtension();
        String outPath = uniquePath("/work/audio", ext);
        List<String> args = new ArrayList<>();
        args.add("-i");
        args.add(videoPath);
        args.add("-map");
        args.add("0:a:0");
        args.add("-vn");
        args.add("-c:a");
        args.add(EpEditor.audioCodec(outPath));
        args.add(outPath);
        EpEditor.execCmd(args, new EpEditorListenerAdapter(listener, outPath));
    }

    /** Keeps [startMs, endMs] of the video in a new <root>/work/video/<unique>.mp4. */
    public void cut(String videoPath, long startMs, long endMs, EditorListener listener) {
        String outPath = uniquePath("/work/video", "mp4");
        EpEditorListenerAdapter adapter = new EpEditorListenerAdapter(listener, outPath);
        if (endMs <= startMs || startMs < 0) {
            // an empty range: let EpEditor report the failure on the main thread
            EpEditor.execCmd(new ArrayList<String>(), adapter);
            return;
        }
        EpVideo video = new EpVideo(videoPath);
        video.clip(startMs / 1000f, (endMs - startMs) / 1000f);
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), adapter);
    }

    private static String uniquePath(String folder, String ext) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        dir.mkdirs();
        String name = String.format(Locale.US, "%d_%d", System.currentTimeMillis(), COUNTER.incrementAndGet());
        return new File(dir, name + "." + ext).getPath();
    }
}
