// Stand-in for Microsoft's WFC (com.ms.wfc.ui.GroupBox): an etched frame, titled when it has text.
package com.ms.wfc.ui;

import javax.swing.BorderFactory;

public class GroupBox extends Control {
    public GroupBox() {
        peer.setBorder(BorderFactory.createEtchedBorder());
    }

    public void setText(String value) {
        text = value;
        peer.setBorder(value.isEmpty() ? BorderFactory.createEtchedBorder()
                : BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), value));
    }
}
