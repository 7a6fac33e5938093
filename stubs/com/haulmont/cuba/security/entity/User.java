/*
 * Stand-in for the CUBA platform entity of the same name, written from its callers in this
 * project: a user with the name that StaffEmployee.getCaption formats.
 */
package com.haulmont.cuba.security.entity;

import com.haulmont.cuba.core.entity.StandardEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Table(name = "SEC_USER")
@Entity(name = "sec$User")
public class User extends StandardEntity {
    private static final long serialVersionUID = 1L;

    @Column(name = "NAME")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
