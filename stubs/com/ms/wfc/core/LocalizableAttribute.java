// Stand-in for Microsoft's WFC (com.ms.wfc.core.LocalizableAttribute).
package com.ms.wfc.core;

/** NO: a designer keeps one value of the property for every language. */
public class LocalizableAttribute extends MemberAttribute {
    public static final LocalizableAttribute NO = new LocalizableAttribute();
}
