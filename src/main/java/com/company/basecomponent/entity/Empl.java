/*
 * Maps a record to table BASECOMPONENT_EMPL with a text lndocid column and a lazily loaded
 * one-to-one link to a FileDescriptor. Each public setter reads the old value through its getter,
 * stores the new one through a _persistence_set_ method, and raises propertyChanged only when the
 * two differ. The _persistence_ methods below run fetch-group checks and change notification. They
 * also keep photoid and its value holder in step: every photoid read or write first creates the
 * holder if it is absent, then copies the holder's value into the field.
 */
package com.company.basecomponent.entity;

import com.haulmont.chile.core.annotations.NamePattern;
import com.haulmont.chile.core.model.utils.InstanceUtils;
import com.haulmont.cuba.core.entity.FileDescriptor;
import com.haulmont.cuba.core.entity.StandardEntity;
import com.haulmont.cuba.core.sys.CubaEnhanced;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Instances display as their lndocid value, through the single %s in the name pattern.
 */
@Table(name = "BASECOMPONENT_EMPL")
@Entity(name = "basecomponent$Empl")
@NamePattern("%s|lndocid")
public class Empl extends StandardEntity implements PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
        PersistenceWeavedLazy, PersistenceWeavedChangeTracking, CubaEnhanced {
    private static final long serialVersionUID = 8599056246239540974L;

    @Column(name = "LNDOCID", length = 40)
    protected String lndocid;

    /**
     * Lazy reference reached through _persistence_photoid_vh; the field acts as a cache that the
     * accessors refresh from the holder.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PHOTOID_ID")
    protected FileDescriptor photoid;

    /**
     * Example: if lndocid is already "A", setLndocid("A") stores it again but fires no
     * propertyChanged, because propertyValueEquals finds old and new equal; setting "B" fires one
     * event with "A" and "B". Both values are read back through the getter, so the event reports
     * what was actually stored.
     */
    public void setLndocid(String lndocid) {
        String __oldValue = getLndocid();
        _persistence_set_lndocid(lndocid);
        String __newValue = getLndocid();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("lndocid", __oldValue, __newValue);
        }
    }

    public String getLndocid() {
        return _persistence_get_lndocid();
    }

    /**
     * Reading the old value through getPhotoid goes through the holder, so the comparison uses the
     * resolved file rather than a stale field.
     */
    public void setPhotoid(FileDescriptor photoid) {
        FileDescriptor __oldValue = getPhotoid();
        _persistence_set_photoid(photoid);
        FileDescriptor __newValue = getPhotoid();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("photoid", __oldValue, __newValue);
        }
    }

    public FileDescriptor getPhotoid() {
        return _persistence_get_photoid();
    }


    //--begin weaved methods--//

    public Object _persistence_post_clone() {
        // The superclass copy step runs first; then the photoid holder is replaced by its own
        // clone, so the copy and the original no longer share one holder object.
        super._persistence_post_clone();
        if (_persistence_photoid_vh != null) {
            _persistence_photoid_vh = (WeavedAttributeValueHolderInterface) _persistence_photoid_vh.clone();
        }
        // None of the original's listener, fetch group, session or cached primary key carries over
        // to the copy.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Returns a new empty Empl for the persistence layer to fill.
     */
    public Object _persistence_new(PersistenceObject factory) {
        return new Empl();
    }

    /**
     * Reads raw fields by property name with no fetch check and no holder access; names other than
     * photoid and lndocid go to the superclass.
     */
    public Object _persistence_get(String property) {
        if (property == "photoid") {
            return this.photoid;
        }

        if (property == "lndocid") {
            return this.lndocid;
        }
        return super._persistence_get(property);
    }

    /**
     * Writes raw fields by name with no change notification and leaves the photoid holder
     * untouched; unknown names go to the superclass.
     */
    public void _persistence_set(String property, Object object) {
        if (property == "photoid") {
            this.photoid = (FileDescriptor) object;
            return;
        }

        if (property == "lndocid") {
            this.lndocid = (String) object;
            return;
        }
        super._persistence_set(property, object);
    }

    /**
     * Holds the lazy photoid reference; it is not mapped as a column and is left out of JAXB XML.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_photoid_vh;

    /**
     * Creates the holder on first use from whatever the field holds and flags it as new. Every
     * photoid accessor calls this first, so later steps can assume the holder is non-null.
     */
    protected void _persistence_initialize_photoid_vh() {
        if (_persistence_photoid_vh == null) {
            _persistence_photoid_vh = new ValueHolder(this.photoid);
            _persistence_photoid_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * When the holder is coordinated with the property, or newly created, it is reconciled with
     * the field through the internal getter and setter before it is handed out.
     */
    protected WeavedAttributeValueHolderInterface _persistence_get_photoid_vh() {
        _persistence_initialize_photoid_vh();
        if (_persistence_photoid_vh.isCoordinatedWithProperty() || _persistence_photoid_vh.isNewlyWeavedValueHolder()) {
            Object photoid = _persistence_get_photoid();
            if (photoid != _persistence_photoid_vh.getValue()) {
                _persistence_set_photoid((FileDescriptor) photoid);
            }
        }
        return _persistence_photoid_vh;
    }

    /**
     * An instantiated holder pushes its value into the field through the internal setter, which
     * raises a change notification when the value differs. An uninstantiated holder leaves the
     * field null, so no stale object stands in for the unloaded reference.
     */
    protected void _persistence_set_photoid_vh(WeavedAttributeValueHolderInterface _persistence_photoid_vh) {
        this._persistence_photoid_vh = _persistence_photoid_vh;
        if (_persistence_photoid_vh.isInstantiated()) {
            Object photoid = _persistence_get_photoid();
            Object value = _persistence_photoid_vh.getValue();
            if (photoid != value) {
                _persistence_set_photoid((FileDescriptor) value);
            }
        } else {
            this.photoid = null;
        }
    }

    /**
     * The field is overwritten from the holder on every read, so the holder's value wins over any
     * direct field assignment.
     */
    protected FileDescriptor _persistence_get_photoid() {
        _persistence_checkFetched("photoid");
        _persistence_initialize_photoid_vh();
        this.photoid = (FileDescriptor) _persistence_photoid_vh.getValue();
        return photoid;
    }

    protected void _persistence_set_photoid(FileDescriptor photoid) {
        _persistence_checkFetchedForSet("photoid");
        _persistence_initialize_photoid_vh();
        // The current holder value is loaded into the field first, so the change notification
        // carries the real old value; the new value then goes to both the field and the holder,
        // keeping them equal.
        this.photoid = (FileDescriptor) _persistence_photoid_vh.getValue();
        _persistence_propertyChange("photoid", this.photoid, photoid);
        this.photoid = photoid;
        _persistence_photoid_vh.setValue(photoid);
    }

    /**
     * Runs the fetch-group check, then returns the plain field; lndocid has no holder.
     */
    protected String _persistence_get_lndocid() {
        _persistence_checkFetched("lndocid");
        return lndocid;
    }

    protected void _persistence_set_lndocid(String lndocid) {
        // The change notification is raised before the assignment and without an equality test,
        // unlike the public setter's propertyChanged.
        _persistence_checkFetchedForSet("lndocid");
        _persistence_propertyChange("lndocid", this.lndocid, lndocid);
        this.lndocid = lndocid;
    }

    //--end weaved methods--//

}
