// Stand-in for Microsoft's WFC (com.ms.wfc.ui.MouseEventHandler).
package com.ms.wfc.ui;

/** Calls target.method(Object sender, MouseEvent e). */
public final class MouseEventHandler extends com.ms.lang.Delegate {
    public MouseEventHandler(Object target, String method) {
        super(target, method);
    }
}
