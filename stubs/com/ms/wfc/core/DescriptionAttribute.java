// Stand-in for Microsoft's WFC (com.ms.wfc.core.DescriptionAttribute).
package com.ms.wfc.core;

public class DescriptionAttribute extends MemberAttribute {
    private final String description;

    public DescriptionAttribute(String description) {
        this.description = description;
    }

    public String toString() {
        return description;
    }
}
