package com.cyvarex.ireport.ui;

import com.ms.wfc.ui.ListItem;

/** A list row that carries the object it shows, such as a font or a group. */
public class DataListItem extends ListItem {

    private Object data;

    public DataListItem(Object data, String text, int imageIndex) {
        super(text, imageIndex);
        this.data = data;
    }

    /**
     * Returns the object as given; the fonts list keeps the IFont itself here.
     */
    public Object getData() {
        return data;
    }
}
