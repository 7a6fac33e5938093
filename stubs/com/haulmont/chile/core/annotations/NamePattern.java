/*
 * Stand-in for the CUBA platform class of the same name, written from its callers in this
 * project. The value is "<pattern>|<property>,<property>..." and is read by
 * StandardEntity.getInstanceName.
 */
package com.haulmont.chile.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NamePattern {
    String value();
}
