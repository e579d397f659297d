// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Graphics), over java.awt.Graphics.
package com.ms.wfc.ui;

public class Graphics {
    private final java.awt.Graphics g;

    Graphics(java.awt.Graphics g) {
        this.g = g;
    }

    public void drawImage(Image image, int x, int y) {
        g.drawImage(image.awt, x, y, null);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void drawRect(int x, int y, int width, int height) {
        g.drawRect(x, y, width, height);
    }

    /** y is the top of the text, not its baseline. */
    public void drawString(String s, int x, int y) {
        g.drawString(s, x, y + g.getFontMetrics().getAscent());
    }
}
