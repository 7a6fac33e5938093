/*
 * Stand-in for the CUBA platform class of the same name, written from its callers in this
 * project: it holds the application properties that the host sets, such as
 * cuba.user.namePattern.
 */
package com.haulmont.cuba.core.sys;

import java.util.Properties;

public final class AppContext {

    private static final Properties properties = new Properties();

    private AppContext() {
    }

    /**
     * Returns the property's value, or null when it is not set.
     */
    public static String getProperty(String name) {
        return properties.getProperty(name);
    }

    /**
     * Sets a property; a null value removes it.
     */
    public static void setProperty(String name, String value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.setProperty(name, value);
        }
    }
}
