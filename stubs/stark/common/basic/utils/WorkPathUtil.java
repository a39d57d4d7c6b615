/*
 * Stand-in for the stark common library's WorkPathUtil (not served by any registry): new paths for
 * work files under <root>/work/.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class WorkPathUtil {

    /**
     * A new unique path under {@code <root>/work/video/} with the extension of srcPath (mp4 when
     * it has none); the folder is created.
     */
    public static String generateVideoFilePath(String srcPath) {
        String ext = srcPath == null ? "" : FileUtils.getFileExtension(srcPath);
        if (ext == null || ext.isEmpty()) {
            ext = "mp4";
        }
        return FileUtil.generateFilePath("/work/video", "." + ext);
    }
}
