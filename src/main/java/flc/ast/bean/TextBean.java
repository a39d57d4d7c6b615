package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A colour of the text and frame palettes, as a colour string such as "#FF3B30", selectable.
 */
public class TextBean extends SelBean {
    /**
     * The string is stored as given; its colour format is not checked here.
     */
    private String textColor;

    public TextBean(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return this.textColor;
    }
}
