/*
 * Dialog for editing the font list of a Report: each row of the list view wraps one IFont in a
 * DataListItem, so edits made through the rows act directly on the objects in report.fonts.
 * setReport must run first, because it stores the report that add and remove change and fills the
 * list from report.fonts. Add and Modify open a FontForm and copy its fields back only on OK.
 * Remove edits both the list and the report. The default buttons keep the Default column and each
 * font's isDefault flag in step, with at most one font marked.
 */
package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.IFont;
import com.cyvarex.ireport.MainForm;
import com.cyvarex.ireport.Report;
import com.ms.wfc.app.Application;
import com.ms.wfc.core.Container;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.ColumnHeader;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.ListView;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Point;

public class FontsForm extends Form {

    /**
     * Report whose fonts vector this form edits; it is set only by setReport, and add and remove
     * go through it.
     */
    Report report;
    /**
     * Main window given to the constructor and passed on to each FontForm; main passes null, so
     * close checks for it before refocusing.
     */
    MainForm mf;
    Container components = new Container();
    ListView listViewFonts = new ListView();
    Panel panel1 = new Panel();
    ColumnHeader columnHeader1 = new ColumnHeader();
    Button buttonAdd = new Button();
    Button buttonMod = new Button();
    Button buttonDel = new Button();
    Button buttonClose = new Button();
    ColumnHeader columnHeader2 = new ColumnHeader();
    Button buttonSetDefault = new Button();
    Button buttonCancelDefault = new Button();

    /**
     * Clears isDefault and the Default cell on every row, then marks the selected font, so at most
     * one font is the default afterwards.
     */
    private void buttonSetDefault_click(Object source, com.ms.wfc.core.Event e) {
        for (int i = 0; i < listViewFonts.getItemCount(); i++) {
            IFont font = (IFont) ((DataListItem) listViewFonts.getItems()[i]).getData();
            font.isDefault = false;
            ((DataListItem) listViewFonts.getItems()[i]).setSubItem(0, "false");
        }

        // Only the first selected row is used; with nothing selected this acts like Cancel
        // default. E.g. rows A(true) and B(false) with B selected end as A false, B true.
        if (listViewFonts.getSelectedItems().length > 0) {
            ((IFont) ((DataListItem) listViewFonts.getSelectedItems()[0]).getData()).isDefault = true;
            ((DataListItem) listViewFonts.getSelectedItems()[0]).setSubItem(0, "true");
        }
    }

    /**
     * Clears isDefault on every font and writes "false" in every Default cell, leaving the report
     * with no default font.
     */
    private void buttonCancelDefault_click(Object source, com.ms.wfc.core.Event e) {

        for (int i = 0; i < listViewFonts.getItemCount(); i++) {

            IFont font = (IFont) ((DataListItem) listViewFonts.getItems()[i]).getData();
            font.isDefault = false;
            ((DataListItem) listViewFonts.getItems()[i]).setSubItem(0, "false");
        }
    }

