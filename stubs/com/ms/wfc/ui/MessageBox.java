// Stand-in for Microsoft's WFC (com.ms.wfc.ui.MessageBox), over JOptionPane.
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public final class MessageBox {
    private MessageBox() {
    }

    /** Shows a message with an OK button; style 48 shows it as a warning. */
    public static int show(String text, String caption, int style) {
        // Other style bits, such as the buttons, are ignored and OK is always returned, unlike
        // WFC, which returns the button pressed.
        JOptionPane.showMessageDialog(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), text, caption,
                style == 48 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
        return DialogResult.OK;
    }
}
