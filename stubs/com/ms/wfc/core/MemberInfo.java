// Stand-in for Microsoft's WFC (the common part of com.ms.wfc.core.PropertyInfo and EventInfo).
package com.ms.wfc.core;

/** A member that a component publishes to a designer: its owner class, name, type and attributes. */
public class MemberInfo {
    private final Class owner;
    private final String name;
    private final Class type;
    private final MemberAttribute[] attributes;

    protected MemberInfo(Class owner, String name, Class type, MemberAttribute[] attributes) {
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.attributes = attributes;
    }

    public Class getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public Class getType() {
        return type;
    }

    public MemberAttribute[] getAttributes() {
        return attributes.clone();
    }
}
