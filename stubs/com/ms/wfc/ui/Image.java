// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Image), over java.awt.Image.
package com.ms.wfc.ui;

public class Image {
    final java.awt.Image awt;

    Image(java.awt.Image awt) {
        this.awt = awt;
    }
}
