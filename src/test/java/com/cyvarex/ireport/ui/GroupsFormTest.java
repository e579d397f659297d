/*
 * Tests GroupsForm, the window that lists a report's groups and adds, changes and deletes them.
 * open shows it on a report held in a MainForm through a ReportForm subclass that counts
 * refreshAll and focus calls. New and Modify open a GroupForm, which each test answers with
 * Ui.answer. The tests check the band order with Ui.bands, element positions, the list items and
 * the refresh count.
 */
package com.cyvarex.ireport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvarex.ireport.Group;
import com.cyvarex.ireport.MainForm;
import com.cyvarex.ireport.Report;
import com.cyvarex.ireport.ReportElement;
import java.awt.Window;
import java.awt.event.WindowEvent;
import org.junit.Test;

public class GroupsFormTest {
    /**
     * A new Report for each test, since JUnit 4 makes a new instance for each test method. Some
     * tests add groups before open.
     */
    Report report = new Report();
    GroupsForm form;
    int refreshed;
    int focused;

    /** Opens the Groups window on a report shown in a main form, as MainForm's menu does. */
    private void open() throws Exception {
        Ui.closeAll();
        Ui.run(() -> {
            MainForm mf = new MainForm();
            // These overrides replace the real refresh and focus with counters, so the tests can
            // check how many times each ran.
            new ReportForm(report) {
                public void refreshAll() {
                    refreshed++;
                }

                public void focus() {
                    focused++;
                }
            }.setMDIParent(mf);
            form = new GroupsForm();
            form.setOwner(mf);
            form.setReport(report);
            form.show();
        });
    }

    @Test
    public void newGroupAddsItsBandsAroundDetail() throws Exception {
        open();
        Ui.answer(w -> {
            GroupForm f = (GroupForm) Ui.form(w);
            // A new group's dialog opens with an empty name and a footer height of 50.
            assertEquals("", f.editName.getText());
            assertEquals("50", f.numberEditFooterHeight.getText());
            f.editName.setText("City");
            f.numberEditHeaderHeight.setText("30");
            f.buttonOK.performClick();
        });
        Ui.run(() -> form.buttonNewF.performClick());
        // The group's header goes right after columnHeader and its footer right before
        // columnFooter. The header keeps the 30 that was typed, and the footer keeps the default
        // 50.
        assertEquals("title 50;pageHeader 40;columnHeader 30;CityHeader 30;detail 100;CityFooter 50;columnFooter 30;pageFooter 40;summary 50;", Ui.bands(report));
        assertEquals("City", ((Group) report.groups.elementAt(0)).name);
        assertEquals("City", form.listViewGroups.getItems()[0].getText());
        // Adding a group refreshes the report form once.
        assertEquals(1, refreshed);
    }

    @Test
    public void modifyCopiesTheDialogAndMovesTheElements() throws Exception {
        Group g = new Group(report, "City");
        report.addGroup(g);
        // A new group's header is 50 high, so the detail band starts 50 below the header's top.
        int detailTop = report.getBandYLocation(g.groupHeader) + 50;
        ReportElement inDetail = new ReportElement(0, detailTop + 10, 10, 10);
        // 155 lies 5 pixels into columnFooter, because detail (100) and the group footer (50) fill
        // the 150 before it.
        ReportElement inColumnFooter = new ReportElement(0, detailTop + 155, 10, 10);
        report.getElements().addElement(inDetail);
        report.getElements().addElement(inColumnFooter);
        open();
        // The group is selected first so that Modify edits it.
        form.listViewGroups.getItems()[0].setSelected(true);
        Ui.answer(w -> {
            GroupForm f = (GroupForm) Ui.form(w);
            assertEquals("City", f.editName.getText());
            f.editName.setText("Town");
            f.editExpression.setText("$F{town}");
            f.checkBoxIsStartNewPage.setChecked(true);
            f.numberEditMinHeightToStartNewPage.setText("120");
            f.numberEditHeaderHeight.setText("80");
            f.numberEditFooterHeight.setText("40");
            f.buttonOK.performClick();
        });
        Ui.run(() -> form.buttonModF.performClick());
        // The same Group object is kept, and the dialog's values are copied into it.
        assertSame(g, report.groups.elementAt(0));
        assertEquals("Town", g.name);
        assertEquals("$F{town}", g.groupExpression);
        assertTrue(g.isStartNewPage);
        assertEquals(120, g.minHeightToStartNewPage);
        assertEquals("title 50;pageHeader 40;columnHeader 30;TownHeader 80;detail 100;TownFooter 40;columnFooter 30;pageFooter 40;summary 50;", Ui.bands(report));
        // The header grows from 50 to 80, so the detail element moves down 30: detailTop + 10
        // becomes detailTop + 40.
        assertEquals(detailTop + 40, inDetail.position.y);
        // The header adds 30 and the footer shrinks from 50 to 40, so the net move is +20:
        // detailTop + 155 becomes detailTop + 175.
        assertEquals(detailTop + 175, inColumnFooter.position.y);
        assertEquals("Town", form.listViewGroups.getItems()[0].getText());
        assertEquals(1, refreshed);
    }

    @Test
    public void listsTheGroupsAndDeletesTheSelectedOne() throws Exception {
        Group g = new Group(report, "City");
        report.addGroup(g);
        report.addGroup(new Group(report, "Street"));
        open();
        assertEquals("City", form.listViewGroups.getItems()[0].getText());
        assertEquals("Street", form.listViewGroups.getItems()[1].getText());
        ReportForm rf = (ReportForm) report.reportForm;
        // Sets a selection so the test can check that deleting a group clears it.
        rf.setSelectedElement(new ReportElement(0, 0, 1, 1));
        form.listViewGroups.getItems()[0].setSelected(true);
        Ui.run(() -> form.buttonDelF.performClick());
        assertEquals(1, report.groups.size());
        // The seven fixed bands plus Street's header and footer make 9.
        assertEquals(9, report.bands.size());
        assertNull(rf.selectedElement);
        assertEquals(1, refreshed);
        assertEquals("Street", form.listViewGroups.getItems()[0].getText());
    }

    @Test
    public void closingOrLeavingGivesTheReportFormTheFocus() throws Exception {
        open();
        Ui.run(() -> form.buttonClose.performClick());
        assertTrue(focused > 0);
        assertNull(Ui.window("Groups"));
        for (int id : new int[] {WindowEvent.WINDOW_DEACTIVATED, WindowEvent.WINDOW_CLOSING}) {
            open();
            // Reset after open, since showing the window may already have focused the report form.
            focused = 0;
            Window w = Ui.window("Groups");
            Ui.run(() -> w.dispatchEvent(new WindowEvent(w, id)));
            assertTrue(focused > 0);
            // Deactivation only hands the focus back, while WINDOW_CLOSING also hides the window.
            assertEquals(id == WindowEvent.WINDOW_CLOSING, !w.isShowing());
        }
    }
}
