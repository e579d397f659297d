// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Menu): the items of a menu.
package com.ms.wfc.ui;

public class Menu {
    MenuItem[] items = new MenuItem[0];

    public void setMenuItems(MenuItem[] value) {
        items = value.clone();
    }
}
