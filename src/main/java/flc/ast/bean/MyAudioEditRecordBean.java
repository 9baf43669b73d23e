package flc.ast.bean;

/**
 * One saved work in myMusic as the audio tab shows it: date, duration and size are display texts.
 */
public class MyAudioEditRecordBean {

    public String date;
    public String path;
    public String name;
    public String time;
    public String size;
    public boolean playing;

    public MyAudioEditRecordBean(String date, String path, String name, String time, String size, boolean playing) {
        this.date = date;
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
        this.playing = playing;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
