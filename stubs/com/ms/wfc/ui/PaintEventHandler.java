// Stand-in for Microsoft's WFC (com.ms.wfc.ui.PaintEventHandler).
package com.ms.wfc.ui;

/** Calls target.method(Object sender, PaintEvent e). */
public final class PaintEventHandler extends com.ms.lang.Delegate {
    public PaintEventHandler(Object target, String method) {
        super(target, method);
    }
}
