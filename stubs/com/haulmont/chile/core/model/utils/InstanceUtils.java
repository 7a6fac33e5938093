/*
 * Stand-in for the CUBA platform class of the same name, written from its callers in this
 * project: the public setters ask it whether an attribute really changed.
 */
package com.haulmont.chile.core.model.utils;

public final class InstanceUtils {

    private InstanceUtils() {
    }

    /**
     * True for the same instance, two nulls or two equal values.
     */
    public static boolean propertyValueEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
