/*
 * Exports the overlay in two stages that share imagePath, so doBackground must run first.
 * doBackground draws the activity's text view into a bitmap, saves it as a PNG at a new "/image"
 * path and emits whether the save worked. accept stops on a failed save; otherwise it draws that
 * image over the source video and writes a new "/appVideo" mp4 through EpEditor, which reports to
 * VideoTextEditorListener.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class VideoTextExportCallback implements RxUtil.Callback<Boolean> {

    public final VideoTextActivity activity;
    public String imagePath;

    public VideoTextExportCallback(VideoTextActivity workActivity) {
        this.activity = workActivity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> e) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.tvVideoTextSticker);
        imagePath = FileUtil.generateFilePath("/image", ".png");
        boolean saved = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG);
        e.onNext(saved);
    }

    @Override
    public void accept(Boolean saved) {
        if (!saved) {
            return;
        }

        // The image starts at 0,0 and is sized to the video's own width and height, so the
        // overlay, drawn at the view's size, is stretched to the full frame.
        EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
        epDraw.setRotate(0);
        String outputPath = FileUtil.generateFilePath("/appVideo", ".mp4");
        EpVideo epVideo = new EpVideo(VideoTextActivity.videoTextPath);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new VideoTextEditorListener(this, outputPath));
    }
}
