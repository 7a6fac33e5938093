/*
 * Stand-in for the CUBA platform entity of the same name, written from its callers in this
 * project: a stored file, known here by its name, that employees link to as their photo.
 */
package com.haulmont.cuba.core.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Table(name = "SYS_FILE")
@Entity(name = "sys$FileDescriptor")
public class FileDescriptor extends StandardEntity {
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
