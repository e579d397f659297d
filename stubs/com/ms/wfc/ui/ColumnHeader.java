// Stand-in for Microsoft's WFC (com.ms.wfc.ui.ColumnHeader): a column of a ListView.
package com.ms.wfc.ui;

public class ColumnHeader {
    String text = "";
    int width = 60;

    public void setText(String value) {
        text = value;
    }

    public void setWidth(int value) {
        width = value;
    }
}
