// Stand-in for Microsoft's WFC (com.ms.wfc.core.LocalizableAttribute).
package com.ms.wfc.core;

/** Whether a designer stores the property per language. */
public class LocalizableAttribute extends MemberAttribute {
    public static final LocalizableAttribute NO = new LocalizableAttribute(false);
    public static final LocalizableAttribute YES = new LocalizableAttribute(true);

    private final boolean localizable;

    private LocalizableAttribute(boolean localizable) {
        this.localizable = localizable;
    }

    public String toString() {
        return String.valueOf(localizable);
    }
}
