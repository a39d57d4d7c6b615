package flc.ast.bean;

/**
 * A sticker of the sticker strip, held as its drawable resource id.
 */
public class StickerBean {
    /**
     * This is an int resource id; no drawable is loaded or checked here.
     */
    private int stickerIcon;

    public StickerBean(int stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return this.stickerIcon;
    }
}
