// Stand-in for stark's StkTagResBean: a content-server tag (name, hashid) with its resources.
package stark.common.bean;

import java.util.List;

/**
 * dataList stays null until setDataList; name and hashid never change.
 */
public class StkTagResBean {

    private final String name, hashid;
    private List<StkResBean> dataList;

    public StkTagResBean(String name, String hashid) {
        this.name = name;
        this.hashid = hashid;
    }

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }

    public List<StkResBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StkResBean> dataList) {
        this.dataList = dataList;
    }
}
