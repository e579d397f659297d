// Stand-in for Microsoft's WFC (com.ms.wfc.core.EventInfo).
package com.ms.wfc.core;

public class EventInfo extends MemberInfo {
    public EventInfo(Class owner, String name, Class handlerType, MemberAttribute... attributes) {
        super(owner, name, handlerType, attributes);
    }
}
