/*
 * Fixed printer states stored by string id, with fromId turning a stored id back into its
 * constant.
 */
package com.company.basecomponent.entity;

import com.haulmont.chile.core.datatypes.impl.EnumClass;

import javax.annotation.Nullable;

public enum PrinterState implements EnumClass<String> {


    InWork("0"),
    NotUse("10"),
    OutExspluatation("20");

    private String id;

    PrinterState(String value) {
        this.id = value;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Scans every constant in turn: "10" yields NotUse, while an unknown or null id yields null.
     */
    @Nullable
    public static PrinterState fromId(String id) {
        for (PrinterState state : PrinterState.values()) {
            if (state.getId().equals(id)) {
                return state;
            }
        }
        return null;
    }
}
