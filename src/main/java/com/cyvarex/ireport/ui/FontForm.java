/*
 * Edits a single IFont in a dialog. setIFont copies the given font into the public font field and
 * fills the controls from it; without that call the controls start empty. OK checks the name,
 * writes every control back into the copy, sets the dialog result and disposes. Cancel disposes
 * and leaves the copy as loaded. The caller reads font after OK and applies it to its own font;
 * FontsFormTest shows an edited font being changed in place this way.
 */
package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.IFont;
import com.cyvarex.ireport.MainForm;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DialogResult;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.Point;

/**
 * Dialog for one report font. It edits a copy in font, and only OK writes the controls into it.
 * The dialog result is 1 for OK and 2 for Cancel.
 */
public class FontForm extends Form {
    /**
     * This is replaced by a new object on every setIFont call, so a reference taken before the
     * call does not see later edits.
     */
    public IFont font = new IFont();
    MainForm mf;

    Label label1 = new Label();
    Edit editName = new Edit();
    Label label2 = new Label();
    Edit editFontName = new Edit();
    Label label3 = new Label();
    NumberEdit numberEditSize = new NumberEdit();
    CheckBox checkBoxBold = new CheckBox();
    CheckBox checkBoxItalic = new CheckBox();
    CheckBox checkBoxUnderline = new CheckBox();
    CheckBox checkBoxStrikeThrough = new CheckBox();
    Label label4 = new Label();
    Edit editPdfFontName = new Edit();
    Label label5 = new Label();
    Edit editPdfEncoding = new Edit();
    CheckBox checkBoxPdfEmbedded = new CheckBox();
    Button buttonCancel = new Button();
    Button buttonOK = new Button();

    /** mf may be null, as it is when the fonts window runs on its own. */
    public FontForm(MainForm mf) {
        initForm();
        this.mf = mf;
    }

    /** Loads a copy of f, so the caller's font changes only when it copies the fields back. */
    public void setIFont(IFont f) {
        // Every IFont field is copied one by one. A field added to IFont must be added here, to
        // the controls and to buttonOK_click, or the edited copy falls back to IFont's default
        // value.
        font = new IFont();
        font.name = f.name;
        font.fontName = f.fontName;
        font.size = f.size;
        font.isBold = f.isBold;
        font.isItalic = f.isItalic;
        font.isUnderline = f.isUnderline;
        font.isStrikeThrough = f.isStrikeThrough;
        font.pdfFontName = f.pdfFontName;
        font.pdfEncoding = f.pdfEncoding;
        font.isPdfEmbedded = f.isPdfEmbedded;
        font.isDefault = f.isDefault;

        editName.setText(font.name);
        editFontName.setText(font.fontName);
        // The size is shown as a whole number because the size box is set to integer mode with 0
        // decimals in initForm.
        numberEditSize.setValue(font.size);
        checkBoxBold.setChecked(font.isBold);
        checkBoxItalic.setChecked(font.isItalic);
        checkBoxUnderline.setChecked(font.isUnderline);
        checkBoxStrikeThrough.setChecked(font.isStrikeThrough);
        editPdfFontName.setText(font.pdfFontName);
        editPdfEncoding.setText(font.pdfEncoding);
        checkBoxPdfEmbedded.setChecked(font.isPdfEmbedded);
    }

    /**
     * A name that is empty or only whitespace is rejected and the dialog stays open. The name is
     * stored trimmed.
     */
    private void buttonOK_click(Object sender, Event e) {
        // For example, " Title " passes and is stored as "Title", while "   " shows the error and
        // returns with no dialog result, leaving the form open.
        if (editName.getText().trim().length() == 0) {
            MessageBox.show("Please, insert a valid font name!", "Error!", 48);
            return;
        }
        font.name = editName.getText().trim();
        // Unlike the name, the font name and the PDF fields are stored exactly as typed, untrimmed
        // and possibly empty.
        font.fontName = editFontName.getText();
        // The integer box reads only the part before the decimal separator, so "14" gives 14 and
        // text with no number gives 0. No range check is made here, so a size of 0 or below can be
        // stored.
        font.size = (int) numberEditSize.getValue();
        font.isBold = checkBoxBold.getChecked();
        font.isItalic = checkBoxItalic.getChecked();
        font.isUnderline = checkBoxUnderline.getChecked();
        font.isStrikeThrough = checkBoxStrikeThrough.getChecked();
        font.pdfFontName = editPdfFontName.getText();
        font.pdfEncoding = editPdfEncoding.getText();
        font.isPdfEmbedded = checkBoxPdfEmbedded.getChecked();
        // The result is set before dispose so the caller can read it once the dialog has closed.
        this.setDialogResult(DialogResult.OK);
        dispose();
    }

