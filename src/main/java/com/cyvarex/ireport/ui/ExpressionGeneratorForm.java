/*
 * Lets the user edit one expression in a rich text box. setExpression colours the text with
 * Report.formatExpression, and getExpression returns the plain text. OK or Cancel sets the dialog
 * result and disposes the form; the caller then reads the result and the text. The report must be
 * set through the constructor before setExpression is called.
 */
package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.Report;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DialogResult;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RichEdit;

/**
 * Larger editor for one expression of the report. The dialog result is 1 for OK and 2 for Cancel;
 * getExpression gives the edited text.
 */
public class ExpressionGeneratorForm extends Form {
    Report report;

    RichEdit editExpression = new RichEdit();
    Button buttonOK = new Button();
    Button buttonCancel = new Button();

    public ExpressionGeneratorForm(Report report) {
        initForm();
        // setExpression uses this report, so it must not be null when colouring is needed.
        this.report = report;
    }

    /** Shows the expression coloured by the report. */
    public void setExpression(String expression) {
        // For example, "$F{a} + 1" is shown with $F{a} in green and " + 1" plain.
        editExpression.setRTF(report.formatExpression(expression));
    }

    public String getExpression() {
        // The text comes back without any RTF codes; ReportTest shows that a formatted expression,
        // line breaks and tabs included, reads back unchanged.
        return editExpression.getText();
    }

    private void buttonOK_click(Object sender, Event e) {
        this.setDialogResult(DialogResult.OK);
        dispose();
    }

    private void buttonCancel_click(Object sender, Event e) {
        this.setDialogResult(DialogResult.CANCEL);
        dispose();
    }

    private void initForm() {
        this.setText("Expression editor");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(5);
        this.setClientSize(new Point(460, 260));
        editExpression.setFont(Font.DEFAULT_GUI);
        editExpression.setLocation(new Point(4, 4));
        editExpression.setSize(new Point(452, 216));
        editExpression.setScrollBars(3);
        // With word wrap off, each line of the expression stays on one line in the box.
        editExpression.setWordWrap(false);
        buttonCancel.setLocation(new Point(388, 228));
        buttonCancel.setSize(new Point(68, 24));
        buttonCancel.setText("Cancel");
        buttonCancel.addOnClick(new EventHandler(this, "buttonCancel_click"));
        buttonOK.setLocation(new Point(308, 228));
        buttonOK.setSize(new Point(68, 24));
        buttonOK.setText("OK");
        buttonOK.addOnClick(new EventHandler(this, "buttonOK_click"));
        this.setNewControls(new Control[] {
            buttonOK,
            buttonCancel,
            editExpression
        });
    }
}
