// Stand-in for Microsoft's WFC (com.ms.wfc.core.Container).
package com.ms.wfc.core;

/** Holds a form's non-visual components; the forms here add none, so there is nothing to free. */
public class Container {
    public void dispose() {
    }
}
