/*
 * Pairs a cameraview Filter with the name and icon shown for it and inherits a selection flag from
 * SelBean. One list entry can therefore be drawn and also supply the filter to apply when it is
 * chosen.
 */
package flc.ast.bean;

import com.otaliastudios.cameraview.filter.Filter;

import stark.common.basic.bean.SelBean;

public class ShotFilterBean extends SelBean {
    private Filter filter;
    /**
     * Kept as a boxed Integer rather than int, so null is a possible value.
     */
    private Integer shotFilterIcon;
    private String shotFilterName;

    public ShotFilterBean(String shotFilterName, Integer shotFilterIcon, Filter filter) {
        this.shotFilterName = shotFilterName;
        this.shotFilterIcon = shotFilterIcon;
        this.filter = filter;
    }

    public Filter getFilter() {
        return this.filter;
    }

    public Integer getShotFilterIcon() {
        return this.shotFilterIcon;
    }

    public String getShotFilterName() {
        return this.shotFilterName;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setShotFilterIcon(Integer shotFilterIcon) {
        this.shotFilterIcon = shotFilterIcon;
    }

    public void setShotFilterName(String shotFilterName) {
        this.shotFilterName = shotFilterName;
    }
}