    private void buttonCancel_click(Object sender, Event e) {
        // Cancel writes nothing back, so font still holds the values from setIFont.
        this.setDialogResult(DialogResult.CANCEL);
        dispose();
    }

    private void initForm() {
        this.setText("Font");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(5);
        this.setClientSize(new Point(300, 240));
        label1.setLocation(new Point(4, 4));
        label1.setSize(new Point(120, 16));
        label1.setText("Report font name");
        editName.setLocation(new Point(4, 20));
        editName.setSize(new Point(292, 20));
        label2.setLocation(new Point(4, 44));
        label2.setSize(new Point(120, 16));
        label2.setText("Font name");
        editFontName.setLocation(new Point(4, 60));
        editFontName.setSize(new Point(220, 20));
        label3.setLocation(new Point(232, 44));
        label3.setSize(new Point(64, 16));
        label3.setText("Size");
        numberEditSize.setLocation(new Point(232, 60));
        numberEditSize.setSize(new Point(64, 20));
        // Integer mode, together with 0 decimals, makes the box both show and parse whole point
        // sizes.
        numberEditSize.setTextAlign(1);
        numberEditSize.setIsDouble(false);
        numberEditSize.setDecimals(0);
        checkBoxBold.setLocation(new Point(4, 86));
        checkBoxBold.setSize(new Point(60, 23));
        checkBoxBold.setText("Bold");
        checkBoxItalic.setLocation(new Point(64, 86));
        checkBoxItalic.setSize(new Point(60, 23));
        checkBoxItalic.setText("Italic");
        checkBoxUnderline.setLocation(new Point(124, 86));
        checkBoxUnderline.setSize(new Point(76, 23));
        checkBoxUnderline.setText("Underline");
        checkBoxStrikeThrough.setLocation(new Point(200, 86));
        checkBoxStrikeThrough.setSize(new Point(100, 23));
        checkBoxStrikeThrough.setText("Strike through");
        label4.setLocation(new Point(4, 114));
        label4.setSize(new Point(120, 16));
        label4.setText("PDF font name");
        editPdfFontName.setLocation(new Point(4, 130));
        editPdfFontName.setSize(new Point(292, 20));
        label5.setLocation(new Point(4, 154));
        label5.setSize(new Point(120, 16));
        label5.setText("PDF encoding");
        editPdfEncoding.setLocation(new Point(4, 170));
        editPdfEncoding.setSize(new Point(172, 20));
        checkBoxPdfEmbedded.setLocation(new Point(184, 168));
        checkBoxPdfEmbedded.setSize(new Point(112, 23));
        checkBoxPdfEmbedded.setText("PDF embedded");
        buttonCancel.setLocation(new Point(228, 208));
        buttonCancel.setSize(new Point(68, 24));
        buttonCancel.setText("Cancel");
        buttonCancel.addOnClick(new EventHandler(this, "buttonCancel_click"));
        buttonOK.setLocation(new Point(148, 208));
        buttonOK.setSize(new Point(68, 24));
        buttonOK.setText("OK");
        buttonOK.addOnClick(new EventHandler(this, "buttonOK_click"));
        this.setNewControls(new Control[] {
            buttonOK,
            buttonCancel,
            checkBoxPdfEmbedded,
            editPdfEncoding,
            label5,
            editPdfFontName,
            label4,
            checkBoxStrikeThrough,
            checkBoxUnderline,
            checkBoxItalic,
            checkBoxBold,
            numberEditSize,
            label3,
            editFontName,
            label2,
            editName,
            label1
        });
    }
}
