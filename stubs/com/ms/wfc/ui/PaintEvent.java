// Stand-in for Microsoft's WFC (com.ms.wfc.ui.PaintEvent).
package com.ms.wfc.ui;

public class PaintEvent extends com.ms.wfc.core.Event {
    public final Graphics graphics;

    public PaintEvent(Graphics graphics) {
        this.graphics = graphics;
    }
}
