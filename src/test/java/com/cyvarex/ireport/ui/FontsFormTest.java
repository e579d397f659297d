/*
 * Tests the Fonts window. Each test builds a MainForm whose focus counts its calls, fills
 * report.fonts and opens the window the same way the menu does. It then clicks the window's
 * buttons and checks both the report's fonts and the list rows. Each row's text is the name with
 * the PDF font in brackets, and its first subitem is the default flag. Dialogs are answered by
 * Ui.answer callbacks registered before the click that opens them.
 */
package com.cyvarex.ireport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvarex.ireport.IFont;
import com.cyvarex.ireport.MainForm;
import com.cyvarex.ireport.Report;
import com.ms.wfc.ui.ListItem;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class FontsFormTest {
    MainForm mf;
    Report report = new Report();
    FontsForm form;
    /**
     * The number of times the main form's focus was called.
     */
    int focused;

    /**
     * Fonts must be added before open so the window lists them.
     */
    private IFont font(String name, String pdf, boolean isDefault) {
        IFont f = new IFont();
        f.name = name;
        f.pdfFontName = pdf;
        f.isDefault = isDefault;
        report.fonts.addElement(f);
        return f;
    }

    /** Opens the Fonts window on a report as MainForm's menu does. */
    private void open(int... selected) throws Exception {
        Ui.run(() -> {
            form = new FontsForm(mf);
            form.setOwner(mf);
            form.setReport(report);
            form.show();
            // Rows are selected after the window shows, by index in report order.
            for (int row : selected) form.listViewFonts.getItems()[row].setSelected(true);
        });
    }

    private String rows() {
        StringBuilder s = new StringBuilder();
        // Each row becomes "text|first subitem;", the shape the assertions compare against.
        for (ListItem item : form.listViewFonts.getItems()) s.append(item.getText()).append('|').append(item.getSubItems()[0]).append(';');
        return s.toString();
    }

    @Before
    public void setUp() throws Exception {
        Ui.closeAll();
        // An anonymous subclass overrides focus to count calls; this form's own new report is
        // separate from the report field used here.
        Ui.run(() -> mf = new MainForm() {
            public void focus() {
                focused++;
            }
        });
    }

    @Test
    public void addAppendsTheFontAndRefusesABlankName() throws Exception {
        open();
        String[] message = new String[1];
        // The callback runs on the FontForm window that buttonAdd opens. A nested answer catches
        // the message box from the first OK, which is pressed with an empty name, and the window
        // stays showing. The fields are then filled and the second OK closes it.
        Ui.answer(w -> {
            FontForm f = (FontForm) Ui.form(w);
            Ui.answer(box -> message[0] = Ui.message(box));
            f.buttonOK.performClick();
            assertTrue(w.isShowing());
            f.editName.setText(" Title ");
            f.editPdfFontName.setText("Courier");
            // The size is typed as text, and the number box reads it back as 14.
            f.numberEditSize.setText("14");
            f.checkBoxBold.setChecked(true);
            f.buttonOK.performClick();
        });
        Ui.run(() -> form.buttonAdd.performClick());
        assertEquals("Please, insert a valid font name!", message[0]);
        assertEquals("Title (Courier)|false;", rows());
        IFont added = (IFont) report.fonts.elementAt(0);
        assertEquals(14, added.size);
        assertTrue(added.isBold);
        // The list row carries the same IFont object that was added to the report.
        assertSame(added, ((DataListItem) form.listViewFonts.getItems()[0]).getData());
    }

    @Test
    public void modifyChangesTheSelectedFontInPlace() throws Exception {
        font("Title", "Helvetica", false);
        IFont body = font("Body", "Helvetica", true);
        // Row 1 is Body, so Modify opens the dialog loaded with Body.
        open(1);
        Ui.answer(w -> {
            FontForm f = (FontForm) Ui.form(w);
            assertEquals("Body", f.editName.getText());
            f.editName.setText("Text");
            f.editPdfEncoding.setText("Cp1250");
            f.buttonOK.performClick();
        });
        Ui.run(() -> form.buttonMod.performClick());
        // The existing Body object is changed in place, and no second font is added.
        assertEquals("Text", body.name);
        assertEquals("Cp1250", body.pdfEncoding);
        assertEquals("Title (Helvetica)|false;Text (Helvetica)|true;", rows());
        assertEquals(2, report.fonts.size());
    }

    @Test
    public void removeDropsEverySelectedFont() throws Exception {
        font("A", "Helvetica", false);
        IFont b = font("B", "Helvetica", false);
        font("C", "Helvetica", false);
        // Rows 0 and 2 are selected, so A and C are removed and only B remains.
        open(0, 2);
        Ui.run(() -> form.buttonDel.performClick());
        assertEquals(Arrays.asList(b), report.fonts);
        assertEquals("B (Helvetica)|false;", rows());
    }

    @Test
    public void listsTheFontsAndKeepsAtMostOneDefault() throws Exception {
        IFont a = font("A", "Helvetica", true);
        IFont b = font("B", "Courier", false);
        open(1);
        assertEquals("A (Helvetica)|true;B (Courier)|false;", rows());
        // Setting B as default clears A's flag, so at most one font is marked default.
        Ui.run(() -> form.buttonSetDefault.performClick());
        assertFalse(a.isDefault);
        assertTrue(b.isDefault);
        assertEquals("A (Helvetica)|false;B (Courier)|true;", rows());
        // With B still selected, cancelling the default clears its flag and leaves no default.
        Ui.run(() -> form.buttonCancelDefault.performClick());
        assertFalse(b.isDefault);
        assertEquals("A (Helvetica)|false;B (Courier)|false;", rows());
    }

    @Test
    public void closeGivesTheMainWindowTheFocus() throws Exception {
        open();
        Ui.run(() -> form.buttonClose.performClick());
        // Close calls the main form's focus exactly once, and the Fonts window is gone afterwards.
        assertEquals(1, focused);
        assertNull(Ui.window("Fonts"));
    }
}
