// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Control), written over Swing.
package com.ms.wfc.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A control shown by a Swing component, its peer. Handlers are kept by event key and raised from
 * Swing's own events.
 */
public class Control {
    static final Object CLICK = new Object();
    static final Object MOUSEDOWN = new Object();
    static final Object MOUSEUP = new Object();
    static final Object MOUSEMOVE = new Object();
    static final Object PAINT = new Object();
    static final Object TEXTCHANGED = new Object();

    /** Lays out children docked RIGHT along the right edge, then those docked FILL in what is left. */
    private static final java.awt.LayoutManager DOCK = new java.awt.FlowLayout() {
        public void layoutContainer(java.awt.Container parent) {
            java.awt.Insets in = parent.getInsets();
            int right = parent.getWidth() - in.right;
            int height = parent.getHeight() - in.top - in.bottom;
            for (Component c : parent.getComponents()) {
                if (of(c).dock == DockStyle.RIGHT) {
                    right -= c.getWidth();
                    c.setBounds(right, in.top, c.getWidth(), height);
                }
            }
            for (Component c : parent.getComponents()) {
                if (of(c).dock == DockStyle.FILL) c.setBounds(in.left, in.top, right - in.left, height);
            }
        }
    };

    /** The component that shows the control. */
    final JComponent peer;
    /** The component that takes the mouse, the keys and the focus: peer, or the view of a scroll pane. */
    final JComponent inner;
    private final java.util.HashMap<Object, Delegate> handlers = new java.util.HashMap<Object, Delegate>();
    String text = "";
    private int dock;

    public Control() {
        this(null);
    }

    Control(JComponent own) {
        peer = own != null ? own : new Surface();
        inner = peer instanceof JScrollPane ? (JComponent) ((JScrollPane) peer).getViewport().getView() : peer;
        peer.putClientProperty(Control.class, this);
        inner.putClientProperty(Control.class, this);
        inner.setFont(Font.DEFAULT_GUI.awt);
        java.awt.event.MouseAdapter mouse = new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) {
                activate();
                fire(MOUSEDOWN, convert(e));
            }

            public void mouseReleased(java.awt.event.MouseEvent e) {
                fire(MOUSEUP, convert(e));
            }

            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (!(inner instanceof AbstractButton)) fire(CLICK, new Event());
            }

            public void mouseMoved(java.awt.event.MouseEvent e) {
                fire(MOUSEMOVE, convert(e));
            }

            public void mouseDragged(java.awt.event.MouseEvent e) {
                fire(MOUSEMOVE, convert(e));
            }
        };
        inner.addMouseListener(mouse);
        inner.addMouseMotionListener(mouse);
        if (inner instanceof AbstractButton) ((AbstractButton) inner).addActionListener(e -> fire(CLICK, new Event()));
    }

    /** Draws the paint handlers' output over the background. */
    private class Surface extends JPanel {
        Surface() {
            super(null);
        }

        protected void paintComponent(java.awt.Graphics g) {
            super.paintComponent(g);
            fire(PAINT, new PaintEvent(new Graphics(g)));
        }
    }

    private static Control of(Component c) {
        return (Control) ((JComponent) c).getClientProperty(Control.class);
    }

    private static MouseEvent convert(java.awt.event.MouseEvent e) {
        int button = SwingUtilities.isLeftMouseButton(e) ? 0x100000
                : SwingUtilities.isRightMouseButton(e) ? 0x200000
                : SwingUtilities.isMiddleMouseButton(e) ? 0x400000 : 0;
        return new MouseEvent(button, e.getX(), e.getY());
    }

    /** Makes this the active control of the form that holds it. */
    private void activate() {
        for (Component c = peer; c != null; c = c.getParent()) {
            Object o = c instanceof JComponent ? ((JComponent) c).getClientProperty(Control.class) : null;
            if (o instanceof Form) {
                ((Form) o).active = this;
                return;
            }
        }
    }

    void fire(Object key, Event e) {
        Delegate d = handlers.get(key);
        if (d != null) d.dynamicInvoke(this, e);
    }

    protected void addEventHandler(Object key, Delegate value) {
        handlers.put(key, Delegate.combine(handlers.get(key), value));
    }

    protected void removeEventHandler(Object key, Delegate value) {
        handlers.put(key, Delegate.remove(handlers.get(key), value));
    }

    protected Delegate getEventHandler(Object key) {
        return handlers.get(key);
    }

    public void addOnClick(EventHandler value) {
        addEventHandler(CLICK, value);
    }

    public void addOnMouseDown(MouseEventHandler value) {
        addEventHandler(MOUSEDOWN, value);
    }

    public void addOnMouseUp(MouseEventHandler value) {
        addEventHandler(MOUSEUP, value);
    }

    public void addOnMouseMove(MouseEventHandler value) {
        addEventHandler(MOUSEMOVE, value);
    }

    public void addOnPaint(PaintEventHandler value) {
        addEventHandler(PAINT, value);
    }

    public void addOnTextChanged(EventHandler value) {
        addEventHandler(TEXTCHANGED, value);
    }

    public void setLocation(Point p) {
        peer.setLocation(p.x, p.y);
    }

    public void setSize(Point p) {
        peer.setSize(p.x, p.y);
    }

    public int getWidth() {
        return peer.getWidth();
    }

    public int getHeight() {
        return peer.getHeight();
    }

    public void setText(String value) {
        text = value;
        if (inner instanceof AbstractButton) ((AbstractButton) inner).setText(value);
        if (inner instanceof JLabel) ((JLabel) inner).setText(value);
    }

    /** Swing moves the focus in the order of the layout, so the index is not needed. */
    public void setTabIndex(int value) {
    }

    public void setTabStop(boolean value) {
        inner.setFocusable(value);
    }

    public void setFont(Font value) {
        inner.setFont(value.awt);
    }

    public void setForeColor(Color value) {
        inner.setForeground(value.awt);
    }

    public void setBackColor(Color value) {
        peer.setBackground(value.awt);
        inner.setBackground(value.awt);
    }

    public void setDock(int value) {
        dock = value;
    }

    /** The forms keep the place of anchored controls: none of them lays out again on a resize. */
    public void setAnchor(int value) {
    }

    /** Replaces the children; the first one is on top, as in Swing. */
    public void setNewControls(Control[] controls) {
        peer.removeAll();
        peer.setLayout(DOCK);
        for (Control c : controls) peer.add(c.peer);
        peer.revalidate();
        peer.repaint();
    }

    /** Repaints the control. */
    public void invalidate() {
        peer.repaint();
    }

    public void focus() {
        inner.requestFocusInWindow();
    }

    public void dispose() {
        java.awt.Container parent = peer.getParent();
        if (parent != null) parent.remove(peer);
    }

    /** What a designer is told of the class; the base control publishes nothing of its own. */
    public static class ClassInfo {
        public void getProperties(IProperties props) {
        }

        public void getEvents(IEvents events) {
        }
    }
}
