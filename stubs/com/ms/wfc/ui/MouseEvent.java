// Stand-in for Microsoft's WFC (com.ms.wfc.ui.MouseEvent).
package com.ms.wfc.ui;

/** button is 0x100000 for the left button, 0x200000 for the right, 0x400000 for the middle. */
public class MouseEvent extends com.ms.wfc.core.Event {
    public final int button;
    public final int x;
    public final int y;

    public MouseEvent(int button, int x, int y) {
        this.button = button;
        this.x = x;
        this.y = y;
    }
}
