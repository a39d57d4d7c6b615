/*
 * Stand-in for the vendor image-editing widgets' sticker item com.stark.imgedit.view.a (not served
 * by any registry): one picture on a StickerView, with its rect on the view and its rotation.
 */
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class a {
    /** The sticker's picture. */
    public Bitmap bitmap;
    /** Its rect on the view (view pixels). */
    public RectF b = new RectF();
    /** Its clockwise rotation in degrees about the rect's centre. */
    public float i;
    /** False until the view has size and the rect is placed. */
    boolean placed;

    public a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
