// Stand-in for Microsoft's WFC (com.ms.wfc.ui.ContextMenu), over JPopupMenu.
package com.ms.wfc.ui;

public class ContextMenu extends Menu {
    /** Pops the menu up at point, in the control's coordinates. */
    public void show(Control control, Point point) {
        javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu();
        for (MenuItem item : items) popup.add(item.toSwing());
        popup.show(control.inner, point.x, point.y);
    }
}
