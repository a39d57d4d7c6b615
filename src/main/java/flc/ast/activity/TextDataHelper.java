package flc.ast.activity;

import flc.ast.bean.TextBean;

import java.util.List;

/**
 * Fills the colour palettes of the text and frame screens.
 */
public class TextDataHelper {

    /**
     * Appends to the list, so the order of calls sets the palette order.
     */
    public static void addTextBean(String textColor, List<TextBean> list) {
        list.add(new TextBean(textColor));
    }
}
