package com.cyvarex.ireport.ui;

import com.cyvarex.ireport.Band;
import com.cyvarex.ireport.Report;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import java.awt.Window;
import java.util.function.Consumer;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/** Runs test steps on Swing's thread, as the program runs, and answers the dialogs they open. */
public final class Ui {
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Set on Swing's thread and read on the test thread after invokeAndWait returns.
     */
    private static Throwable failure;
    private static Runnable pending;

    /** Runs the step, then lets the TextChanged handlers that it caused run too. */
    public static void run(Step step) throws Exception {
        failure = null;
        SwingUtilities.invokeAndWait(() -> {
            // Queued before the step runs. If the step blocks in a modal dialog, Swing runs the
            // answer while that dialog shows; otherwise the answer runs after the step.
            if (pending != null) SwingUtilities.invokeLater(pending);
            pending = null;
            try {
                step.run();
            } catch (Throwable t) {
                failure = t;
            }
        });
        // Waits for the events that the step queued, such as TextChanged, to run before the step
        // counts as done.
        SwingUtilities.invokeAndWait(() -> { });
        if (failure instanceof Exception) throw (Exception) failure;
        if (failure != null) throw (Error) failure;
    }

    /**
     * Acts on the next dialog that the step, or the answer that this is called from, shows. A
     * failure closes the dialog and fails the step.
     */
    public static void answer(Consumer<Window> action) {
        Runnable answer = () -> {
            Window top = null;
            // Takes the last showing dialog in the order that Window.getWindows gives.
            for (Window w : Window.getWindows()) if (w.isShowing() && w instanceof JDialog) top = w;
            try {
                action.accept(top);
            } catch (Throwable t) {
                failure = t;
                // Closing the dialog ends a blocking showDialog, so the step returns and reports
                // the failure instead of hanging.
                if (top != null) top.dispose();
            }
        };
        // Inside an answer the next dialog is not yet shown, so this is queued behind it.
        // Otherwise it waits for the next run.
        if (SwingUtilities.isEventDispatchThread()) SwingUtilities.invokeLater(answer);
        else pending = answer;
    }

    public static Form form(Window w) {
        // The stub Control stores itself under Control.class on its peer, which is the form's
        // content pane.
        return (Form) ((JComponent) ((RootPaneContainer) w).getContentPane()).getClientProperty(Control.class);
    }

    /** The text of a message box, which it closes. */
    public static String message(Window w) {
        // Disposing closes the box, but its content pane can still be read afterwards.
        w.dispose();
        return ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString();
    }

    /** The report's bands from top to bottom, as "name height;". */
    public static String bands(Report report) {
        StringBuilder s = new StringBuilder();
        for (Object b : report.bands) s.append(((Band) b).name).append(' ').append(((Band) b).height).append(';');
        return s.toString();
    }

    /** The showing window with that title, or null. */
    public static Window window(String title) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && title.equals(w instanceof JDialog ? ((JDialog) w).getTitle() : ((java.awt.Frame) w).getTitle())) return w;
        }
        return null;
    }

    public static void closeAll() {
        // Hidden windows are disposed too.
        for (Window w : Window.getWindows()) w.dispose();
    }
}
