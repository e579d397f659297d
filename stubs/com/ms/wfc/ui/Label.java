// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Label), over JLabel.
package com.ms.wfc.ui;

public class Label extends Control {
    public Label() {
        super(new javax.swing.JLabel());
    }
}
