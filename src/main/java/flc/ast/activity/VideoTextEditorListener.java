package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.dialog.PreserveDialog;

import video.jiujiu.palyer.R;

/**
 * Follows the export of the text video: progress in the dialog, then the saved message, or a
 * toast when it failed, with no broken file left in the output folder.
 */
public class VideoTextEditorListener implements OnEditorListener {

    private final VideoTextActivity activity;
    private final String outputPath;

    /**
     * The activity is taken from the export callback, so progress, success and failure all report
     * to the screen that started the export.
     */
    public VideoTextEditorListener(VideoTextExportCallback callback, String outputPath) {
        this.activity = callback.activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        activity.dismissDialog();
        PreserveDialog preserveDialog = new PreserveDialog(activity.mContext);
        preserveDialog.setCurrentName(activity.getString(R.string.preserve_video_success));
        preserveDialog.show();
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        // The partial output is deleted before the toast. outputPath must be the exact file the
        // export writes, or the failed file stays.
        FileUtils.delete(outputPath);
        ToastUtils.showShort(R.string.video_text_fail);
    }

    @Override
    public void onProgress(float progress) {
        // The cast truncates the progress, so 42.7 shows as "42%".
        activity.showDialog(activity.getString(R.string.video_text_loading) + (int) progress + "%");
    }
}
