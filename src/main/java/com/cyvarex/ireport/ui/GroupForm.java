/*
 * Edits one report group's settings in a modal dialog and returns them through getGroup and the
 * public height fields. The constructor starts from a blank Group with 50-unit band heights. A
 * caller editing an existing group calls setGroup after construction, which swaps in a fresh copy
 * and fills the controls. On OK the name is checked, every control value goes back into gr and the
 * height fields, and the dialog ends with an OK result. While the dialog is open, the expression
 * box is redrawn as RTF through the report's formatter on each change, and its right-click menu
 * opens the expression generator.
 */
package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.Group;
import com.cyvarex.ireport.MainForm;
import com.cyvarex.ireport.Report;
import com.ms.wfc.app.Application;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ContextMenu;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DialogResult;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MenuItem;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RichEdit;

/**
 * Dialog for creating or editing one report group. It works on its own Group in gr, and only OK
 * writes the control values into it. Header and footer band heights are not written to gr's bands;
 * they are left in headerHeight and footerHeight for the caller to apply.
 */
public class GroupForm extends Form {
    /**
     * Working Group that OK fills. setGroup replaces this object, so a reference taken from
     * getGroup before setGroup is not the one that OK later updates.
     */
    Group gr;
    /**
     * Public so the caller can read the entered band heights after showDialog. The constructor
     * sets them to 50, setGroup sets them to the existing band heights, and OK sets them to the
     * edit values.
     */
    public int headerHeight = 0;
    public int footerHeight = 0;
    /**
     * Used to create Groups, to format the expression text and to reach the main form's
     * properties.
     */
    Report report;

    /**
     * Holds the form's components and is released in dispose.
     */
    Container components = new Container();

    Edit editName = new Edit();
    Label label1 = new Label();
    CheckBox checkBoxIsStartNewColumn = new CheckBox();
    CheckBox checkBoxIsStartNewPage = new CheckBox();
    CheckBox checkBoxIsResetPageNumber = new CheckBox();
    CheckBox checkBoxIsReprintHeaderOnEachPage = new CheckBox();
    /**
     * Integer-only numeric edit whose value OK casts to int.
     */
    NumberEdit numberEditMinHeightToStartNewPage = new NumberEdit();
    Label label2 = new Label();
    RichEdit editExpression = new RichEdit();
    Label label3 = new Label();
    NumberEdit numberEditHeaderHeight = new NumberEdit();
    NumberEdit numberEditFooterHeight = new NumberEdit();
    Label label4 = new Label();
    Label label5 = new Label();
    GroupBox groupBox1 = new GroupBox();
    Button buttonCancel = new Button();
    Button buttonOK = new Button();
    ContextMenu contextMenuExpression = new ContextMenu();
    MenuItem menuItemExpressionEditor = new MenuItem();
    

    /**
     * Checks the name before anything else, so a blank name leaves gr and the height fields
     * untouched and keeps the dialog open.
     */
    private void buttonOK_click(Object sender, Event e)  {
        
        // A name made only of spaces trims to length 0 and is rejected like an empty one.
        if (editName.getText().trim().length()==0) {
            MessageBox.show("Please, insert a valid group name!", "Error!", 48);
            return;
        }
        
        // Stores the trimmed name, so "  Cust " is saved as "Cust".
        gr.name = editName.getText().trim();
        // getText gives the plain text, so the RTF colouring is not stored and only the expression
        // itself is kept.
        gr.groupExpression = editExpression.getText();
        gr.isReprintHeaderOnEachPage = checkBoxIsReprintHeaderOnEachPage.getChecked();
        gr.isResetPageNumber = checkBoxIsResetPageNumber.getChecked();
        gr.isStartNewColumn = checkBoxIsStartNewColumn.getChecked();
        gr.isStartNewPage = checkBoxIsStartNewPage.getChecked();
        // getValue is narrowed to int, and any fractional part is truncated.
        gr.minHeightToStartNewPage = (int)numberEditMinHeightToStartNewPage.getValue();
        
        // GroupsForm reads these two fields after showDialog returns OK and applies them to the
        // bands itself.
        footerHeight = (int)numberEditFooterHeight.getValue();
        headerHeight = (int)numberEditHeaderHeight.getValue();
        // The result is set before dispose so that the caller's showDialog returns OK.
        this.setDialogResult(DialogResult.OK);
        dispose();
    }
    
