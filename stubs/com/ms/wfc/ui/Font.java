// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Font), over java.awt.Font.
package com.ms.wfc.ui;

/**
 * DEFAULT_GUI here is a fixed 10-point Dialog font, unlike WFC, where it is the system's GUI font.
 */
public class Font {
    /** The system's font for dialogs, which every control starts with. */
    public static final Font DEFAULT_GUI = new Font(new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 10));

    final java.awt.Font awt;

    private Font(java.awt.Font awt) {
        this.awt = awt;
    }
}
