/*
 * Lists a report's groups and lets the user add, modify or delete them, keeping the report and its
 * design form in step. setReport must be called before the buttons are used: it stores the report
 * and adds one list item per group, each carrying its Group as data. New and Modify open a
 * GroupForm and copy its results into the report on OK. Modify also shifts report elements to
 * follow changed band heights. Close, closing and deactivation hand focus back to the report's
 * design form when there is one.
 */
package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.Group;
import com.cyvarex.ireport.Report;
import com.cyvarex.ireport.ReportElement;
import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.ColumnHeader;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DialogResult;
import com.ms.wfc.ui.DockStyle;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.ListView;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.View;

public class GroupsForm extends Form {

    /**
     * Null until setReport is called. The New, Modify and Delete handlers dereference it.
     */
    Report report = null;

    Container components = new Container();

    Panel panel1 = new Panel();
    ListView listViewGroups = new ListView();
    ColumnHeader columnHeader1 = new ColumnHeader();
    Button buttonModF = new Button();
    Button buttonNewF = new Button();
    Button buttonDelF = new Button();
    Button buttonClose = new Button();

    /**
     * Works on the first selected item; multi-select is off, so at most one item is selected. The
     * dialog edits a copy, and on OK its values are copied back into the original Group f, so the
     * report and the list item keep the same object.
     */
    private void buttonModF_click(Object sender, Event e)  {
        if (listViewGroups.getSelectedItems().length > 0)    {
            DataListItem dli = (DataListItem)listViewGroups.getSelectedItems()[0];
            Group f = (Group)dli.getData();
            
            GroupForm ff = new GroupForm(report);
            ff.setGroup(f);
            
            int delta_h = 0;
            int delta_l = 0;
            if (ff.showDialog()==DialogResult.OK) {
                // REARRANGE THE GROUP ON THE REPORT
                Group g = ff.getGroup();
                f.name = g.name;
                // setGroup shares the band objects between the copy and f, so naming g's bands
                // also renames f's bands. A group named Cust gets CustFooter and CustHeader.
                g.groupFooter.name = f.name + "Footer";
                g.groupHeader.name = f.name + "Header";
                f.groupExpression = g.groupExpression;
                // A positive delta means the band grows. A header going from 50 to 80 gives
                // delta_h 30, and a footer going from 50 to 40 gives delta_l -10.
                delta_h = ff.headerHeight-f.groupHeader.height;
                delta_l = ff.footerHeight-f.groupFooter.height;
                // Measured before the heights change, so getBandYLocation still sees the old
                // layout. With a header top of 100, delta_h 30 gives edge_h 130, while a shrink
                // leaves edge_h at 100.
                int edge_h = Math.max(report.getBandYLocation(f.groupHeader), report.getBandYLocation(f.groupHeader)+delta_h);
                // The footer edge also adds delta_h, since a header change moves the footer's top.
                // With a footer top of 300, delta_h 30 and delta_l -10, the sum is 320, so edge_l
                // is 320.
                int edge_l = Math.max(report.getBandYLocation(f.groupFooter), report.getBandYLocation(f.groupFooter)+delta_h+delta_l);
                // The new heights are written only after both edges have been measured from the
                // old layout.
                f.groupFooter.height = ff.footerHeight;
                f.groupHeader.height = ff.headerHeight;               
                f.isReprintHeaderOnEachPage = g.isReprintHeaderOnEachPage;
                f.isResetPageNumber = g.isResetPageNumber;
                f.isStartNewColumn = g.isStartNewColumn;
                f.isStartNewPage = g.isStartNewPage;
                f.minHeightToStartNewPage = g.minHeightToStartNewPage;
                
                dli.setText(f.name);

                // Now changes the y coord of all elements that must be changed

                // Set the new position and size of the objects
                java.util.Enumeration enumeration = report.getElements().elements();
                while (enumeration.hasMoreElements()) {
                    ReportElement re = (ReportElement)enumeration.nextElement();
                    // Elements at or below edge_h move by delta_h but are clamped to edge_h. For
                    // example, with edge_h 100 and delta_h -20, an element at 110 would move to 90
                    // and is held at 100.
                    if (re.position.y >=edge_h) re.setPosition( new Point(re.position.x, Math.max(edge_h, re.position.y+delta_h)));
                    // This test reads the position already changed by the header step, so an
                    // element can be shifted by both deltas.
                    if (re.position.y >=edge_l) re.setPosition( new Point(re.position.x, Math.max(edge_l, re.position.y+delta_l)));
                }

                ReportForm form = (ReportForm)report.reportForm;
                // The design form is redrawn only when the report has one.
                if (form != null) form.refreshAll();
            }
        }
    }

    /**
     * Returns focus to the report's design form when this window loses activation.
     */
    private void GroupsForm_deactivate(Object sender, Event e)  {
        if (report!=null && report.reportForm!=null) report.reportForm.focus();
    }

    /**
     * The group is removed from the report only when a design form exists, while the list item is
     * removed in either case. The form's selected element is cleared before the redraw.
     */
    private void buttonDelF_click(Object sender, Event e)  {
        if (listViewGroups.getSelectedItems().length > 0)    {
            DataListItem dli = (DataListItem)listViewGroups.getSelectedItems()[0];
            Group f = (Group)dli.getData();
                ReportForm form = (ReportForm)report.reportForm;
                if (form != null) {
                    report.delGroup(f);
                    form.setSelectedElement(null);
                    form.refreshAll();
                }
            listViewGroups.removeItem(dli);
        }
    }

