// Stand-in for Microsoft's WFC (com.ms.wfc.core.Event).
package com.ms.wfc.core;

public class Event {
}
