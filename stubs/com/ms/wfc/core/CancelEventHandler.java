// Stand-in for Microsoft's WFC (com.ms.wfc.core.CancelEventHandler).
package com.ms.wfc.core;

import com.ms.lang.Delegate;

/** Calls target.method(Object sender, CancelEvent e). */
public final class CancelEventHandler extends Delegate {
    public CancelEventHandler(Object target, String method) {
        super(target, method);
    }
}
