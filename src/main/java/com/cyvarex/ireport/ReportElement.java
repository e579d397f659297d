package com.cyvarex.ireport;

import com.ms.wfc.ui.Point;

/**
 * An element placed on the report. position is its top left corner, y counted from the top of the
 * report, so an element belongs to the band whose strip holds position.y.
 */
public class ReportElement {
    public Point position;
    public Point size;

    public ReportElement(int x, int y, int width, int height) {
        position = new Point(x, y);
        size = new Point(width, height);
    }

    /**
     * Replaces the point; Report passes a new Point whenever it moves an element.
     */
    public void setPosition(Point position) {
        this.position = position;
    }
}
