// Stand-in for Microsoft's WFC (com.ms.wfc.core.EventHandler).
package com.ms.wfc.core;

import com.ms.lang.Delegate;

/** Calls target.method(Object sender, Event e). */
public final class EventHandler extends Delegate {
    public EventHandler(Object target, String method) {
        super(target, method);
    }

    public void invoke(Object sender, Event e) {
        dynamicInvoke(sender, e);
    }
}
