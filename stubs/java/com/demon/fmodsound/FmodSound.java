// Stand-in for the fmod voice changer (FmodSound): renders one of eight voice effects with Debian's ffmpeg.
package com.demon.fmodsound;

import android.util.Log;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;

public final class FmodSound {

    public static final FmodSound INSTANCE = new FmodSound();

    /**
     * ffmpeg filter per effect index: 0 normal, 1 funny, 2 uncle, 3 loli, 4 robot, 5 ethereal,
     * 6 mixed, 7 horror. {r} is the source sample rate.
     */
    private static final String[] FILTERS = {
            "anull",
            // funny: chipmunk, higher and faster
            "asetrate={r}*1.5,aresample={r}",
            // uncle: lower voice at the same speed
            "asetrate={r}*0.75,aresample={r},atempo=1.33333",
            // loli: higher voice at the same speed
            "asetrate={r}*1.45,aresample={r},atempo=0.68966",
            // robot: flattened phases
            "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75",
            // ethereal: long echoes
            "aecho=0.8:0.88:300|600:0.5|0.3",
            // mixed: several voices at once
            "chorus=0.6:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3",
            // horror: low, trembling, echoing
            "asetrate={r}*0.7,aresample={r},atempo=1.42857,vibrato=f=6:d=0.6,aecho=0.8:0.6:120:0.4"
    };

    private FmodSound() {
    }

    /** Writes in with the effect to out (format from its extension); 0 on success. -1 = normal. */
    public int saveSound(String in, int effect, String out) {
        int fx = effect == -1 ? 0 : effect;
        if (fx < 0 || fx >= FILTERS.length) {
            return -1;
        }
        MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(in);
        int rate = info != null && info.getSampleRate() > 0 ? info.getSampleRate() : 44100;
        String filter = FILTERS[fx].replace("{r}", String.valueOf(rate));
        Process p = null;
        try {
            p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-nostdin", "-loglevel", "error", "-i", in, "-vn",
                    "-af", filter, out).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return p.waitFor();
        } catch (Exception e) {
            Log.e("FmodSound", "render failed: " + in, e);
            if (p != null) p.destroy();
            return -1;
        }
    }
}
