// Stand-in for Microsoft's WFC (com.ms.wfc.core.PropertyInfo).
package com.ms.wfc.core;

public class PropertyInfo extends MemberInfo {
    public PropertyInfo(Class owner, String name, Class type, MemberAttribute... attributes) {
        super(owner, name, type, attributes);
    }
}
