package com.cyvarex.ireport;

/**
 * A report group: its header and footer bands enclose detail, and they repeat each time
 * groupExpression changes value. The report is not kept: addGroup puts the group in one.
 */
public class Group {
    public String name;
    public String groupExpression = "";
    public Band groupHeader;
    public Band groupFooter;
    public boolean isStartNewColumn = false;
    public boolean isStartNewPage = false;
    public boolean isResetPageNumber = false;
    public boolean isReprintHeaderOnEachPage = false;
    public int minHeightToStartNewPage = 0;

    /** report may be null, as it is when the group dialog runs on its own. */
    public Group(Report report, String name) {
        this.name = name;
        // Each band starts 50 high and takes the group's name, so group "A" gets AHeader and
        // AFooter.
        groupHeader = new Band(name + "Header", 50);
        groupFooter = new Band(name + "Footer", 50);
    }
}
