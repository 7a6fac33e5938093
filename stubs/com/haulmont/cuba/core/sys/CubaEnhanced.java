/*
 * Stand-in for the CUBA platform marker interface of the same name: it only marks an entity class
 * as already enhanced.
 */
package com.haulmont.cuba.core.sys;

public interface CubaEnhanced {
}
