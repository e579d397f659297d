/*
 * Checks Report's default bands, how addGroup and delGroup rearrange bands and move or drop
 * elements, and that formatExpression gives coloured RTF whose text reads back unchanged through a
 * RichEdit.
 */
package com.cyvarex.ireport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvarex.ireport.ui.Ui;
import com.ms.wfc.ui.RichEdit;
import java.util.Arrays;
import org.junit.Test;

public class ReportTest {
    Report report = new Report();

    /**
     * Each element sits at x 10 with size 20 by 5, and only its y changes between cases.
     */
    private ReportElement element(int y) {
        ReportElement re = new ReportElement(10, y, 20, 5);
        report.getElements().addElement(re);
        return re;
    }

    @Test
    public void newReportHasTheBandsOfABlankPage() {
        assertEquals("title 50;pageHeader 40;columnHeader 30;detail 100;columnFooter 30;pageFooter 40;summary 50;", Ui.bands(report));
        // Detail's top is the 20 margin plus title, pageHeader and columnHeader.
        assertEquals(20 + 50 + 40 + 30, report.getBandYLocation((Band) report.bands.elementAt(3)));
    }

    @Test
    public void laterGroupsNestInsideAndMoveTheElementsDown() {
        // At y 139 the element is still in columnHeader (110 to 140), so it stays. The element at
        // 140 moves to 190 when A's header is added and to 240 when B's header is added. The
        // element at 330, in summary, moves by 50 for each of the four new bands, reaching 530.
        ReportElement title = element(139);
        ReportElement detailTop = element(140);
        ReportElement summary = element(330);
        report.addGroup(new Group(report, "A"));
        report.addGroup(new Group(report, "B"));
        assertEquals("title 50;pageHeader 40;columnHeader 30;AHeader 50;BHeader 50;detail 100;BFooter 50;AFooter 50;columnFooter 30;pageFooter 40;summary 50;", Ui.bands(report));
        assertEquals(139, title.position.y);
        assertEquals(240, detailTop.position.y);
        assertEquals(530, summary.position.y);
    }

    @Test
    public void deletedGroupTakesItsElementsAndTheRestMoveUp() {
        // With A added, the strips are: AHeader 140 to 190, detail 190 to 290, AFooter 290 to 340,
        // columnFooter from 340. Removing the header drops the element at 150 and shifts 200, 300
        // and 340 up to 150, 250 and 290. Removing the footer, which now spans 240 to 290, drops
        // the element at 250 and shifts 290 up to 240.
        Group g = new Group(report, "A");
        report.addGroup(g);
        ReportElement inHeader = element(150);
        ReportElement inDetail = element(200);
        ReportElement inFooter = element(300);
        ReportElement below = element(340);
        report.delGroup(g);
        assertEquals(Arrays.asList(inDetail, below), report.getElements());
        assertEquals(150, inDetail.position.y);
        assertEquals(240, below.position.y);
        assertEquals(7, report.bands.size());
        assertTrue(report.groups.isEmpty());
    }

    @Test
    public void formattedExpressionIsColouredAndGivesTheTextBack() throws Exception {
        // The text covers all four token kinds, a quoted string holding braces and a backslash, a
        // line break and a tab.
        String text = "$F{a} + $P{b}\n\"{x}\\\" + $V{c}\t";
        String rtf = report.formatExpression(text);
        // Each token is in its own group with colour 1 to 4, braces and backslashes are escaped,
        // and the line break and tab become \par and \tab.
        assertTrue(rtf, rtf.contains("{\\cf1 $F\\{a\\}} + {\\cf2 $P\\{b\\}}\\par {\\cf4 \"\\{x\\}\\\\\"} + {\\cf3 $V\\{c\\}}\\tab }"));
        RichEdit box = new RichEdit();
        Ui.run(() -> box.setRTF(rtf));
        // Reading the RTF back through a RichEdit gives the exact input, so no character is lost
        // by escaping.
        assertEquals(text, box.getText());
    }
}
