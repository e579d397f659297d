// Stand-in for Microsoft's WFC (com.ms.wfc.ui.ListItem): a row of a ListView.
package com.ms.wfc.ui;

/** Its text shows in the first column and sub item i in column i + 1; a change shows at once. */
public class ListItem {
    ListView view;
    private String text;
    private String[] subItems = new String[0];

    /** The forms give no image list, so the image index is not shown. */
    public ListItem(String text, int imageIndex) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
        changed();
    }

    public String[] getSubItems() {
        return subItems.clone();
    }

    public void setSubItem(int index, String value) {
        if (index >= subItems.length) subItems = java.util.Arrays.copyOf(subItems, index + 1);
        subItems[index] = value;
        changed();
    }

    public void setSelected(boolean value) {
        int row = view.items.indexOf(this);
        if (value) view.table.addRowSelectionInterval(row, row);
        else view.table.removeRowSelectionInterval(row, row);
    }

    private void changed() {
        if (view != null) {
            int row = view.items.indexOf(this);
            view.model.fireTableRowsUpdated(row, row);
        }
    }
}
