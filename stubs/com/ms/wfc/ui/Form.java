// Stand-in for Microsoft's WFC (com.ms.wfc.ui.Form), written over Swing.
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import java.awt.Window;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * A window whose client area is the peer. Shown, it becomes a JFrame, a JDialog when it has an
 * owner or is shown as a dialog, or a JInternalFrame inside its MDI parent.
 */
public class Form extends Control {
    static final Object CLOSING = new Object();
    static final Object CLOSED = new Object();
    static final Object DEACTIVATE = new Object();

    private RootPaneContainer host;
    private Form owner;
    private Form mdiParent;
    private Control mdiClient;
    private MainMenu menu;
    private boolean resizable = true;
    private int startPosition;
    private int dialogResult;
    Control active;

    /** Window scaling by font is left to Swing. */
    public void setAutoScaleBaseSize(Point value) {
    }

    public void setClientSize(Point value) {
        peer.setPreferredSize(new java.awt.Dimension(value.x, value.y));
        peer.setSize(value.x, value.y);
    }

    /** Styles 4 (sizable) and 6 (sizable tool window) can be resized; the others cannot. */
    public void setBorderStyle(int value) {
        resizable = value == 4 || value == 6;
    }

    /** Swing's windows have no switch for this box. */
    public void setMaximizeBox(boolean value) {
    }

    /** Swing's windows have no switch for this box. */
    public void setMinimizeBox(boolean value) {
    }

    /** 1 centres the window on the screen; otherwise the platform places it. */
    public void setStartPosition(int value) {
        startPosition = value;
    }

    public void setMenu(MainMenu value) {
        menu = value;
    }

    public void setIsMDIContainer(boolean value) {
        // The value is ignored, so even false adds the desktop pane, unlike WFC, where false
        // leaves an ordinary form.
        mdiClient = new Control(new JDesktopPane());
        mdiClient.setDock(DockStyle.FILL);
        setNewControls(new Control[] {mdiClient});
    }

    public void setMDIParent(Form value) {
        mdiParent = value;
    }

    public Form getMDIParent() {
        return mdiParent;
    }

    public void setOwner(Form value) {
        owner = value;
    }

    /** The control that the mouse last pressed, as a right click in a text box makes it active. */
    public Control getActiveControl() {
        return active;
    }

    public void addOnClosing(CancelEventHandler value) {
        addEventHandler(CLOSING, value);
    }

    public void addOnClosed(EventHandler value) {
        addEventHandler(CLOSED, value);
    }

    public void addOnDeactivate(EventHandler value) {
        addEventHandler(DEACTIVATE, value);
    }

    public void setDialogResult(int value) {
        // This only stores the value and the form stays open, unlike WFC, where setting it on a
        // modal form closes that form.
        dialogResult = value;
    }

    /** Shows the form modally and returns what setDialogResult set; closing it otherwise gives CANCEL. */
    public int showDialog() {
        Window parent = owner != null ? SwingUtilities.getWindowAncestor(owner.peer)
                : java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        dialogResult = DialogResult.CANCEL;
        open(new JDialog(parent, text, java.awt.Dialog.ModalityType.APPLICATION_MODAL));
        return dialogResult;
    }

    public void show() {
        if (mdiParent != null) {
            JInternalFrame frame = new JInternalFrame(text, resizable, true, true, true);
            mdiParent.mdiClient.peer.add(frame);
            open(frame);
        } else if (owner != null) {
            open(new JDialog(SwingUtilities.getWindowAncestor(owner.peer), text));
        } else {
            open(new JFrame(text));
        }
    }

    private void open(RootPaneContainer h) {
        host = h;
        h.setContentPane(peer);
        if (menu != null) h.getRootPane().setJMenuBar(menu.toSwing());
        if (h instanceof JInternalFrame) {
            JInternalFrame frame = (JInternalFrame) h;
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            frame.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
                public void internalFrameClosing(javax.swing.event.InternalFrameEvent e) {
                    close();
                }

                public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
                    fire(CLOSED, new Event());
                }

                public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent e) {
                    fire(DEACTIVATE, new Event());
                }
            });
            frame.pack();
            frame.setVisible(true);
            focus();
            return;
        }
        Window window = (Window) h;
        if (h instanceof JFrame) {
            ((JFrame) h).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            ((JFrame) h).setResizable(resizable);
        } else {
            ((JDialog) h).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            ((JDialog) h).setResizable(resizable);
        }
        window.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                close();
            }

            public void windowClosed(java.awt.event.WindowEvent e) {
                fire(CLOSED, new Event());
            }

            public void windowDeactivated(java.awt.event.WindowEvent e) {
                fire(DEACTIVATE, new Event());
            }
        });
        window.pack();
        if (startPosition == 1) window.setLocationRelativeTo(null);
        else window.setLocationByPlatform(true);
        window.setVisible(true);
    }

    /** Raises Closing, and disposes of the form unless a handler cancelled. */
    private void close() {
        CancelEvent e = new CancelEvent();
        fire(CLOSING, e);
        if (!e.cancel) dispose();
    }

    public void focus() {
        if (host instanceof JInternalFrame) {
            try {
                ((JInternalFrame) host).setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                return;
            }
        }
        Window window = SwingUtilities.getWindowAncestor(peer);
        if (window != null) window.toFront();
    }

    public void dispose() {
        if (host instanceof Window) ((Window) host).dispose();
        if (host instanceof JInternalFrame) ((JInternalFrame) host).dispose();
    }
}
