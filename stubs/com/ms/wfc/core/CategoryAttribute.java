// Stand-in for Microsoft's WFC (com.ms.wfc.core.CategoryAttribute).
package com.ms.wfc.core;

/** The designer category a property or event is listed under. */
public class CategoryAttribute extends MemberAttribute {
    public static final CategoryAttribute Action = new CategoryAttribute();
    public static final CategoryAttribute Appearance = new CategoryAttribute();
}
