/*
 * Maps a row of BASECOMPONENT_PRINTER_MODEL to six text properties, with the entity's display name
 * taken from name. Each public setter reads the old value and writes through a protected
 * persistence setter. That setter checks the field is fetched and records the change for
 * persistence tracking. The public setter then rereads the value and fires propertyChanged only if
 * the old and new values differ. Getters likewise check that the field was fetched before
 * returning it, while _persistence_get and _persistence_set give name-keyed access to the same
 * fields and fall back to the superclass for any other name.
 */
package com.company.basecomponent.entity;

import com.haulmont.chile.core.annotations.NamePattern;
import com.haulmont.chile.core.model.utils.InstanceUtils;
import com.haulmont.cuba.core.entity.StandardEntity;
import com.haulmont.cuba.core.sys.CubaEnhanced;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The instance name is the name property formatted through "%s", so a model whose name is "X1" is
 * shown as "X1".
 */
@NamePattern("%s|name")
@Table(name = "BASECOMPONENT_PRINTER_MODEL")
@Entity(name = "basecomponent$PrinterModel")
public class PrinterModel extends StandardEntity implements PersistenceWeaved, PersistenceObject,
        PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking, CubaEnhanced {
    /**
     * Changing this value makes instances serialized with the previous value fail to deserialize.
     */
    private static final long serialVersionUID = 18366150895037180L;

    /**
     * The event compares the reread value, not the argument, so listeners see what was actually
     * stored: setting "A" over "A" fires nothing, while setting null over "A" fires with old "A"
     * and new null.
     */
    public void setModellnunid(String modellnunid) {
        String oldValue = getModellnunid();
        _persistence_set_modellnunid(modellnunid);
        String newValue = getModellnunid();
        if (!InstanceUtils.propertyValueEquals(oldValue, newValue)) {
            propertyChanged("modellnunid", oldValue, newValue);
        }
    }

    /**
     * The column holds at most 50 characters; neither the setter nor the getter enforces this
     * length.
     */
    @Column(name = "MODELLNUNID", length = 50)
    protected String modellnunid;

    public String getModellnunid() {
        return _persistence_get_modellnunid();
    }


    /**
     * Follows the same order as setModellnunid: read the old value, write through persistence,
     * reread, and fire an event only on a real change.
     */
    public void setName(String name) {
        String oldValue = getName();
        _persistence_set_name(name);
        String newValue = getName();
        if (!InstanceUtils.propertyValueEquals(oldValue, newValue)) {
            propertyChanged("name", oldValue, newValue);
        }
    }

    @Column(name = "NAME", length = 100)
    protected String name;

    public String getName() {
        return _persistence_get_name();
    }


    public void setVendor(String vendor) {
        String oldValue = getVendor();
        _persistence_set_vendor(vendor);
        String newValue = getVendor();
        if (!InstanceUtils.propertyValueEquals(oldValue, newValue)) {
            propertyChanged("vendor", oldValue, newValue);
        }
    }

    @Column(name = "VENDOR", length = 100)
    protected String vendor;

    public String getVendor() {
        return _persistence_get_vendor();
    }


    public void setType(String type) {
        String oldValue = getType();
        _persistence_set_type(type);
        String newValue = getType();
        if (!InstanceUtils.propertyValueEquals(oldValue, newValue)) {
            propertyChanged("type", oldValue, newValue);
        }
    }

    /**
     * The column name is TYPE_ rather than TYPE, so native queries must use TYPE_.
     */
    @Column(name = "TYPE_", length = 10)
    protected String type;

    public String getType() {
        return _persistence_get_type();
    }


    public void setPrinttype(String printtype) {
        String oldValue = getPrinttype();
        _persistence_set_printtype(printtype);
        String newValue = getPrinttype();
        if (!InstanceUtils.propertyValueEquals(oldValue, newValue)) {
            propertyChanged("printtype", oldValue, newValue);
        }
    }

    /**
     * The column holds at most 15 characters.
     */
    @Column(name = "PRINTTYPE", length = 15)
    protected String printtype;

    public String getPrinttype() {
        return _persistence_get_printtype();
    }


    public void setConsumables(String consumables) {
        String oldValue = getConsumables();
        _persistence_set_consumables(consumables);
        String newValue = getConsumables();
        if (!InstanceUtils.propertyValueEquals(oldValue, newValue)) {
            propertyChanged("consumables", oldValue, newValue);
        }
    }

    @Column(name = "CONSUMABLES", length = 100)
    protected String consumables;

    public String getConsumables() {
        return _persistence_get_consumables();
    }


    /**
     * After the superclass clone step, this clears the listener, fetch group, session and primary
     * key. The copy therefore carries none of the original's change tracking, partial-fetch state,
     * session link or cached key. It returns itself as the clone.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Returns a new empty instance and ignores the factory argument.
     */
    public Object _persistence_new(PersistenceObject factory) {
        return new PrinterModel();
    }

    /**
     * Names are compared with ==, so only the identical interned string constants, such as
     * literals, match. A name that matches none of the six fields goes to the superclass lookup.
     * This path skips the fetch check.
     */
    @Override
    public Object _persistence_get(String fieldName) {
        if (fieldName == "modellnunid") {
            return modellnunid;
        }
        if (fieldName == "consumables") {
            return consumables;
        }
        if (fieldName == "type") {
            return type;
        }
        if (fieldName == "printtype") {
            return printtype;
        }
        if (fieldName == "vendor") {
            return vendor;
        }
        if (fieldName == "name") {
            return name;
        }
        return super._persistence_get(fieldName);
    }

    /**
     * Casts the value to String for all six fields, so a non-String value throws
     * ClassCastException. The field is written directly, with no fetch check, change record or
     * propertyChanged event.
     */
    @Override
    public void _persistence_set(String fieldName, Object value) {
        if (fieldName == "modellnunid") {
            modellnunid = (String) value;
            return;
        }
        if (fieldName == "consumables") {
            consumables = (String) value;
            return;
        }
        if (fieldName == "type") {
            type = (String) value;
            return;
        }
        if (fieldName == "printtype") {
            printtype = (String) value;
            return;
        }
        if (fieldName == "vendor") {
            vendor = (String) value;
            return;
        }
        if (fieldName == "name") {
            name = (String) value;
            return;
        }
        super._persistence_set(fieldName, value);
    }

    /**
     * Checks that the field belongs to the loaded fetch state before reading it; getModellnunid
     * reads through here.
     */
    protected String _persistence_get_modellnunid() {
        _persistence_checkFetched("modellnunid");
        return modellnunid;
    }

    /**
     * The fetch check and the change record come before the assignment, so the tracker still
     * receives the previous value from this.modellnunid.
     */
    protected void _persistence_set_modellnunid(String _persistence_value) {
        _persistence_checkFetchedForSet("modellnunid");
        _persistence_propertyChange("modellnunid", this.modellnunid, _persistence_value);
        this.modellnunid = _persistence_value;
    }

    /**
     * Follows the same check-then-read pattern as modellnunid.
     */
    protected String _persistence_get_consumables() {
        _persistence_checkFetched("consumables");
        return consumables;
    }

    /**
     * Used by setConsumables; the change is recorded before the field is overwritten.
     */
    protected void _persistence_set_consumables(String _persistence_value) {
        _persistence_checkFetchedForSet("consumables");
        _persistence_propertyChange("consumables", this.consumables, _persistence_value);
        this.consumables = _persistence_value;
    }

    protected String _persistence_get_type() {
        _persistence_checkFetched("type");
        return type;
    }

    protected void _persistence_set_type(String _persistence_value) {
        _persistence_checkFetchedForSet("type");
        _persistence_propertyChange("type", this.type, _persistence_value);
        this.type = _persistence_value;
    }

    protected String _persistence_get_printtype() {
        _persistence_checkFetched("printtype");
        return printtype;
    }

    /**
     * Used by setPrinttype; the change is recorded with the old printtype before the assignment.
     */
    protected void _persistence_set_printtype(String _persistence_value) {
        _persistence_checkFetchedForSet("printtype");
        _persistence_propertyChange("printtype", this.printtype, _persistence_value);
        this.printtype = _persistence_value;
    }

    protected String _persistence_get_vendor() {
        _persistence_checkFetched("vendor");
        return vendor;
    }

    protected void _persistence_set_vendor(String _persistence_value) {
        _persistence_checkFetchedForSet("vendor");
        _persistence_propertyChange("vendor", this.vendor, _persistence_value);
        this.vendor = _persistence_value;
    }

    protected String _persistence_get_name() {
        _persistence_checkFetched("name");
        return name;
    }

    /**
     * Used by setName; the assignment comes last so the change record still receives the previous
     * name.
     */
    protected void _persistence_set_name(String _persistence_value) {
        _persistence_checkFetchedForSet("name");
        _persistence_propertyChange("name", this.name, _persistence_value);
        this.name = _persistence_value;
    }
}
