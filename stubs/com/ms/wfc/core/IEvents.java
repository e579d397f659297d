// Stand-in for Microsoft's WFC (com.ms.wfc.core.IEvents).
package com.ms.wfc.core;

/** Implemented by a designer that collects a class's events. */
public interface IEvents {
    void add(EventInfo event);
}
