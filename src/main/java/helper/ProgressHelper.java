package helper;

/**
 * Slider steps of VoiceSpeedActivity, the inverse of ProgressConvertUtil.progress2value: speed
 * 0.5-2.0 in 15 steps, pitch 0.1-2.0 in 19 steps (0.1 a step).
 */
public class ProgressHelper {

    public static int speedToProgress(float speed) {
        return toProgress(speed, 0.5f, 2.0f, 15);
    }

    public static int pitchToProgress(float pitch) {
        return toProgress(pitch, 0.1f, 2.0f, 19);
    }

    private static int toProgress(float value, float min, float max, int steps) {
        return Math.max(0, Math.min(steps, Math.round((value - min) * steps / (max - min))));
    }
}
