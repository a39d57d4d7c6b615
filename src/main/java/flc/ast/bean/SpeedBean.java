package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A playback speed offered by the speed screen: its title and the factor it stands for, selectable.
 */
public class SpeedBean extends SelBean {
    private String speedTitle;
    /**
     * Title and factor are fixed at construction; only getters are offered.
     */
    private float speed;

    public SpeedBean(String speedTitle, float speed) {
        this.speedTitle = speedTitle;
        this.speed = speed;
    }

    public String getSpeedTitle() {
        return this.speedTitle;
    }

    public float getSpeed() {
        return this.speed;
    }
}
