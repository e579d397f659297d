package com.cyvarex.ireport;

import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Point;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A report: its fonts, its groups, its bands from top to bottom and the elements placed on them.
 * A new report has the bands of a blank page.
 */
public class Report {
    /** Field, parameter and variable references, and string literals, in the colours 1 to 4 of the RTF. */
    private static final Pattern TOKENS = Pattern.compile("\\$([FPV])\\{[^}]*\\}|\"[^\"]*\"");

    public Vector fonts = new Vector();
    public Vector groups = new Vector();
    public Vector bands = new Vector();
    /** The form that shows this report, or null. */
    public Form reportForm = null;
    /**
     * Top of the first band, so the title band starts at 20.
     */
    int topMargin = 20;
    private Vector elements = new Vector();
    /**
     * Kept so that addGroup finds detail by identity, however far groups have moved it down the
     * list.
     */
    private Band detail = new Band("detail", 100);

    public Report() {
        bands.addElement(new Band("title", 50));
        bands.addElement(new Band("pageHeader", 40));
        bands.addElement(new Band("columnHeader", 30));
        bands.addElement(detail);
        bands.addElement(new Band("columnFooter", 30));
        bands.addElement(new Band("pageFooter", 40));
        bands.addElement(new Band("summary", 50));
    }

    public Vector getElements() {
        return elements;
    }

    /** The top of the band: the top margin plus the heights of the bands above it. */
    public int getBandYLocation(Band band) {
        int y = topMargin;
        for (Object b : bands) {
            if (b == band) break;
            y += ((Band) b).height;
        }
        return y;
    }

    /**
     * Puts the header just above detail and the footer just below it, so a group added later is
     * nested inside the ones before it.
     */
    public void addGroup(Group g) {
        groups.addElement(g);
        // The header takes detail's index and pushes detail down one, so indexOf is read again;
        // the footer then lands just below detail.
        insertBand(bands.indexOf(detail), g.groupHeader);
        insertBand(bands.indexOf(detail) + 1, g.groupFooter);
    }

    /** Removes the group and its bands, with the elements that lay in them. */
    public void delGroup(Group g) {
        groups.removeElement(g);
        removeBand(g.groupHeader);
        removeBand(g.groupFooter);
    }

    /** Puts the band at index and moves the elements at or below its top down by its height. */
    private void insertBand(int index, Band band) {
        // The top of the band now at index becomes the new band's top. index must name an existing
        // band.
        int top = getBandYLocation((Band) bands.elementAt(index));
        bands.insertElementAt(band, index);
        moveElements(top, band.height);
    }

    /** Drops the band and the elements in it, and moves the elements below it up. */
    private void removeBand(Band band) {
        int top = getBandYLocation(band);
        int bottom = top + band.height;
        // Loops over a copy, since elements are removed on the way.
        for (Object o : new Vector(elements)) {
            int y = ((ReportElement) o).position.y;
            // Example: a 50 high header whose top is 140 drops the elements with y from 140 to
            // 189.
            if (y >= top && y < bottom) elements.removeElement(o);
        }
        bands.removeElement(band);
        // Then everything from the old bottom moves up by the height, closing the gap.
        moveElements(bottom, -band.height);
    }

    private void moveElements(int fromY, int dy) {
        for (Object o : elements) {
            ReportElement re = (ReportElement) o;
            if (re.position.y >= fromY) re.setPosition(new Point(re.position.x, re.position.y + dy));
        }
    }

    /**
     * The expression as RTF: $F{..} green, $P{..} red, $V{..} blue, "strings" purple, the rest
     * plain, with line breaks kept.
     */
    public String formatExpression(String expression) {
        StringBuffer rtf = new StringBuffer("{\\rtf1\\ansi{\\colortbl;\\red0\\green128\\blue0;\\red192\\green0\\blue0;\\red0\\green0\\blue255;\\red128\\green0\\blue128;}");
        Matcher m = TOKENS.matcher(expression);
        int last = 0;
        // An unclosed reference or string does not match and stays plain text.
        while (m.find()) {
            escape(expression.substring(last, m.start()), rtf);
            // F, P and V give colours 1, 2 and 3, and a string, which has no group 1, gives 4. The
            // empty first entry of the colour table leaves 0 as the default colour.
            rtf.append("{\\cf").append(m.group(1) == null ? 4 : "FPV".indexOf(m.group(1)) + 1).append(' ');
            escape(m.group(), rtf);
            rtf.append('}');
            last = m.end();
        }
        escape(expression.substring(last), rtf);
        return rtf.append('}').toString();
    }

    private static void escape(String text, StringBuffer rtf) {
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}') rtf.append('\\').append(c);
            else if (c == '\n') rtf.append("\\par ");
            else if (c == '\t') rtf.append("\\tab ");
            else if (c > 127) rtf.append("\\u").append((int) c).append('?');
            else if (c != '\r') rtf.append(c);
        }
    }
}
