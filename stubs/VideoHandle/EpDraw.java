/*
 * Stand-in for the video-editing library's VideoHandle.EpDraw (not served by any registry):
 * a picture drawn over a video. It is scaled to width x height, rotated clockwise about its own
 * centre, and placed so that its centre stays at (x + width / 2, y + height / 2) in video pixels.
 * The animated flag is kept but not used: pictures are drawn as still images.
 */
package VideoHandle;

public class EpDraw {
    private final String picturePath;
    private final int picX;
    private final int picY;
    private final float picWidth;
    private final float picHeight;
    private final boolean animation;
    private float rotate;

    public EpDraw(String picturePath, int x, int y, float width, float height, boolean animated) {
        this.picturePath = picturePath;
        this.picX = x;
        this.picY = y;
        this.picWidth = width;
        this.picHeight = height;
        this.animation = animated;
    }

    /** Clockwise rotation in degrees. */
    public void setRotate(float degrees) {
        this.rotate = degrees;
    }

    public float getRotate() {
        return rotate;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public int getPicX() {
        return picX;
    }

    public int getPicY() {
        return picY;
    }

    public float getPicWidth() {
        return picWidth;
    }

    public float getPicHeight() {
        return picHeight;
    }

    public boolean isAnimation() {
        return animation;
    }
}
