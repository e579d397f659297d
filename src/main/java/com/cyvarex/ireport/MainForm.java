/*
 * Builds the designer's main window and its Report menu, then reads ireport.properties from the
 * working directory, if present, into ireportProperties. Then it opens a blank Report as an MDI
 * child ReportForm. The report field is shared state: the Fonts and Groups windows each get this
 * report, so their edits act on the report being shown. Each of those windows is owned by this
 * form.
 */
package com.cyvarex.ireport;

import com.cyvarex.ireport.ui.FontsForm;
import com.cyvarex.ireport.ui.GroupsForm;
import com.cyvarex.ireport.ui.ReportForm;
import com.ms.wfc.app.Application;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.MainMenu;
import com.ms.wfc.ui.MenuItem;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.Point;

/**
 * The main window. It reads the settings in ireport.properties from the working directory, when
 * that file exists, and opens a new report in a report form inside itself.
 */
public class MainForm extends Form {
    /**
     * The settings object stays empty when the file is absent, and may be partly filled if a read
     * fails.
     */
    public java.util.Properties ireportProperties = new java.util.Properties();
    Report report;

    MainMenu mainMenu1 = new MainMenu();
    MenuItem menuItemReport = new MenuItem();
    MenuItem menuItemFonts = new MenuItem();
    MenuItem menuItemGroups = new MenuItem();

    public MainForm() {
        // initForm makes this form an MDI container before newReport gives it a child window.
        initForm();
        java.io.File file = new java.io.File("ireport.properties");
        if (file.exists()) {
            // The stream is closed on every path. A read error only shows a message box, and the
            // designer still opens a new report below.
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                ireportProperties.load(in);
            } catch (java.io.IOException e) {
                MessageBox.show("Cannot read ireport.properties: " + e.getMessage(), "Error!", 48);
            }
        }
        newReport();
    }

    /**
     * The report field is replaced here; the Fonts and Groups windows opened after this call get
     * this new report.
     */
    private void newReport() {
        report = new Report();
        ReportForm form = new ReportForm(report);
        form.setMDIParent(this);
        form.show();
    }

    private void initForm() {
        this.setText("Report designer");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setClientSize(new Point(760, 660));
        this.setIsMDIContainer(true);
        menuItemFonts.setText("Fonts...");
        menuItemFonts.addOnClick(new EventHandler(this, "menuItemFonts_click"));
        menuItemGroups.setText("Groups...");
        menuItemGroups.addOnClick(new EventHandler(this, "menuItemGroups_click"));
        menuItemReport.setText("Report");
        menuItemReport.setMenuItems(new MenuItem[] {
            menuItemFonts,
            menuItemGroups
        });
        mainMenu1.setMenuItems(new MenuItem[] {
            menuItemReport
        });
        this.setMenu(mainMenu1);
    }

    private void menuItemFonts_click(Object sender, Event e) {
        FontsForm f = new FontsForm(this);
        f.setOwner(this);
        // The Fonts window gets this form as well as the report; FontsFormTest shows that its
        // Close button calls focus on it.
        f.setReport(report);
        f.show();
    }

    private void menuItemGroups_click(Object sender, Event e) {
        // Unlike the Fonts window, the Groups window is built without the main form.
        GroupsForm f = new GroupsForm();
        f.setOwner(this);
        f.setReport(report);
        f.show();
    }

    /** The main entry point for the application. */
    public static void main(String args[]) {
        Application.run(new MainForm());
    }
}
