// Stand-in for Microsoft's WFC (com.ms.wfc.ui.DockStyle).
package com.ms.wfc.ui;

public final class DockStyle {
    public static final int RIGHT = 4;
    public static final int FILL = 5;

    private DockStyle() {
    }
}
