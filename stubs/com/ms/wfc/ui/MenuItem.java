// Stand-in for Microsoft's WFC (com.ms.wfc.ui.MenuItem): a command, or a submenu when it has items.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class MenuItem extends Menu {
    private String text = "";
    private EventHandler click;

    public void setText(String value) {
        text = value;
    }

    public void addOnClick(EventHandler value) {
        click = (EventHandler) Delegate.combine(click, value);
    }

    /** Chooses the item as the user would. */
    public void performClick() {
        if (click != null) click.invoke(this, new Event());
    }

    javax.swing.JMenuItem toSwing() {
        if (items.length > 0) {
            javax.swing.JMenu menu = new javax.swing.JMenu(text);
            for (MenuItem item : items) menu.add(item.toSwing());
            return menu;
        }
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(text);
        item.addActionListener(e -> performClick());
        return item;
    }
}
