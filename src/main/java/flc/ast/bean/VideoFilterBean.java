/*
 * Describes one video filter choice: a string naming the filter, a display name, an icon, and the
 * selection flag from SelBean that VideoFilterAdapter reads on each bind.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VideoFilterBean extends SelBean {
    private String filter;
    private Integer filterIcon;
    private String filterName;

    /**
     * Order is filter, name, icon; the two String parameters can be swapped without a compile
     * error.
     */
    public VideoFilterBean(String filter, String filterName, Integer filterIcon) {
        this.filter = filter;
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilter() {
        return this.filter;
    }

    public Integer getFilterIcon() {
        return this.filterIcon;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilterIcon(Integer filterIcon) {
        this.filterIcon = filterIcon;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
