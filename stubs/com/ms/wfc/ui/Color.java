// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Color), over java.awt.Color.
package com.ms.wfc.ui;

public class Color {
    public static final Color WHITE = new Color(java.awt.Color.WHITE);
    public static final Color BLACK = new Color(java.awt.Color.BLACK);
    /** The system colour of window text. */
    public static final Color WINDOWTEXT = new Color(java.awt.SystemColor.windowText);

    final java.awt.Color awt;

    private Color(java.awt.Color awt) {
        this.awt = awt;
    }
}
