// Stand-in for Microsoft's WFC (com.ms.wfc.ui.DialogResult).
package com.ms.wfc.ui;

public final class DialogResult {
    public static final int OK = 1;
    public static final int CANCEL = 2;

    private DialogResult() {
    }
}
