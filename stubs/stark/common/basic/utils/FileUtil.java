/*
 * Stand-in for the stark common library's FileUtil (not served by any registry): new unique file
 * paths under the app's root folder (PathUtils.getInternalAppFilesPath()).
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static String lastBaseName = "";
    private static int sameBaseCount;

    /**
     * Returns a new path {@code <root><folder>/<time name><ext>} that no earlier call returned and
     * no existing file has, and creates the folder.
     *
     * @param folder e.g. "/appVideo"
     * @param ext    e.g. ".mp4"
     */
    public static synchronized String generateFilePath(String folder, String ext) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        if (!dir.exists() && !dir.mkdirs()) {
            System.err.println("FileUtil: cannot create folder " + dir);
        }
        String suffix = ext == null ? "" : ext;
        String baseName = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        if (baseName.equals(lastBaseName)) {
            sameBaseCount++;
        } else {
            lastBaseName = baseName;
            sameBaseCount = 0;
        }
        File file = new File(dir, nameOf(baseName, sameBaseCount) + suffix);
        while (file.exists()) {
            sameBaseCount++;
            file = new File(dir, nameOf(baseName, sameBaseCount) + suffix);
        }
        return file.getAbsolutePath();
    }

    private static String nameOf(String baseName, int count) {
        return count == 0 ? baseName : baseName + "_" + count;
    }
}
