// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Edit), over a Swing text component.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * A text box. Every change of its text, setText included, raises TextChanged once the change is
 * over, so a handler may set the text again.
 */
public class Edit extends Control {
    final JTextComponent box;
    /** While true, changes raise no TextChanged. */
    boolean muted;
    private boolean pending;

    public Edit() {
        this(new JTextField());
    }

    Edit(JComponent own) {
        super(own);
        box = (JTextComponent) inner;
        box.getDocument().addUndoableEditListener(e -> changed());
    }

    private void changed() {
        if (muted || pending) return;
        pending = true;
        // TextChanged comes after the change, once for all changes in one turn of the event queue,
        // unlike WFC, which raises it for each change before setText returns.
        SwingUtilities.invokeLater(() -> {
            pending = false;
            fire(TEXTCHANGED, new Event());
        });
    }

    public String getText() {
        try {
            return box.getDocument().getText(0, box.getDocument().getLength());
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setText(String value) {
        Document d = box.getDocument();
        try {
            d.remove(0, d.getLength());
            d.insertString(0, value, null);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 0 left, 1 right, 2 centre. */
    public void setTextAlign(int value) {
        if (box instanceof JTextField) {
            ((JTextField) box).setHorizontalAlignment(value == 1 ? JTextField.RIGHT : value == 2 ? JTextField.CENTER : JTextField.LEFT);
        }
    }

    /** 0 none, 1 horizontal, 2 vertical, 3 both; only a box in a scroll pane has them. */
    public void setScrollBars(int value) {
        if (peer instanceof JScrollPane) {
            JScrollPane pane = (JScrollPane) peer;
            pane.setHorizontalScrollBarPolicy((value & 1) != 0 ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            pane.setVerticalScrollBarPolicy((value & 2) != 0 ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        }
    }

    public void setWordWrap(boolean value) {
        box.putClientProperty("noWrap", value ? null : Boolean.TRUE);
    }
}
