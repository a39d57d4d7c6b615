/*
 * Stand-in for the stark common library's SelBean (not served by any registry): a bean with a
 * selected flag.
 */
package stark.common.basic.bean;

public class SelBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
