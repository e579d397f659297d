// Stand-in for Microsoft's WFC (com.ms.wfc.ui.GroupBox): an etched frame, here used as a separator line.
package com.ms.wfc.ui;

public class GroupBox extends Control {
    public GroupBox() {
        peer.setBorder(javax.swing.BorderFactory.createEtchedBorder());
    }
}
