package flc.ast.bean;

/**
 * One voice effect tab: its title, whether it is the chosen one, and the FmodSound effect index.
 */
public class TabBean {

    public String name;
    public Boolean selected;
    public int index;

    public TabBean(String name, Boolean selected, int index) {
        this.name = name;
        this.selected = selected;
        this.index = index;
    }
}
