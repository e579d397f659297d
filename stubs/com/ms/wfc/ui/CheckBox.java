// Stand-in for Microsoft's WFC (com.ms.wfc.ui.CheckBox), over JCheckBox.
package com.ms.wfc.ui;

public class CheckBox extends Control {
    public CheckBox() {
        super(new javax.swing.JCheckBox());
    }

    public boolean getChecked() {
        return ((javax.swing.JCheckBox) peer).isSelected();
    }

    public void setChecked(boolean value) {
        ((javax.swing.JCheckBox) peer).setSelected(value);
    }
}
