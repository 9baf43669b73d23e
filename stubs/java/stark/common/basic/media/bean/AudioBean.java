// Stand-in for stark's AudioBean: one audio file as listed by MediaLoader or the app's screens.
package stark.common.basic.media.bean;

import java.io.Serializable;

public class AudioBean implements Serializable {
    private String name;
    private String path;
    /** Milliseconds. */
    private long duration;
    /** Seconds since the epoch, as MediaStore keeps it. */
    private long dateModified;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
