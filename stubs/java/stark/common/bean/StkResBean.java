// Stand-in for stark's StkResBean: one resource of a content-server tag.
package stark.common.bean;

/**
 * An immutable holder; the constructor sets every field once.
 */
public class StkResBean {

    private final String name, desc, thumbUrl, url, createAt;

    public StkResBean(String name, String desc, String thumbUrl, String url, String createAt) {
        this.name = name;
        this.desc = desc;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.createAt = createAt;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    /** "yyyy-MM-ddTHH:mm:ss". */
    public String getCreateAt() {
        return createAt;
    }
}