    /**
     * Returns focus to the design form when the window closes.
     */
    private void GroupsForm_closing(Object sender, CancelEvent e)  {
        if (report!=null && report.reportForm!=null) report.reportForm.focus();
    }

    /**
     * Only builds the controls; the list stays empty until setReport fills it.
     */
    public GroupsForm() {
        initForm();
    }

    /**
     * The list fills the window and a panel docked on the right holds the buttons. Handlers are
     * bound by method name string.
     */
    private void initForm() {
        this.setText("Groups");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(6);
        this.setClientSize(new Point(317, 244));
        this.addOnDeactivate(new EventHandler(this, "GroupsForm_deactivate"));
        this.addOnClosing(new CancelEventHandler(this, "GroupsForm_closing"));
        panel1.setDock(DockStyle.RIGHT);
        panel1.setLocation(new Point(233, 0));
        panel1.setSize(new Point(84, 244));
        panel1.setTabIndex(0);
        panel1.setText("panel1");
        columnHeader1.setText("Group name");
        columnHeader1.setWidth(225);
        listViewGroups.setDock(DockStyle.FILL);
        listViewGroups.setSize(new Point(233, 244));
        listViewGroups.setTabIndex(1);
        listViewGroups.setText("listView1");
        listViewGroups.setFullRowSelect(true);
        listViewGroups.setGridLines(true);
        listViewGroups.setHideSelection(false);
        // Single selection, so the handlers only ever read selected item 0.
        listViewGroups.setMultiSelect(false);
        listViewGroups.setView(View.DETAILS);
        listViewGroups.setColumns(new ColumnHeader[] {
            columnHeader1
        });
        buttonModF.setFont(Font.DEFAULT_GUI);
        buttonModF.setLocation(new Point(4, 28));
        buttonModF.setSize(new Point(76, 24));
        buttonModF.setTabIndex(3);
        buttonModF.setText("Modify");
        buttonModF.addOnClick(new EventHandler(this, "buttonModF_click"));
        buttonNewF.setLocation(new Point(4, 4));
        buttonNewF.setSize(new Point(76, 24));
        buttonNewF.setTabIndex(0);
        buttonNewF.setText("New");
        buttonNewF.addOnClick(new EventHandler(this, "buttonNewF_click"));
        buttonDelF.setLocation(new Point(4, 52));
        buttonDelF.setSize(new Point(76, 24));
        buttonDelF.setTabIndex(2);
        buttonDelF.setText("Delete");
        buttonDelF.addOnClick(new EventHandler(this, "buttonDelF_click"));
        buttonClose.setAnchor(10);
        buttonClose.setLocation(new Point(4, 213));
        buttonClose.setSize(new Point(76, 24));
        buttonClose.setTabIndex(1);
        buttonClose.setText("Close");
        buttonClose.addOnClick(new EventHandler(this, "buttonClose_click"));
        this.setNewControls(new Control[] {
            listViewGroups,
            panel1
        });
        panel1.setNewControls(new Control[] {
            buttonClose,
            buttonDelF,
            buttonModF,
            buttonNewF
        });
    }

    private void buttonClose_click(Object sender, Event e)  {
        if (report!=null && report.reportForm!=null) report.reportForm.focus();
        dispose();
    }

    /** Main entry point when this form is a stand-alone form */

    public static void main(String args[])  {
        // Runs the window without a report.
        Application.run(new GroupsForm());
    }

    /**
     * g is the dialog's own Group, already filled by OK. Because the group is new, its heights go
     * straight onto its bands and no elements are shifted. The band names come from the group
     * name, so Cust gives CustFooter and CustHeader.
     */
    private void buttonNewF_click(Object sender, Event e)  {
        GroupForm ff = new GroupForm(report);
        if (ff.showDialog()==DialogResult.OK) {
            Group g = ff.getGroup();
            g.groupFooter.height = ff.footerHeight;
            g.groupHeader.height = ff.headerHeight;
            g.groupFooter.name = g.name + "Footer";
            g.groupHeader.name = g.name + "Header";
            // The list item is added whether or not the report has a design form. The report
            // itself gets the group only when a form exists.
            DataListItem dli = new DataListItem(g,g.name,0);
            listViewGroups.addItem(dli);
            ReportForm form = (ReportForm)report.reportForm;
            if (form != null) {
                report.addGroup(g);
                form.refreshAll();
            }
        }
        

        // Runs whether the dialog returned OK or not.
        if (report.reportForm!=null) report.reportForm.focus();
        
    }
    /** Disposes of components. */

    public void dispose()
    {
        super.dispose();
        components.dispose();
    }

    /**
     * Clears the list before refilling it, so repeated calls do not duplicate items. Items appear
     * in the order the report's groups enumerate.
     */
    public void setReport(Report rp) {
        
        report = rp;
        listViewGroups.removeAllItems();
        
        java.util.Enumeration enumeration = rp.groups.elements();
        while (enumeration.hasMoreElements()) {
            Group g = (Group)enumeration.nextElement();
            DataListItem lid = new DataListItem(g, g.name, 0);
            listViewGroups.addItem(lid);
        }
    }

}
