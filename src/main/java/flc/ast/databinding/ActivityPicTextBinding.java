/*
 * Abstract binding that holds eight views of one layout in final fields, among them a StkEditText,
 * an ImageViewTouch, a RecyclerView and a TextStickerView. The subclass passes every view in at
 * construction. No field is reassigned later, since each one is final.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.StkEditText;

/**
 * Holds the views of the picture text screen.
 */
public abstract class ActivityPicTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final StkEditText etPicText;
    @NonNull
    public final ImageView ivPicTextBack;
    @NonNull
    public final ImageView ivPicTextConfirm;
    @NonNull
    public final ImageViewTouch ivPicTextImg;
    @NonNull
    public final ImageView ivPicTextRight;
    @NonNull
    public final RecyclerView rvPicTextList;
    @NonNull
    public final TextStickerView textStickerView;

    /**
     * Three of the parameters are ImageViews (back, confirm, right), and only their position
     * decides which field each lands in. A caller that swaps them still compiles but wires the
     * wrong view.
     */
    public ActivityPicTextBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, StkEditText etPicText, ImageView ivPicTextBack, ImageView ivPicTextConfirm, ImageViewTouch ivPicTextImg, ImageView ivPicTextRight, RecyclerView rvPicTextList, TextStickerView textStickerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.etPicText = etPicText;
        this.ivPicTextBack = ivPicTextBack;
        this.ivPicTextConfirm = ivPicTextConfirm;
        this.ivPicTextImg = ivPicTextImg;
        this.ivPicTextRight = ivPicTextRight;
        this.rvPicTextList = rvPicTextList;
        this.textStickerView = textStickerView;
    }
}
