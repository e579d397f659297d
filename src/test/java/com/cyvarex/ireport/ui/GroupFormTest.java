/*
 * Tests GroupForm, the dialog that edits one group, on a report shown in a MainForm. open builds
 * everything on Swing's thread and uses a Report subclass that counts formatExpression calls,
 * which shows when syntax colouring ran. showDialog blocks until the dialog closes, so each test
 * queues its answers with Ui.answer before the dialog opens and makes its assertions after Ui.run
 * returns.
 */
package com.cyvarex.ireport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvarex.ireport.Group;
import com.cyvarex.ireport.MainForm;
import com.cyvarex.ireport.Report;
import java.awt.Component;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class GroupFormTest {
    MainForm mf;
    Report report;
    GroupForm form;
    /**
     * The number of formatExpression calls since open. The tests read it to tell whether the typed
     * text was coloured.
     */
    int formatted;

    /** A group dialog on a report shown in a main form, counting the report's formatting. */
    private void open() throws Exception {
        Ui.closeAll();
        Ui.run(() -> {
            mf = new MainForm();
            report = new Report() {
                public String formatExpression(String expression) {
                    formatted++;
                    // Defers to the real formatting, so the text in the box stays what the test
                    // typed.
                    return super.formatExpression(expression);
                }
            };
            // Places the report in the main form. The colouring test then switches highlighting
            // off through that main form's ireportProperties.
            new ReportForm(report).setMDIParent(mf);
            form = new GroupForm(report);
        });
    }

    @Test
    public void blankNameIsRefusedAndCancelChangesNothing() throws Exception {
        open();
        Group g = new Group(report, "City");
        String[] message = new String[1];
        int[] result = new int[1];
        Ui.answer(w -> {
            // Queued from inside the first answer, so it acts on the next dialog shown: the
            // message box that OK opens for a blank name.
            Ui.answer(box -> message[0] = Ui.message(box));
            form.editName.setText("  ");
            form.buttonOK.performClick();
            // A name of two spaces counts as blank, so OK leaves the dialog open.
            assertTrue(w.isShowing());
            form.editName.setText("Town");
            // These edits are then cancelled. The assertions below expect the name "City" and both
            // heights of 50 to survive.
            form.numberEditHeaderHeight.setText("70");
            form.buttonCancel.performClick();
        });
        Ui.run(() -> {
            form.setGroup(g);
            result[0] = form.showDialog();
        });
        assertEquals("Please, insert a valid group name!", message[0]);
        // showDialog returns 2 after Cancel.
        assertEquals(2, result[0]);
        assertEquals("City", form.getGroup().name);
        assertEquals(50, form.headerHeight);
        assertEquals(50, g.groupHeader.height);
    }

    @Test
    public void typedExpressionIsColouredUnlessSwitchedOff() throws Exception {
        open();
        Ui.run(() -> {
            form.editExpression.setText("$F{city} + \"x\"");
            form.editExpression.setSelectionStart(4);
        });
        // Ui.run also lets the TextChanged handlers run, so formatting has happened exactly once
        // by this point. The text and the caret position at 4 are kept.
        assertEquals(1, formatted);
        assertEquals("$F{city} + \"x\"", form.editExpression.getText());
        assertEquals(4, form.editExpression.getSelectionStart());
        mf.ireportProperties.setProperty("SYNTAX_HIGHLIGHTING", "False");
        Ui.run(() -> form.editExpression.setText("$P{p}"));
        // With the property set to "False", setting the text again does no formatting, so the
        // count stays at 1.
        assertEquals(1, formatted);
    }

    @Test
    public void expressionEditorFromTheContextMenu() throws Exception {
        open();
        String[] shown = new String[1];
        Ui.answer(w -> {
            // A right click in the expression box, where a user opens its context menu.
            Component box = SwingUtilities.getDeepestComponentAt(((RootPaneContainer) w).getContentPane(), 20, 160);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                // Both events carry popupTrigger true with button 3, so the expression box gets a
                // right click.
                box.dispatchEvent(new MouseEvent(box, id, 0, 0, 10, 10, 1, true, MouseEvent.BUTTON3));
            }
            // Queued before the menu item is clicked, so it answers the expression editor that the
            // click opens.
            Ui.answer(editor -> {
                ExpressionGeneratorForm ef = (ExpressionGeneratorForm) Ui.form(editor);
                // The editor opens with the box's current expression ("$F{a}"), and OK writes
                // "$V{total}" back into the box.
                shown[0] = ef.getExpression();
                ef.editExpression.setText("$V{total}");
                ef.buttonOK.performClick();
            });
            form.menuItemExpressionEditor.performClick();
            // Cancel closes the group dialog so showDialog returns. The expression box keeps what
            // the editor wrote.
            form.buttonCancel.performClick();
        });
        Ui.run(() -> {
            form.editExpression.setText("$F{a}");
            form.showDialog();
        });
        assertEquals("$F{a}", shown[0]);
        assertEquals("$V{total}", form.editExpression.getText());
    }
}
