// Stand-in for Microsoft's WFC (com.ms.wfc.ui.MessageBox), over JOptionPane.
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public final class MessageBox {
    private MessageBox() {
    }

    /** Shows a message with an OK button; the icon bits of style are 16 error, 32 question, 48 warning, 64 information. */
    public static int show(String text, String caption, int style) {
        int icon;
        switch (style & 0x70) {
            case 16: icon = JOptionPane.ERROR_MESSAGE; break;
            case 32: icon = JOptionPane.QUESTION_MESSAGE; break;
            case 48: icon = JOptionPane.WARNING_MESSAGE; break;
            case 64: icon = JOptionPane.INFORMATION_MESSAGE; break;
            default: icon = JOptionPane.PLAIN_MESSAGE;
        }
        JOptionPane.showMessageDialog(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), text, caption, icon);
        return DialogResult.OK;
    }
}
