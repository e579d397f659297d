// Stand-in for Microsoft's WFC (com.ms.wfc.core.DescriptionAttribute).
package com.ms.wfc.core;

public class DescriptionAttribute extends MemberAttribute {
    public DescriptionAttribute(String description) {
    }
}