    /**
     * initForm must run first so the edits exist before their values are set. The 50 defaults go
     * into both the fields and the edits, so the two agree until OK or setGroup changes them.
     */
    public GroupForm(Report reportRef) {
        initForm();
        report = reportRef;
        // A blank Group tied to the report, used as-is when the dialog creates a new group.
        gr = new Group(report,"");
        headerHeight = 50;
        footerHeight = 50;
        numberEditFooterHeight.setValue(50);
        numberEditHeaderHeight.setValue(50);
    }
    
    /**
     * Runs on every text change and replaces the whole content with formatted RTF. Because that
     * replacement moves the caret, the selection start is saved first and put back afterwards.
     */
    private void editExpression_textChanged(Object sender, Event e)  {
       
        // Skip reformatting when syntax highlighting is switched off
        if (((MainForm)report.reportForm.getMDIParent()).ireportProperties.getProperty("SYNTAX_HIGHLIGHTING") != null && ((MainForm)report.reportForm.getMDIParent()).ireportProperties.getProperty("SYNTAX_HIGHLIGHTING").equalsIgnoreCase("false")) {
            // Highlighting counts as on when the SYNTAX_HIGHLIGHTING property is missing. Only the
            // value false, in any letter case such as FALSE, skips the reformat. The cast requires
            // the report's form to have a MainForm as its MDI parent.
            return;
        }
        // Caret offset in the plain text, taken before setRTF replaces the content.
        int pos = editExpression.getSelectionStart();        
        editExpression.setRTF(report.formatExpression(editExpression.getText()));
        editExpression.setSelectionStart(pos);

    }

