/*
 * Opens MainForm through the Ui helper and checks four things: the report form is its MDI child, a
 * setting was read from ireport.properties, the detail band's top line is painted, and both Report
 * menu items open their windows. It relies on an ireport.properties in the working directory with
 * SYNTAX_HIGHLIGHTING set to true.
 */
package com.cyvarex.ireport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.cyvarex.ireport.ui.Ui;
import java.awt.Component;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class MainFormTest {
    MainForm mf;

    @Test
    public void showsTheReportBandsAndOpensTheWindowsFromItsMenu() throws Exception {
        // Windows left open by earlier tests are closed first, so the lookups by title below find
        // only this test's windows.
        Ui.closeAll();
        Ui.run(() -> {
            mf = new MainForm();
            mf.show();
        });
        assertSame(mf, mf.report.reportForm.getMDIParent());
        assertEquals("true", mf.ireportProperties.getProperty("SYNTAX_HIGHLIGHTING"));
        BufferedImage shown = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Ui.run(() -> {
            // At (300, 300) the deepest component in the content pane is the report panel, which
            // is then painted into the image.
            Component panel = SwingUtilities.getDeepestComponentAt(((JFrame) Ui.window("Report designer")).getContentPane(), 300, 300);
            panel.paint(shown.getGraphics());
        });
        // Index 3 is detail in a new report, so detailTop is 140.
        int detailTop = mf.report.getBandYLocation((Band) mf.report.bands.elementAt(3));
        // At x 300, away from the band names drawn at x 4, the pixel on the line is not white.
        // Five pixels lower, inside the strip, the pixel is white.
        assertNotEquals(0xffffff, shown.getRGB(300, detailTop) & 0xffffff);
        assertEquals(0xffffff, shown.getRGB(300, detailTop + 5) & 0xffffff);
        Ui.run(() -> {
            mf.menuItemFonts.performClick();
            mf.menuItemGroups.performClick();
        });
        assertNotNull(Ui.window("Fonts"));
        assertNotNull(Ui.window("Groups"));
    }
}
