// Stand-in for Microsoft's WFC (com.ms.wfc.ui.MainMenu): a form's menu bar.
package com.ms.wfc.ui;

public class MainMenu extends Menu {
    javax.swing.JMenuBar toSwing() {
        javax.swing.JMenuBar bar = new javax.swing.JMenuBar();
        for (MenuItem item : items) bar.add(item.toSwing());
        return bar;
    }
}