    public FontsForm(MainForm mf) {

        // initForm does not read mf, so it is safe to assign mf after the controls are built.
        initForm();
        this.mf = mf;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initForm() {
        this.setText("Fonts");
        this.setAutoScaleBaseSize(new Point(5, 13));
        // The client area is 370 wide: panel1 docks 100 pixels on the right for the buttons, and
        // the list view fills the remaining 270.
        this.setClientSize(new Point(370, 227));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setStartPosition(1);
        panel1.setDock(com.ms.wfc.ui.DockStyle.RIGHT);
        panel1.setLocation(new Point(270, 0));
        panel1.setSize(new Point(100, 227));
        panel1.setTabIndex(1);
        panel1.setText("panel1");
        columnHeader1.setText("Font Name");
        columnHeader1.setWidth(174);
        buttonAdd.setLocation(new Point(4, 4));
        buttonAdd.setSize(new Point(92, 24));
        buttonAdd.setTabIndex(0);
        buttonAdd.setText("Add font");
        // Handlers are bound by method name, so each string must match its private *_click method
        // exactly.
        buttonAdd.addOnClick(new com.ms.wfc.core.EventHandler(this, "buttonAdd_click"));
        buttonMod.setLocation(new Point(4, 32));
        buttonMod.setSize(new Point(92, 24));
        buttonMod.setTabIndex(1);
        buttonMod.setText("Modify");
        buttonMod.addOnClick(new com.ms.wfc.core.EventHandler(this, "buttonMod_click"));
        buttonDel.setLocation(new Point(4, 60));
        buttonDel.setSize(new Point(92, 24));
        buttonDel.setTabIndex(4);
        buttonDel.setText("Remove");
        buttonDel.addOnClick(new com.ms.wfc.core.EventHandler(this, "buttonDel_click"));
        buttonClose.setAnchor(10);
        buttonClose.setLocation(new Point(4, 200));
        buttonClose.setSize(new Point(92, 24));
        buttonClose.setTabIndex(5);
        buttonClose.setText("Close");
        buttonClose.addOnClick(new com.ms.wfc.core.EventHandler(this, "buttonClose_click"));
        columnHeader2.setText("Default");
        columnHeader2.setWidth(90);
        listViewFonts.setDock(com.ms.wfc.ui.DockStyle.FILL);
        listViewFonts.setSize(new Point(270, 227));
        listViewFonts.setTabIndex(0);
        listViewFonts.setText("listView1");
        listViewFonts.setFullRowSelect(true);
        listViewFonts.setGridLines(true);
        listViewFonts.setHideSelection(false);
        listViewFonts.setView(com.ms.wfc.ui.View.DETAILS);
        // Column 0 shows the display text; column 1, written through sub-item 0, shows the
        // isDefault flag as "true" or "false".
        listViewFonts.setColumns(new ColumnHeader[]{
                    columnHeader1,
                    columnHeader2
                });
        buttonSetDefault.setLocation(new Point(4, 88));
        buttonSetDefault.setSize(new Point(92, 24));
        buttonSetDefault.setTabIndex(3);
        buttonSetDefault.setText("Set as default");
        buttonSetDefault.addOnClick(new com.ms.wfc.core.EventHandler(this, "buttonSetDefault_click"));
        buttonCancelDefault.setLocation(new Point(4, 116));
        buttonCancelDefault.setSize(new Point(92, 24));
        buttonCancelDefault.setTabIndex(2);
        buttonCancelDefault.setText("Cancel default");
        buttonCancelDefault.addOnClick(new com.ms.wfc.core.EventHandler(this, "buttonCancelDefault_click"));
        this.setNewControls(new Control[]{
                    panel1,
                    listViewFonts
                });
        panel1.setNewControls(new Control[]{
                    buttonCancelDefault,
                    buttonSetDefault,
                    buttonClose,
                    buttonDel,
                    buttonMod,
                    buttonAdd
                });
    }

    /**
     * Disposes this form and its components, then returns focus to the main window when there is
     * one.
     */
    private void buttonClose_click(Object source, com.ms.wfc.core.Event e) {
        this.dispose();
        if (mf != null) mf.focus();
    }

    /**
     * Creates a blank IFont, edits it in a FontForm and adds it to the report and the list only if
     * the dialog returns OK; on cancel the font is dropped.
     */
    private void buttonAdd_click(Object source, com.ms.wfc.core.Event e) {

        FontForm f = new FontForm(mf);
        IFont font = new IFont();
        f.setIFont(font);
        // Every edited field is copied back except isDefault, so a new font's default flag stays
        // at its initial value.
        if (f.showDialog() == com.ms.wfc.ui.DialogResult.OK) {
            font.fontName = f.font.fontName;
            font.isBold = f.font.isBold;
            font.isItalic = f.font.isItalic;
            font.isPdfEmbedded = f.font.isPdfEmbedded;
            font.isStrikeThrough = f.font.isStrikeThrough;
            font.isUnderline = f.font.isUnderline;
            font.name = f.font.name;
            font.pdfEncoding = f.font.pdfEncoding;
            font.pdfFontName = f.font.pdfFontName;
            font.size = f.font.size;
            report.fonts.addElement(font);
            // Display text is the name and then the PDF font name in brackets, e.g. name "Title"
            // with pdfFontName "Helvetica" gives "Title (Helvetica)". setReport and modify use the
            // same format.
            DataListItem lid = new DataListItem(font, font.name + " (" + font.pdfFontName + ")", 0);
            lid.setSubItem(0, font.isDefault + "");
            listViewFonts.addItem(lid);
        }
    }

    /**
     * Edits the font behind the first selected row in place. On OK it copies the dialog fields
     * back and refreshes that row's text and Default cell. With no selection it does nothing.
     */
    private void buttonMod_click(Object source, com.ms.wfc.core.Event e) {
        if (listViewFonts.getSelectedItems().length > 0) {
            DataListItem dli = (DataListItem) listViewFonts.getSelectedItems()[0];
            IFont font = (IFont) dli.getData();
            FontForm f = new FontForm(mf);
            f.setOwner(this);
            f.setIFont(font);
            if (f.showDialog() == com.ms.wfc.ui.DialogResult.OK) {
                font.fontName = f.font.fontName;
                font.isBold = f.font.isBold;
                font.isItalic = f.font.isItalic;
                font.isPdfEmbedded = f.font.isPdfEmbedded;
                font.isStrikeThrough = f.font.isStrikeThrough;
                font.isUnderline = f.font.isUnderline;
                font.name = f.font.name;
                font.pdfEncoding = f.font.pdfEncoding;
                font.pdfFontName = f.font.pdfFontName;
                font.size = f.font.size;
                dli.setText(font.name + " (" + font.pdfFontName + ")");
                dli.setSubItem(0, font.isDefault + "");
            }
        }
    }

    private void buttonDel_click(Object source, com.ms.wfc.core.Event e) {
        // Each pass removes the first selected row, which shrinks the selection, so the loop ends
        // once every selected row is gone from both the list and the report.
        while (listViewFonts.getSelectedItems().length > 0) {
            DataListItem dli = (DataListItem) listViewFonts.getSelectedItems()[0];
            IFont font = (IFont) dli.getData();
            // removeElement drops the first element of the report's vector that equals this font.
            report.fonts.removeElement(font);
            listViewFonts.removeItem(dli);
        }
    }

    /** The main entry point for the application.
     * @param args Command line arguments
     */
    public static void main(String args[]) {
        Application.run(new FontsForm(null));
    }

    public void dispose() {
        super.dispose();
        components.dispose();
    }

    /**
     * Stores the report and adds one row per font in report.fonts, in vector order. Rows are
     * appended, so calling it twice lists each font twice.
     */
    public void setReport(Report report) {
        this.report = report;
        java.util.Enumeration enumeration = report.fonts.elements();
        while (enumeration.hasMoreElements()) {
            IFont f = (IFont) enumeration.nextElement();
            // The item starts with the bare name, and its text is then replaced by the "name
            // (pdfFontName)" form that add and modify use.
            DataListItem lid = new DataListItem(f, f.name, 0);
            lid.setText(f.name + " (" + f.pdfFontName + ")");
            lid.setSubItem(0, f.isDefault + "");
            listViewFonts.addItem(lid);
        }
    }
}
