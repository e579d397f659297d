// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Button), over JButton.
package com.ms.wfc.ui;

public class Button extends Control {
    public Button() {
        super(new javax.swing.JButton());
        ((javax.swing.JButton) peer).setMargin(new java.awt.Insets(2, 2, 2, 2));
    }

    /** Clicks the button as the user would. */
    public void performClick() {
        ((javax.swing.JButton) peer).doClick(0);
    }
}
