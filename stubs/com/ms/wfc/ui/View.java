// Stand-in for Microsoft's WFC (com.ms.wfc.ui.View): how a ListView shows its items.
package com.ms.wfc.ui;

public final class View {
    public static final int DETAILS = 1;

    private View() {
    }
}
