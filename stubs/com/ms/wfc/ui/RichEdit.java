// Stand-in for Microsoft's WFC (com.ms.wfc.ui.RichEdit), over a JTextPane that reads RTF.
package com.ms.wfc.ui;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

/** A text box in a scroll pane whose content can be set as RTF; getText gives the plain text. */
public class RichEdit extends Edit {
    public RichEdit() {
        super(new JScrollPane(new Pane()));
    }

    /** Wraps lines unless setWordWrap(false) was called. */
    private static class Pane extends JTextPane {
        Pane() {
            setEditorKit(new RTFEditorKit());
        }

        public boolean getScrollableTracksViewportWidth() {
            return getClientProperty("noWrap") == null || getParent().getWidth() > getUI().getPreferredSize(this).width;
        }
    }

    /** Replaces the content with the RTF's text and colours, raising no TextChanged. */
    public void setRTF(String rtf) {
        muted = true;
        try {
            Document d = box.getDocument();
            d.remove(0, d.getLength());
            ((JTextPane) box).getEditorKit().read(new java.io.StringReader(rtf), d, 0);
            // Swing's reader ends the last paragraph with a newline even where the RTF has no \par.
            if (!rtf.replaceAll("[}\\s]+$", "").endsWith("\\par") && d.getLength() > 0 && d.getText(d.getLength() - 1, 1).equals("\n")) {
                d.remove(d.getLength() - 1, 1);
            }
        } catch (java.io.IOException | javax.swing.text.BadLocationException e) {
            throw new IllegalArgumentException("Bad RTF", e);
        } finally {
            muted = false;
        }
    }

    public int getSelectionStart() {
        return box.getSelectionStart();
    }

    public void setSelectionStart(int value) {
        box.setCaretPosition(Math.min(value, box.getDocument().getLength()));
    }
}
