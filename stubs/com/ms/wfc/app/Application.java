// Stand-in for Microsoft's WFC (com.ms.wfc.app.Application), written over Swing.
package com.ms.wfc.app;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;

public final class Application {
    private Application() {
    }

    /** Shows the form as the main window; the program ends when that window closes. */
    public static void run(Form form) {
        form.addOnClosed(new EventHandler(new Application(), "exit"));
        javax.swing.SwingUtilities.invokeLater(form::show);
    }

    private void exit(Object sender, Event e) {
        System.exit(0);
    }
}
