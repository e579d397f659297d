// Stand-in for Microsoft's WFC (com.ms.wfc.core.IProperties).
package com.ms.wfc.core;

/** Implemented by a designer that collects a class's properties. */
public interface IProperties {
    void add(PropertyInfo property);
}
