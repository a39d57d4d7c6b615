package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.dialog.PreserveDialog;

import video.jiujiu.palyer.R;

/**
 * Follows the export of the sticker video: progress in the dialog, then the saved message, or a
 * toast when it failed. The temporary sticker PNG is deleted either way.
 */
public class StickerEditListener implements OnEditorListener {

    private final VideoStickerActivity activity;
    private final String stickerPath;

    /**
     * Takes the activity from the callback's field, so that field must be set before this listener
     * is built.
     */
    public StickerEditListener(VideoStickerDrawCallback callback, String stickerPath) {
        this.activity = callback.stickerActivity;
        this.stickerPath = stickerPath;
    }

    @Override
    public void onSuccess() {
        activity.dismissDialog();
        // The sticker PNG is removed on both outcomes; only the exported video remains.
        FileUtils.delete(stickerPath);
        PreserveDialog preserveDialog = new PreserveDialog(activity.mContext);
        preserveDialog.setCurrentName(activity.getString(R.string.preserve_video_success));
        preserveDialog.show();
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        FileUtils.delete(stickerPath);
        ToastUtils.showShort(R.string.video_sticker_fail);
    }

    @Override
    public void onProgress(float progress) {
        // Progress is truncated, so 42.7 shows as "42%".
        activity.showDialog(activity.getString(R.string.video_sticker_tips) + (int) progress + "%");
    }
}