    /**
     * Builds a fixed layout and binds each handler by its method name string, so a handler method
     * and the string that names it must match.
     */
    private void initForm()  {
        this.setText("GroupForm");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(5);
        this.setClientSize(new Point(349, 332));
        // Bound to GroupForm_click, which does nothing.
        this.addOnClick(new EventHandler(this, "GroupForm_click"));
        editName.setLocation(new Point(4, 20));
        editName.setSize(new Point(340, 20));
        editName.setTabIndex(0);
        editName.setText("");
        label1.setLocation(new Point(4, 4));
        label1.setSize(new Point(80, 16));
        label1.setTabIndex(13);
        label1.setTabStop(false);
        label1.setText("Group name");
        checkBoxIsStartNewColumn.setLocation(new Point(4, 48));
        checkBoxIsStartNewColumn.setSize(new Point(136, 23));
        checkBoxIsStartNewColumn.setTabIndex(1);
        checkBoxIsStartNewColumn.setText("Start on a new column");
        checkBoxIsStartNewPage.setLocation(new Point(4, 68));
        checkBoxIsStartNewPage.setSize(new Point(136, 23));
        checkBoxIsStartNewPage.setTabIndex(3);
        checkBoxIsStartNewPage.setText("Start on a new page");
        checkBoxIsResetPageNumber.setLocation(new Point(168, 48));
        checkBoxIsResetPageNumber.setSize(new Point(136, 23));
        checkBoxIsResetPageNumber.setTabIndex(2);
        checkBoxIsResetPageNumber.setText("Reset page number");
        checkBoxIsReprintHeaderOnEachPage.setLocation(new Point(168, 68));
        checkBoxIsReprintHeaderOnEachPage.setSize(new Point(164, 24));
        checkBoxIsReprintHeaderOnEachPage.setTabIndex(4);
        checkBoxIsReprintHeaderOnEachPage.setText("Reprint header on each page");
        numberEditMinHeightToStartNewPage.setLocation(new Point(144, 96));
        numberEditMinHeightToStartNewPage.setSize(new Point(40, 20));
        numberEditMinHeightToStartNewPage.setTabIndex(5);
        numberEditMinHeightToStartNewPage.setText("0");
        // Integer mode with no decimals and a start value of 0. setGroup or the constructor
        // overwrites that value later.
        numberEditMinHeightToStartNewPage.setIsDouble(false);
        numberEditMinHeightToStartNewPage.setDecimals(0);
        numberEditMinHeightToStartNewPage.setValue(0.0D);
        numberEditMinHeightToStartNewPage.setViewPlus(false);
        numberEditMinHeightToStartNewPage.setSeparatoreMigliaia(true);
        label2.setLocation(new Point(4, 100));
        label2.setSize(new Point(140, 16));
        label2.setTabIndex(11);
        label2.setTabStop(false);
        label2.setText("Min height to start new page");
        editExpression.setFont(Font.DEFAULT_GUI);
        editExpression.setForeColor(Color.WINDOWTEXT);
        editExpression.setLocation(new Point(4, 140));
        editExpression.setSize(new Point(340, 84));
        editExpression.setTabIndex(6);
        editExpression.setText("");
        editExpression.setScrollBars(3);
        editExpression.setWordWrap(false);
        // The context menu is not attached to the edit. editExpression_mouseUp shows it when the
        // right button is released.
        editExpression.addOnMouseUp(new MouseEventHandler(this, "editExpression_mouseUp"));
        editExpression.addOnTextChanged(new EventHandler(this, "editExpression_textChanged"));
        label3.setLocation(new Point(4, 124));
        label3.setSize(new Point(132, 16));
        label3.setTabIndex(12);
        label3.setTabStop(false);
        label3.setText("Group expression");
        numberEditHeaderHeight.setLocation(new Point(136, 236));
        numberEditHeaderHeight.setSize(new Point(40, 20));
        numberEditHeaderHeight.setTabIndex(7);
        numberEditHeaderHeight.setText("0");
        numberEditHeaderHeight.setTextAlign(1);
        numberEditHeaderHeight.setIsDouble(false);
        numberEditHeaderHeight.setDecimals(0);
        numberEditHeaderHeight.setValue(0.0D);
        numberEditHeaderHeight.setViewPlus(false);
        numberEditHeaderHeight.setSeparatoreMigliaia(true);
        numberEditFooterHeight.setLocation(new Point(136, 260));
        numberEditFooterHeight.setSize(new Point(40, 20));
        numberEditFooterHeight.setTabIndex(8);
        numberEditFooterHeight.setText("0");
        numberEditFooterHeight.setTextAlign(1);
        numberEditFooterHeight.setIsDouble(false);
        numberEditFooterHeight.setDecimals(0);
        numberEditFooterHeight.setValue(0.0D);
        numberEditFooterHeight.setViewPlus(false);
        numberEditFooterHeight.setSeparatoreMigliaia(true);
        label4.setLocation(new Point(4, 240));
        label4.setSize(new Point(128, 16));
        label4.setTabIndex(15);
        label4.setTabStop(false);
        label4.setText("Group header band height");
        label5.setLocation(new Point(4, 260));
        label5.setSize(new Point(124, 16));
        label5.setTabIndex(14);
        label5.setTabStop(false);
        label5.setText("Group footer band height");
        groupBox1.setLocation(new Point(4, 288));
        groupBox1.setSize(new Point(340, 4));
        groupBox1.setTabIndex(16);
        groupBox1.setTabStop(false);
        groupBox1.setText("");
        buttonCancel.setLocation(new Point(276, 300));
        buttonCancel.setSize(new Point(68, 24));
        buttonCancel.setTabIndex(10);
        buttonCancel.setText("Cancel");
        buttonCancel.addOnClick(new EventHandler(this, "buttonCancel_click"));
        buttonOK.setLocation(new Point(196, 300));
        buttonOK.setSize(new Point(68, 24));
        buttonOK.setTabIndex(9);
        buttonOK.setText("OK");
        buttonOK.addOnClick(new EventHandler(this, "buttonOK_click"));
        menuItemExpressionEditor.setText("Edit with JasperExpression editor...");
        menuItemExpressionEditor.addOnClick(new EventHandler(this, "menuItemExpressionEditor_click"));
        // The menu has a single item, and that item opens the expression generator.
        contextMenuExpression.setMenuItems(new MenuItem[] {
            menuItemExpressionEditor
        });
        // Labels and the divider have tab stops turned off. Tab order follows the indices set
        // above: name, the four check boxes, min height, expression, header height, footer height,
        // OK, Cancel.
        this.setNewControls(new Control[] {
            buttonOK,
            buttonCancel,
            groupBox1,
            label5,
            label4,
            numberEditFooterHeight,
            numberEditHeaderHeight,
            label3,
            editExpression,
            label2,
            numberEditMinHeightToStartNewPage,
            checkBoxIsReprintHeaderOnEachPage,
            checkBoxIsResetPageNumber,
            checkBoxIsStartNewPage,
            checkBoxIsStartNewColumn,
            label1,
            editName
        });
    }

