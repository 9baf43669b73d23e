package recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.LogUtils;
import com.stark.media.recorder.RecordState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.DateFormatCache;
import util.StorageDirUtil;
import utils.ThreadUtil;

/**
 * The app's one recorder: records the microphone (16-bit mono PCM through AudioRecord, on its own thread)
 * into a WAV file named by the start time in the save dir. Times are System.currentTimeMillis().
 */
public class RecorderManager {

    private static final int SAMPLE_RATE = 44100;
    private static RecorderManager instance;

    public volatile RecordState state = RecordState.IDLE;
    /** When the running recording started. */
    public long startTime;
    /** Recorded time before startTime, ms. */
    public long accumulatedTime;
    /** isLongEnough() is false below this, ms. */
    public long minDurationMs;
    /** The WAV file of the latest recording. */
    public String outputFile;
    private String saveDir;
    private Thread worker;
    private final List<RecorderListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized RecorderManager getInstance() {
        if (instance == null) instance = new RecorderManager();
        return instance;
    }

    /** dir is relative to the app's storage root, e.g. "/pianoRec". */
    public void setSaveDir(String dir) {
        saveDir = StorageDirUtil.getRootDir() + dir;
    }

    public String getSaveDir() {
        new File(saveDir).mkdirs();
        return saveDir;
    }

    public void addListener(RecorderListener l) {
        listeners.add(l);
    }

    public void removeListener(RecorderListener l) {
        listeners.remove(l);
    }

    public boolean isLongEnough() {
        long running = state == RecordState.RECORDING ? System.currentTimeMillis() - startTime : 0;
        return accumulatedTime + running >= minDurationMs;
    }

    public synchronized void startRecording() {
        if (state == RecordState.RECORDING) return;
        int bufSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize);
        record.startRecording();
        startTime = System.currentTimeMillis();
        accumulatedTime = 0;
        String file = getSaveDir() + File.separator + DateFormatCache.format(startTime, "yyyyMMdd_HHmmss") + ".wav";
        outputFile = file;
        state = RecordState.RECORDING;
        worker = new Thread(() -> write(record, file, bufSize), "RecorderManager");
        worker.start();
        notifyState();
    }

    // Writes what the microphone gives until the state leaves RECORDING, then the WAV header.
    private void write(AudioRecord record, String file, int bufSize) {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buf = new byte[bufSize];
            while (state == RecordState.RECORDING) {
                int n = record.read(buf, 0, buf.length);
                if (n < 0) break;
                out.write(buf, 0, n);
            }
            int dataLen = (int) out.length() - 44;
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt(36 + dataLen).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(dataLen);
            out.seek(0);
            out.write(h.array());
        } catch (IOException e) {
            LogUtils.d("recording failed", file, e);
        } finally {
            record.stop();
            record.release();
        }
    }

    /** Ends the recording; the WAV file is complete when this returns. */
    public void stopRecording() {
        Thread w;
        synchronized (this) {
            if (state != RecordState.RECORDING) return;
            accumulatedTime += System.currentTimeMillis() - startTime;
            state = RecordState.IDLE;
            w = worker;
            worker = null;
        }
        try {
            w.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        notifyState();
    }

    /** Frees the microphone: a running recording is ended and kept. */
    public void release() {
        stopRecording();
    }

    private void notifyState() {
        RecordState s = state;
        ThreadUtil.mainHandler.post(() -> {
            for (RecorderListener l : listeners) l.onStateChanged(s);
        });
    }
}
