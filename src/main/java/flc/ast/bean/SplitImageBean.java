package flc.ast.bean;

import android.graphics.Bitmap;

/**
 * One tile of the nine grid: its index (row * 3 + column) and its picture.
 */
public class SplitImageBean {
    /**
     * If left unset, index is 0 and bitmap is null.
     */
    public int index;
    public Bitmap bitmap;
}
