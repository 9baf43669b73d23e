// Stand-in for the EpMedia library's EpEditor: runs each job with Debian's ffmpeg on a background thread
// and calls the listener from that thread. The output format follows the output file's extension.
package VideoHandle;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;

/**
 * Each job starts the ffmpeg program at a fixed path as a separate process on a new daemon thread,
 * unlike the EpMedia library, which runs its bundled ffmpeg through native code.
 */
public class EpEditor {

    public static void audioFormatConvert(String in, String out, OnEditorListener listener) {
        background(() -> exec(listener, MediaUtil.getDuration(in), Arrays.asList("-i", in, "-vn", out)));
    }

    /** Joins each media's clipped range, in order, into one file. */
    public static void audioConcat(List<EpMedia> medias, String out, OnEditorListener listener) {
        List<EpMedia> list = new ArrayList<>(medias);
        background(() -> {
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            long total = 0;
            for (int i = 0; i < list.size(); i++) {
                args.addAll(input(list.get(i)));
                total += durationMs(list.get(i));
                graph.append('[').append(i).append(":a]");
            }
            graph.append("concat=n=").append(list.size()).append(":v=0:a=1[a]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[a]", out));
            exec(listener, total, args);
        });
    }

    /**
     * Pitch by resampling (asetrate), then atempo puts the speed back and applies the tempo; the
     * output keeps the given (or the source's) sample rate.
     */
    public static void audioExec(EpAudio audio, String out, OnEditorListener listener) {
        background(() -> {
            int rate = audio.sampleRate;
            if (rate <= 0) {
                MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(audio.path);
                rate = info != null && info.getSampleRate() > 0 ? info.getSampleRate() : 44100;
            }
            StringBuilder filter = new StringBuilder("asetrate=").append(Math.round(rate * audio.pitch))
                    .append(",aresample=").append(rate);
            // atempo takes 0.5..2 per stage, so larger changes are chained
            double factor = audio.tempo / audio.pitch;
            while (factor > 2 || factor < 0.5) {
                double stage = factor > 2 ? 2 : 0.5;
                filter.append(",atempo=").append(stage);
                factor /= stage;
            }
            filter.append(String.format(Locale.US, ",atempo=%.5f", factor));
            List<String> args = new ArrayList<>(input(audio));
            args.addAll(Arrays.asList("-vn", "-af", filter.toString(), "-ar", String.valueOf(rate), out));
            exec(listener, (long) (durationMs(audio) / audio.tempo), args);
        });
    }

    private static List<String> input(EpMedia m) {
        if (m.clipDuration < 0) {
            return Arrays.asList("-i", m.path);
        }
        return Arrays.asList("-ss", String.format(Locale.US, "%.3f", m.clipStart),
                "-t", String.format(Locale.US, "%.3f", m.clipDuration), "-i", m.path);
    }

    private static long durationMs(EpMedia m) {
        return m.clipDuration < 0 ? MediaUtil.getDuration(m.path) : (long) (m.clipDuration * 1000);
    }

    private static void background(Runnable job) {
        Thread t = new Thread(job, "EpEditor");
        t.setDaemon(true);
        t.start();
    }

    /** Runs ffmpeg, reporting progress from its -progress output against the expected length. */
    private static void exec(OnEditorListener listener, long totalMs, List<String> args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-y", "-nostdin", "-hide_banner",
                "-loglevel", "error", "-progress", "pipe:1", "-nostats"));
        cmd.addAll(args);
        ArrayDeque<String> log = new ArrayDeque<>();
        boolean ok;
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && totalMs > 0) {
                        try {
                            long us = Long.parseLong(line.substring(12));
                            listener.onProgress(Math.min(1f, us / 1000f / totalMs));
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame
                        }
                    } else if (!line.contains("=")) {
                        log.add(line);
                        if (log.size() > 10) log.poll();
                    }
                }
            }
            ok = p.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            log.add(e.toString());
            ok = false;
        }
        if (ok) {
            listener.onSuccess();
        } else {
            Log.e("EpEditor", "ffmpeg failed: " + cmd + "\n" + String.join("\n", log));
            listener.onFailure();
        }
    }
}
