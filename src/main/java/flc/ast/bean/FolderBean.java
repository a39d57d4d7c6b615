package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A file listed in one of the app's folders: its path and its name, selectable.
 */
public class FolderBean extends SelBean {
    /**
     * Path and name are set once in the constructor; there are no setters.
     */
    private String folderPath;
    private String folderName;

    public FolderBean(String folderPath, String folderName) {
        this.folderPath = folderPath;
        this.folderName = folderName;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    public String getFolderName() {
        return this.folderName;
    }
}
