/*
 * Stand-in for the video-editing library's VideoHandle.EpEditor (not served by any registry).
 * Every edit is handed to the ffmpeg program (Debian's ffmpeg on PATH) through ProcessBuilder, on a
 * background thread. Progress comes from ffmpeg's "Duration:" and "time=" lines; every listener
 * callback is delivered on the Android main thread. Exit code 0 and a non-empty output file mean
 * success.
 */
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {

    /** Where an edit is written. */
    public static class OutputOption {
        public String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Progress sink of the blocking runner (percent 0..100). */
    private interface ProgressCallback {
        void onProgress(float percent);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final String[] VIDEO_CODEC = {"-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p"};
    private static final String EVEN_SIZE = "scale=trunc(iw/2)*2:trunc(ih/2)*2";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "EpEditor-ffmpeg");
            t.setDaemon(true);
            return t;
        }
    });
    private static Handler mainHandler;

    /** Applies the video's filters, then its drawn pictures, then its clip; the audio is kept if there is any. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        float outSec = video.isClipped() && video.getClipDuration() > 0 ? video.getClipDuration() : 0f;
        execCmd(buildExecArgs(video, option), outSec, 1f, listener);
    }

    /** Mixes all inputs into one audio file (mp3 for .mp3 outputs), as long as the longest input. */
    public static void audioMix(List<EpAudio> audios, String outPath, OnEditorListener listener) {
        execCmd(buildAudioMixArgs(audios, outPath), 0f, 1f, listener);
    }

    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        execCmd(buildReverseArgs(in, out, videoReverse, audioReverse), 0f, 1f, listener);
    }

    /** Re-times video and audio: speed 2 plays twice as fast (half the duration). */
    public static void changeSpeed(String in, String out, float speed, OnEditorListener listener) {
        execCmd(buildChangeSpeedArgs(in, out, speed), 0f, speed > 0 ? speed : 1f, listener);
    }

    /** Runs ffmpeg with these arguments (without "ffmpeg"; the last one is the output file). */
    public static void execCmd(List<String> ffmpegArgs, OnEditorListener listener) {
        execCmd(ffmpegArgs, 0f, 1f, listener);
    }

    /**
     * Runs ffmpeg in the background. outSeconds is the expected output length for progress (0: the
     * longest input "Duration:" divided by speedDivisor). Callbacks come on the main thread.
     */
    private static void execCmd(final List<String> ffmpegArgs, final float outSeconds, final float speedDivisor,
                               final OnEditorListener listener) {
        if (ffmpegArgs == null || ffmpegArgs.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFailure();
                }
            });
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final boolean ok = runSync(ffmpegArgs, outSeconds, speedDivisor, new ProgressCallback() {
                    @Override
                    public void onProgress(final float percent) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onProgress(percent);
                            }
                        });
                    }
                });
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs ffmpeg and waits for it (no Android needed). Reports progress now and then and 100 at the
     * end of a good run. Returns true on exit code 0 with a non-empty output file (the last argument).
     */
    private static boolean runSync(List<String> ffmpegArgs, float outSeconds, float speedDivisor, ProgressCallback callback) {
        String outPath = ffmpegArgs.get(ffmpegArgs.size() - 1);
        File outFile = new File(outPath);
        File parent = outFile.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(ffmpegBinary());
        cmd.addAll(Arrays.asList("-y", "-nostdin", "-hide_banner"));
        cmd.addAll(ffmpegArgs);
        LinkedList<String> tail = new LinkedList<>();
        boolean ok;
        try {
            ProcessBuilder pb = new ProcessBuilder(cmd);
            pb.redirectErrorStream(true);
            Process process = pb.start();
            InputStream in = process.getInputStream();
            StringBuilder line = new StringBuilder();
            double total = outSeconds > 0 ? outSeconds : 0;
            int lastReported = -1;
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                String text = line.toString();
                line.setLength(0);
                tail.add(text);
                if (tail.size() > 30) tail.removeFirst();
                if (outSeconds <= 0) {
                    Matcher d = DURATION.matcher(text);
                    if (d.find()) {
                        total = Math.max(total, seconds(d) / (speedDivisor > 0 ? speedDivisor : 1f));
                    }
                }
                Matcher t = TIME.matcher(text);
                if (t.find() && total > 0 && callback != null) {
                    int percent = (int) Math.min(99, Math.max(0, seconds(t) * 100 / total));
                    if (percent > lastReported) {
                        lastReported = percent;
                        callback.onProgress(percent);
                    }
                }
            }
            int code = process.waitFor();
            ok = code == 0 && outFile.isFile() && outFile.length() > 0;
        } catch (Exception e) {
            tail.add(String.valueOf(e));
            ok = false;
        }
        if (ok) {
            if (callback != null) callback.onProgress(100f);
        } else {
            System.err.println("EpEditor: ffmpeg failed: " + cmd);
            for (String s : tail) {
                System.err.println("  " + s);
            }
            if (outFile.isFile()) {
                outFile.delete();
            }
        }
        return ok;
    }

    /** ffmpeg arguments of exec: one filter_complex (filters, then each draw in order), clip as -ss/-t. */
    private static List<String> buildExecArgs(EpVideo video, OutputOption option) {
        List<String> args = new ArrayList<>();
        if (video.isClipped()) {
            args.add("-ss");
            args.add(num(video.getClipStart()));
            if (video.getClipDuration() > 0) {
                args.add("-t");
                args.add(num(video.getClipDuration()));
            }
        }
        args.add("-i");
        args.add(video.getVideoPath());
        List<EpDraw> draws = video.getDraws();
        for (EpDraw draw : draws) {
            args.add("-i");
            args.add(draw.getPicturePath());
        }
        StringBuilder graph = new StringBuilder();
        String current = "[0:v]";
        if (!video.getFilters().isEmpty()) {
            graph.append(current);
            for (int i = 0; i < video.getFilters().size(); i++) {
                if (i > 0) graph.append(',');
                graph.append(video.getFilters().get(i));
            }
            graph.append("[vf];");
            current = "[vf]";
        }
        for (int i = 0; i < draws.size(); i++) {
            EpDraw draw = draws.get(i);
            int w = Math.max(1, Math.round(draw.getPicWidth()));
            int h = Math.max(1, Math.round(draw.getPicHeight()));
            float centreX = draw.getPicX() + draw.getPicWidth() / 2f;
            float centreY = draw.getPicY() + draw.getPicHeight() / 2f;
            graph.append('[').append(i + 1).append(":v]format=rgba,scale=").append(w).append(':').append(h);
            float degrees = draw.getRotate() % 360f;
            if (degrees != 0f) {
                String rad = String.format(Locale.US, "%.6f", Math.toRadians(degrees));
                graph.append(",rotate=").append(rad).append(":c=none:ow=rotw(").append(rad)
                        .append("):oh=roth(").append(rad).append(')');
            }
            graph.append("[d").append(i).append("];");
            graph.append(current).append("[d").append(i).append("]overlay=x=").append(num(centreX))
                    .append("-overlay_w/2:y=").append(num(centreY)).append("-overlay_h/2")
                    .append("[o").append(i).append("];");
            current = "[o" + i + "]";
        }
        graph.append(current).append(EVEN_SIZE).append(",format=yuv420p[vout]");
        args.add("-filter_complex");
        args.add(graph.toString());
        args.add("-map");
        args.add("[vout]");
        args.add("-map");
        args.add("0:a?");
        args.addAll(Arrays.asList(VIDEO_CODEC));
        args.add("-c:a");
        args.add(audioCodec(option.outPath));
        if (video.isClipped() && video.getClipDuration() > 0) {
            args.add("-t");
            args.add(num(video.getClipDuration()));
        }
        args.add(option.outPath);
        return args;
    }

    private static List<String> buildAudioMixArgs(List<EpAudio> audios, String outPath) {
        List<String> args = new ArrayList<>();
        if (audios == null || audios.isEmpty()) {
            return args;
        }
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < audios.size(); i++) {
            args.add("-i");
            args.add(audios.get(i).getAudioPath());
            graph.append('[').append(i).append(":a]");
        }
        graph.append("amix=inputs=").append(audios.size()).append(":duration=longest:dropout_transition=0[aout]");
        args.add("-filter_complex");
        args.add(graph.toString());
        args.add("-map");
        args.add("[aout]");
        args.add("-c:a");
        args.add(audioCodec(outPath));
        args.add(outPath);
        return args;
    }

    private static List<String> buildReverseArgs(String in, String out, boolean videoReverse, boolean audioReverse) {
        return buildVideoFilterArgs(in, out, videoReverse ? "reverse," + EVEN_SIZE : EVEN_SIZE, audioReverse ? "areverse" : null);
    }

    /** One input re-encoded through a video filter and, when not null, an audio filter. */
    private static List<String> buildVideoFilterArgs(String in, String out, String videoFilter, String audioFilter) {
        List<String> args = new ArrayList<>();
        args.add("-i");
        args.add(in);
        args.add("-filter:v");
        args.add(videoFilter);
        if (audioFilter != null) {
            args.add("-filter:a");
            args.add(audioFilter);
        }
        args.add("-map");
        args.add("0:v:0");
        args.add("-map");
        args.add("0:a?");
        args.addAll(Arrays.asList(VIDEO_CODEC));
        args.add("-c:a");
        args.add(audioCodec(out));
        args.add(out);
        return args;
    }

    /** Empty list (a failure) for a speed that is not above 0. */
    private static List<String> buildChangeSpeedArgs(String in, String out, float speed) {
        if (!(speed > 0) || Float.isInfinite(speed)) {
            return new ArrayList<>();
        }
        StringBuilder tempo = new StringBuilder();
        double rest = speed;
        while (rest > 2.0) {
            tempo.append("atempo=2.0,");
            rest /= 2.0;
        }
        while (rest < 0.5) {
            tempo.append("atempo=0.5,");
            rest /= 0.5;
        }
        tempo.append("atempo=").append(String.format(Locale.US, "%.6f", rest));
        // fps=source_fps keeps the input frame rate, so the re-timed video ends on time
        return buildVideoFilterArgs(in, out, "setpts=PTS/" + String.format(Locale.US, "%.6f", speed) + ",fps=source_fps," + EVEN_SIZE,
                tempo.toString());
    }

    /** libmp3lame for .mp3 outputs, aac otherwise. */
    public static String audioCodec(String outPath) {
        String lower = outPath == null ? "" : outPath.toLowerCase(Locale.US);
        if (lower.endsWith(".mp3")) return "libmp3lame";
        return "aac";
    }

    private static String ffmpegBinary() {
        File usr = new File("/usr/bin/ffmpeg");
        return usr.canExecute() ? usr.getPath() : "ffmpeg";
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600.0 + Integer.parseInt(m.group(2)) * 60.0 + Double.parseDouble(m.group(3));
    }

    private static String num(float v) {
        return String.format(Locale.US, "%.3f", v);
    }

    private static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