    /** Main entry point when this form is a stand-alone form */

    public static void main(String args[])  {
        // Runs the dialog with no report attached.
        Application.run(new GroupForm(null));
    }
    /**
     * Acts on whichever control has focus, and only if it is a RichEdit. The generator's result is
     * applied only when its dialog returns OK, and it goes back through formatExpression as RTF.
     */
    private void menuItemExpressionEditor_click(Object sender, Event e)  {
            Control ctrl = this.getActiveControl();
            if (ctrl instanceof RichEdit)    {
                // Creates a new generator for each use and seeds it with the focused control's
                // plain text.
                ExpressionGeneratorForm ef = new ExpressionGeneratorForm(report);
                ef.setExpression( ((RichEdit)ctrl).getText());
                if (ef.showDialog()==DialogResult.OK)    {
                    ((RichEdit)ctrl).setRTF(report.formatExpression( ef.getExpression()));
                }
            }    

    }
    /** Disposes of components. */

    public void dispose()
    {
        // Disposes the form first, then the component container.
        super.dispose();
        components.dispose();
    }

    

    /**
     * Cancel leaves gr and the height fields as they were; callers check for OK.
     */
    private void buttonCancel_click(Object sender, Event e)  {
        // Setting CANCEL before dispose lets the caller's showDialog report the cancel.
        this.setDialogResult(DialogResult.CANCEL);
        dispose();
    }

    /**
     * Returns gr itself, which holds the entered values once OK has been pressed.
     */
    public Group getGroup() {
        return gr;
    }
    
    /**
     * Copies g's values into a new Group so that changes stay off g until the caller copies them
     * back. The header and footer band fields are copied as references, so gr and g share the same
     * band objects. g's bands must be set, because their heights are read here.
     */
    public void setGroup(Group g) {
        gr = new Group(report,g.name);
        gr.groupExpression = g.groupExpression;        
        gr.groupFooter = g.groupFooter;
        gr.groupHeader = g.groupHeader;
        gr.isReprintHeaderOnEachPage = g.isReprintHeaderOnEachPage;
        gr.isResetPageNumber = g.isResetPageNumber;
        gr.isStartNewColumn= g.isStartNewColumn;
        gr.isStartNewPage  = g.isStartNewPage;
        gr.minHeightToStartNewPage =g.minHeightToStartNewPage;
        
        // Overrides the constructor's 50 defaults with the real band heights.
        headerHeight= gr.groupHeader.height;
        footerHeight= gr.groupFooter.height;
        
        // Filling the expression edit below triggers editExpression_textChanged, which formats the
        // loaded text.
        editName.setText(gr.name);
        editExpression.setText(gr.groupExpression);
        checkBoxIsReprintHeaderOnEachPage.setChecked(gr.isReprintHeaderOnEachPage);
        checkBoxIsResetPageNumber.setChecked(gr.isResetPageNumber);
        checkBoxIsStartNewColumn.setChecked(gr.isStartNewColumn);
        checkBoxIsStartNewPage.setChecked(gr.isStartNewPage);
        numberEditMinHeightToStartNewPage.setValue(gr.minHeightToStartNewPage);
        numberEditFooterHeight.setValue(gr.groupFooter.height);
        numberEditHeaderHeight.setValue(gr.groupHeader.height);
    }
    /**
     * Empty handler bound in initForm.
     */
    private void GroupForm_click(Object sender, Event e)  {
        
    }
    /**
     * The point passed to show is the click position relative to editExpression.
     */
    private void editExpression_mouseUp(Object sender, MouseEvent e)  {
       // Right button opens the expression context menu
       if (e.button == 2097152) {
          contextMenuExpression.show(editExpression,new Point(e.x,e.y));
       }
        
    }
}
