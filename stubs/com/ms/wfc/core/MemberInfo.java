// Stand-in for Microsoft's WFC (the common part of com.ms.wfc.core.PropertyInfo and EventInfo).
package com.ms.wfc.core;

/** A member that a component publishes to a designer. */
public class MemberInfo {
    private final String name;
    private final Class type;

    protected MemberInfo(Class owner, String name, Class type, MemberAttribute[] attributes) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class getType() {
        return type;
    }
}
