/*
 * Draws one Report on a white panel that fills the form. The paint handler walks report.bands in
 * order, placing each band by getBandYLocation, then draws every element and frames the selected
 * one a second time. The constructor registers the form as the report's reportForm. Report changes
 * show only after a repaint, which refreshAll and setSelectedElement request by invalidating the
 * panel.
 */
package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.Band;
import com.cyvarex.ireport.Report;
import com.cyvarex.ireport.ReportElement;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.DockStyle;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.PaintEventHandler;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Point;

/**
 * Window showing one report: its bands as strips labelled with their names, and its elements.
 * It becomes the report's reportForm.
 */
public class ReportForm extends Form {
    Report report;
    ReportElement selectedElement = null;

    Panel panelReport = new Panel();

    public ReportForm(Report report) {
        initForm();
        this.report = report;
        // A later ReportForm on the same report replaces this link; MainFormTest reaches the MDI
        // parent through it.
        report.reportForm = this;
    }

    private void initForm() {
        this.setText("Report");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setClientSize(new Point(560, 600));
        panelReport.setBackColor(Color.WHITE);
        panelReport.setDock(DockStyle.FILL);
        panelReport.addOnPaint(new PaintEventHandler(this, "panelReport_paint"));
        this.setNewControls(new Control[] {
            panelReport
        });
    }

    /**
     * Each band lies between two lines at its top and bottom; the selected element is framed
     * twice.
     */
    private void panelReport_paint(Object sender, PaintEvent e) {
        int width = panelReport.getWidth();
        // Neighbouring bands share a line, because a band's bottom is the next band's top. In a
        // new report, title spans 20 to 70 and pageHeader spans 70 to 110.
        java.util.Enumeration enumeration = report.bands.elements();
        while (enumeration.hasMoreElements()) {
            Band b = (Band) enumeration.nextElement();
            int y = report.getBandYLocation(b);
            e.graphics.drawLine(0, y, width, y);
            e.graphics.drawLine(0, y + b.height, width, y + b.height);
            // The name is drawn 2 pixels below the band's top line, inside the strip.
            e.graphics.drawString(b.name, 4, y + 2);
        }
        enumeration = report.getElements().elements();
        while (enumeration.hasMoreElements()) {
            ReportElement re = (ReportElement) enumeration.nextElement();
            // Elements use the same report coordinates as the bands. An element at y 140 in a new
            // report therefore starts on detail's top line (20 + 50 + 40 + 30).
            e.graphics.drawRect(re.position.x, re.position.y, re.size.x, re.size.y);
            if (re == selectedElement) {
                // The second frame lies 2 pixels outside the first on every side.
                e.graphics.drawRect(re.position.x - 2, re.position.y - 2, re.size.x + 4, re.size.y + 4);
            }
        }
    }

    /** Redraws the report after its bands or elements changed. */
    public void refreshAll() {
        panelReport.invalidate();
    }

    public void setSelectedElement(ReportElement re) {
        // The selection is only remembered for painting; null clears the extra frame.
        selectedElement = re;
        panelReport.invalidate();
    }
}
