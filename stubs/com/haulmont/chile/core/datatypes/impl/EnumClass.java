/*
 * Stand-in for the CUBA platform interface of the same name, written from its callers in this
 * project: an enum whose constants are stored by id.
 */
package com.haulmont.chile.core.datatypes.impl;

public interface EnumClass<T> {
    T getId();
}
