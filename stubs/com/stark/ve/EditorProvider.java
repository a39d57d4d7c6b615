/*
 * Stand-in for the vendor video-editor facade's com.stark.ve.EditorProvider (not served by any
 * registry): holds the one editor the screens use.
 */
package com.stark.ve;

import com.stark.ve.core.epeditor.EpEditorImpl;

public class EditorProvider {
    public static final EpEditorImpl editor = new EpEditorImpl();

    private EditorProvider() {
    }
}
