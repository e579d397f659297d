// Stand-in for Microsoft's WFC (com.ms.wfc.core.CancelEvent).
package com.ms.wfc.core;

/** Setting cancel in a handler stops the action that raised it, such as closing a window. */
public class CancelEvent extends Event {
    public boolean cancel;
}
