// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Bitmap): an Image read from a file with ImageIO.
package com.ms.wfc.ui;

public class Bitmap extends Image {
    public Bitmap(String fileName) {
        super(read(fileName));
    }

    private static java.awt.Image read(String fileName) {
        try {
            java.awt.Image image = javax.imageio.ImageIO.read(new java.io.File(fileName));
            if (image == null) throw new IllegalArgumentException("Not an image: " + fileName);
            return image;
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("Cannot read " + fileName, e);
        }
    }
}
