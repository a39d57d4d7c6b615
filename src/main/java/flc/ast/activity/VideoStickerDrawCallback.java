/*
 * Exports the sticker chosen in VideoStickerActivity onto its source video. doBackground writes
 * the chosen drawable to a PNG and emits its path. accept takes the last entry in the sticker
 * view's bank and maps it from view to video coordinates using the stored video size. It then has
 * EpEditor draw that PNG at that place and angle into a new .mp4 under /appVideo, with a
 * StickerEditListener that gets this callback and the PNG path.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class VideoStickerDrawCallback implements RxUtil.Callback<String> {

    public final VideoStickerActivity stickerActivity;

    public VideoStickerDrawCallback(VideoStickerActivity activity) {
        stickerActivity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String url;
        url = stickerActivity.getDrawableUrl(stickerActivity.mContext, stickerActivity.selectStickerIcon);
        emitter.onNext(url);
    }

    @Override
    public void accept(String url) {
        LinkedHashMap<Integer, com.stark.imgedit.view.a> pics = stickerActivity.mDataBinding.stickerView.getBank();
        // the last sticker in the bank decides the drawn area and rotation
        for (Integer key : pics.keySet()) {
            stickerActivity.item = pics.get(key);
            stickerActivity.rotateAngle = stickerActivity.item.i;
        }
        RectF realRect = ViewUtil.getRealRect(stickerActivity.mDataBinding.videoView, stickerActivity.videoWidth, stickerActivity.videoHeight, stickerActivity.item.b);
        // Left and top are truncated to ints while width and height stay floats; for example, a
        // rect from 12.7 to 112.7 gives x 12 and width 100.
        EpDraw epDraw = new EpDraw(url, (int) realRect.left, (int) realRect.top, realRect.width(), realRect.height(), false);
        epDraw.setRotate(stickerActivity.rotateAngle);
        String path = FileUtil.generateFilePath("/appVideo", ".mp4");
        EpVideo epVideo = new EpVideo(VideoStickerActivity.videoStickerPath);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(path), new StickerEditListener(this, url));
    }
}
