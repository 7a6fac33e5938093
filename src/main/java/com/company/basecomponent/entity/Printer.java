/*
 * Maps a printer record to table BASECOMPONENT_PRINTER. It has required text columns for inventory
 * and registration numbers, vendor, print type, consumables, office and department. It also holds
 * a state stored as a string id and lazy one-to-one links to a required PrinterModel and an
 * optional StaffEmployee. Each public setter reads the old value through its getter, writes
 * through a _persistence_set_ method, and fires propertyChanged only when old and new differ. The
 * _persistence_ methods run fetch-group checks and change notification. Model and responsible go
 * through value holders that are created on first access and copied into their fields on every
 * read, while the string columns are read and written directly.
 */
package com.company.basecomponent.entity;

import com.haulmont.chile.core.annotations.NamePattern;
import com.haulmont.chile.core.model.utils.InstanceUtils;
import com.haulmont.cuba.core.entity.StandardEntity;
import com.haulmont.cuba.core.sys.CubaEnhanced;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Captions fill the three %s slots with office, invnumber and model, in that order.
 */
@Table(name = "BASECOMPONENT_PRINTER")
@Entity(name = "basecomponent$Printer")
@NamePattern("Офис:%s Инв.номер:%s Модель: %s|office,invnumber,model")
public class Printer extends StandardEntity implements PersistenceWeaved, PersistenceObject,
        PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking, CubaEnhanced {
    private static final long serialVersionUID = 4250649528292109656L;

    @NotNull
    @OneToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "MODEL_ID")
    protected PrinterModel model;

    /**
     * Optional lazy link resolved through _persistence_responsible_vh; RESPONSIBLE_ID may be null.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESPONSIBLE_ID")
    protected StaffEmployee responsible;

    /**
     * Holds the id string of a PrinterState, not the object itself; getState and setState convert
     * between the two. Unlike the other text columns, no length is given.
     */
    @NotNull
    @Column(name = "STATE", nullable = false)
    protected String state;

    @NotNull
    @Column(name = "INVNUMBER", nullable = false, length = 50)
    protected String invnumber;

    @NotNull
    @Column(name = "REGNUMBER", nullable = false, length = 50)
    protected String regnumber;

    @NotNull
    @Column(name = "VENDOR", nullable = false, length = 50)
    protected String vendor;

    @NotNull
    @Column(name = "PRINTTYPE", nullable = false, length = 50)
    protected String printtype;

    /**
     * Allows up to 100 characters, twice the limit of the number and vendor fields.
     */
    @NotNull
    @Column(name = "CONSUMABLES", nullable = false, length = 100)
    protected String consumables;

    /**
     * Office and department each allow 150 characters, the widest columns in this table.
     */
    @NotNull
    @Column(name = "OFFICE", nullable = false, length = 150)
    protected String office;

    @NotNull
    @Column(name = "DEPARTMENT", nullable = false, length = 150)
    protected String department;


    /**
     * Passing null clears the optional link. The old value is read through getResponsible, which
     * resolves the holder, so the event compares actual employee objects.
     */
    public void setResponsible(StaffEmployee responsible) {
        StaffEmployee __oldValue = getResponsible();
        _persistence_set_responsible(responsible);
        StaffEmployee __newValue = getResponsible();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("responsible", __oldValue, __newValue);
        }
    }

    public StaffEmployee getResponsible() {
        return _persistence_get_responsible();
    }

    public void setModel(PrinterModel model) {
        PrinterModel __oldValue = getModel();
        _persistence_set_model(model);
        PrinterModel __newValue = getModel();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("model", __oldValue, __newValue);
        }
    }

    public PrinterModel getModel() {
        return _persistence_get_model();
    }

    /**
     * Stores state.getId() in the string column, or null for a null state. Old and new values are
     * both read back as PrinterState through getState, so the event compares objects rebuilt by
     * fromId rather than raw ids.
     */
    public void setState(PrinterState state) {
        PrinterState __oldValue = getState();
        _persistence_set_state(state == null ? null : state.getId());
        PrinterState __newValue = getState();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("state", __oldValue, __newValue);
        }
    }

    /**
     * Turns the stored id back into a PrinterState through fromId; a null id yields null without
     * calling fromId. The raw value is read twice, so the fetch check runs twice.
     */
    public PrinterState getState() {
        return _persistence_get_state() == null ? null : PrinterState.fromId(_persistence_get_state());
    }

    /**
     * Example of the pattern shared by all string setters here: changing invnumber from "INV-1" to
     * "INV-2" fires one propertyChanged("invnumber", "INV-1", "INV-2"), while setting "INV-2"
     * again fires nothing.
     */
    public void setInvnumber(String invnumber) {
        String __oldValue = getInvnumber();
        _persistence_set_invnumber(invnumber);
        String __newValue = getInvnumber();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("invnumber", __oldValue, __newValue);
        }
    }

    public String getInvnumber() {
        return _persistence_get_invnumber();
    }

    /**
     * No format or uniqueness check happens here; any string, including null, is stored as given.
     */
    public void setRegnumber(String regnumber) {
        String __oldValue = getRegnumber();
        _persistence_set_regnumber(regnumber);
        String __newValue = getRegnumber();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("regnumber", __oldValue, __newValue);
        }
    }

    public String getRegnumber() {
        return _persistence_get_regnumber();
    }

    /**
     * The value is not trimmed or cut here; the 50-character limit is left to the column mapping.
     */
    public void setVendor(String vendor) {
        String __oldValue = getVendor();
        _persistence_set_vendor(vendor);
        String __newValue = getVendor();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("vendor", __oldValue, __newValue);
        }
    }

    public String getVendor() {
        return _persistence_get_vendor();
    }

    /**
     * Same compare-then-notify rule; print type is plain text, with no conversion like the one
     * used for state.
     */
    public void setPrinttype(String printtype) {
        String __oldValue = getPrinttype();
        _persistence_set_printtype(printtype);
        String __newValue = getPrinttype();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("printtype", __oldValue, __newValue);
        }
    }

    public String getPrinttype() {
        return _persistence_get_printtype();
    }

    /**
     * A null or unchanged value passes straight through; only a real change produces
     * propertyChanged.
     */
    public void setConsumables(String consumables) {
        String __oldValue = getConsumables();
        _persistence_set_consumables(consumables);
        String __newValue = getConsumables();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("consumables", __oldValue, __newValue);
        }
    }

    public String getConsumables() {
        return _persistence_get_consumables();
    }

    /**
     * Office is the first caption slot, so a change here also changes how the instance is
     * displayed.
     */
    public void setOffice(String office) {
        String __oldValue = getOffice();
        _persistence_set_office(office);
        String __newValue = getOffice();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("office", __oldValue, __newValue);
        }
    }

    public String getOffice() {
        return _persistence_get_office();
    }

    /**
     * The getter runs the read-side fetch check and the internal setter the write-side check, so
     * one call passes through both.
     */
    public void setDepartment(String department) {
        String __oldValue = getDepartment();
        _persistence_set_department(department);
        String __newValue = getDepartment();

        if (!InstanceUtils.propertyValueEquals(__oldValue, __newValue)) {
            this.propertyChanged("department", __oldValue, __newValue);
        }
    }

    public String getDepartment() {
        return _persistence_get_department();
    }


    //--begin weaved methods--//

    public Object _persistence_post_clone() {
        // Runs the superclass copy step, then clones both reference holders, so the copy keeps its
        // own holders for responsible and model.
        super._persistence_post_clone();
        if (_persistence_responsible_vh != null) {
            _persistence_responsible_vh = (WeavedAttributeValueHolderInterface) _persistence_responsible_vh.clone();
        }
        if (_persistence_model_vh != null) {
            _persistence_model_vh = (WeavedAttributeValueHolderInterface) _persistence_model_vh.clone();
        }
        // Tracking state is cleared on the copy: listener, fetch group, session and cached primary
        // key all start empty.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Returns a new empty Printer for the persistence layer to fill.
     */
    public Object _persistence_new(PersistenceObject factory) {
        return new Printer();
    }

    /**
     * Returns raw field values by name with no fetch check. Model and responsible come from the
     * fields, not the holders, and state is the raw id string, not a PrinterState. Other names go
     * to the superclass.
     */
    public Object _persistence_get(String property) {
        if (property == "consumables") {
            return this.consumables;
        }

        if (property == "office") {
            return this.office;
        }

        if (property == "invnumber") {
            return this.invnumber;
        }

        if (property == "printtype") {
            return this.printtype;
        }

        if (property == "vendor") {
            return this.vendor;
        }

        if (property == "regnumber") {
            return this.regnumber;
        }

        if (property == "responsible") {
            return this.responsible;
        }

        if (property == "model") {
            return this.model;
        }

        if (property == "state") {
            return this.state;
        }

        if (property == "department") {
            return this.department;
        }
        return super._persistence_get(property);
    }

    /**
     * Writes fields directly by name with no notification. For state the object must be the id
     * String, and for model or responsible the holders stay unchanged. A mismatched object type
     * fails the cast with ClassCastException.
     */
    public void _persistence_set(String property, Object object) {
        if (property == "consumables") {
            this.consumables = (String) object;
            return;
        }

        if (property == "office") {
            this.office = (String) object;
            return;
        }

        if (property == "invnumber") {
            this.invnumber = (String) object;
            return;
        }

        if (property == "printtype") {
            this.printtype = (String) object;
            return;
        }

        if (property == "vendor") {
            this.vendor = (String) object;
            return;
        }

        if (property == "regnumber") {
            this.regnumber = (String) object;
            return;
        }

        if (property == "responsible") {
            this.responsible = (StaffEmployee) object;
            return;
        }

        if (property == "model") {
            this.model = (PrinterModel) object;
            return;
        }

        if (property == "state") {
            this.state = (String) object;
            return;
        }

        if (property == "department") {
            this.department = (String) object;
            return;
        }
        super._persistence_set(property, object);
    }

    /**
     * Every string column uses a pair like this: the getter runs the fetch check and returns the
     * field; the setter runs the write-side check, raises the change notification with the old
     * value, then assigns.
     */
    protected String _persistence_get_consumables() {
        _persistence_checkFetched("consumables");
        return consumables;
    }

    protected void _persistence_set_consumables(String consumables) {
        _persistence_checkFetchedForSet("consumables");
        _persistence_propertyChange("consumables", this.consumables, consumables);
        this.consumables = consumables;
    }

    /**
     * Office has no holder; the field value is returned as is after the fetch check.
     */
    protected String _persistence_get_office() {
        _persistence_checkFetched("office");
        return office;
    }

    protected void _persistence_set_office(String office) {
        _persistence_checkFetchedForSet("office");
        _persistence_propertyChange("office", this.office, office);
        this.office = office;
    }

    protected String _persistence_get_invnumber() {
        _persistence_checkFetched("invnumber");
        return invnumber;
    }

    /**
     * The old value is captured before the assignment, so the notification sees both values.
     */
    protected void _persistence_set_invnumber(String invnumber) {
        _persistence_checkFetchedForSet("invnumber");
        _persistence_propertyChange("invnumber", this.invnumber, invnumber);
        this.invnumber = invnumber;
    }

    protected String _persistence_get_printtype() {
        _persistence_checkFetched("printtype");
        return printtype;
    }

    protected void _persistence_set_printtype(String printtype) {
        _persistence_checkFetchedForSet("printtype");
        _persistence_propertyChange("printtype", this.printtype, printtype);
        this.printtype = printtype;
    }

    protected String _persistence_get_vendor() {
        _persistence_checkFetched("vendor");
        return vendor;
    }

    /**
     * The notification is raised even when old and new are equal; the equality filter exists only
     * in the public setter.
     */
    protected void _persistence_set_vendor(String vendor) {
        _persistence_checkFetchedForSet("vendor");
        _persistence_propertyChange("vendor", this.vendor, vendor);
        this.vendor = vendor;
    }

    protected String _persistence_get_regnumber() {
        _persistence_checkFetched("regnumber");
        return regnumber;
    }

    /**
     * Direct assignment with no conversion; regnumber is stored exactly as passed.
     */
    protected void _persistence_set_regnumber(String regnumber) {
        _persistence_checkFetchedForSet("regnumber");
        _persistence_propertyChange("regnumber", this.regnumber, regnumber);
        this.regnumber = regnumber;
    }

    /**
     * Holds the lazy responsible link; it is not a mapped column and is left out of JAXB XML.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_responsible_vh;

    /**
     * Created on first use from the current field and flagged as new; every responsible accessor
     * calls this first, so the holder is non-null afterwards.
     */
    protected void _persistence_initialize_responsible_vh() {
        if (_persistence_responsible_vh == null) {
            _persistence_responsible_vh = new ValueHolder(this.responsible);
            _persistence_responsible_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * For a coordinated or newly created holder, reconciles it with the field through the internal
     * getter and setter before returning it.
     */
    protected WeavedAttributeValueHolderInterface _persistence_get_responsible_vh() {
        _persistence_initialize_responsible_vh();
        if (_persistence_responsible_vh.isCoordinatedWithProperty() || _persistence_responsible_vh.isNewlyWeavedValueHolder()) {
            Object responsible = _persistence_get_responsible();
            if (responsible != _persistence_responsible_vh.getValue()) {
                _persistence_set_responsible((StaffEmployee) responsible);
            }
        }
        return _persistence_responsible_vh;
    }

    /**
     * An instantiated holder pushes its value into the field through the internal setter; an
     * uninstantiated one leaves the field null until the reference is loaded.
     */
    protected void _persistence_set_responsible_vh(WeavedAttributeValueHolderInterface _persistence_responsible_vh) {
        this._persistence_responsible_vh = _persistence_responsible_vh;
        if (_persistence_responsible_vh.isInstantiated()) {
            Object responsible = _persistence_get_responsible();
            Object value = _persistence_responsible_vh.getValue();
            if (responsible != value) {
                _persistence_set_responsible((StaffEmployee) value);
            }
        } else {
            this.responsible = null;
        }
    }

    /**
     * The holder value overwrites the field on every read, so a direct field write is lost at the
     * next get.
     */
    protected StaffEmployee _persistence_get_responsible() {
        _persistence_checkFetched("responsible");
        _persistence_initialize_responsible_vh();
        this.responsible = (StaffEmployee) _persistence_responsible_vh.getValue();
        return responsible;
    }

    /**
     * The field is refreshed from the holder first, so the notification carries the previous
     * employee; then the field and the holder both receive the new one.
     */
    protected void _persistence_set_responsible(StaffEmployee responsible) {
        _persistence_checkFetchedForSet("responsible");
        _persistence_initialize_responsible_vh();
        this.responsible = (StaffEmployee) _persistence_responsible_vh.getValue();
        _persistence_propertyChange("responsible", this.responsible, responsible);
        this.responsible = responsible;
        _persistence_responsible_vh.setValue(responsible);
    }

    /**
     * Holds the required model link and follows the same lifecycle as the responsible holder.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_model_vh;

    /**
     * The first call wraps the current model field and flags the holder as new; later calls do
     * nothing.
     */
    protected void _persistence_initialize_model_vh() {
        if (_persistence_model_vh == null) {
            _persistence_model_vh = new ValueHolder(this.model);
            _persistence_model_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Reconciles a coordinated or newly created holder with the field before returning it.
     */
    protected WeavedAttributeValueHolderInterface _persistence_get_model_vh() {
        _persistence_initialize_model_vh();
        if (_persistence_model_vh.isCoordinatedWithProperty() || _persistence_model_vh.isNewlyWeavedValueHolder()) {
            Object model = _persistence_get_model();
            if (model != _persistence_model_vh.getValue()) {
                _persistence_set_model((PrinterModel) model);
            }
        }
        return _persistence_model_vh;
    }

    /**
     * Installs the given holder; if it is not yet instantiated, the model field is cleared to null
     * instead of keeping an old object.
     */
    protected void _persistence_set_model_vh(WeavedAttributeValueHolderInterface _persistence_model_vh) {
        this._persistence_model_vh = _persistence_model_vh;
        if (_persistence_model_vh.isInstantiated()) {
            Object model = _persistence_get_model();
            Object value = _persistence_model_vh.getValue();
            if (model != value) {
                _persistence_set_model((PrinterModel) value);
            }
        } else {
            this.model = null;
        }
    }

    /**
     * Refreshes the field from the holder on each read and returns it.
     */
    protected PrinterModel _persistence_get_model() {
        _persistence_checkFetched("model");
        _persistence_initialize_model_vh();
        this.model = (PrinterModel) _persistence_model_vh.getValue();
        return model;
    }

    /**
     * Reads the holder value into the field so the notification gets the old model, then stores
     * the new model in both the field and the holder.
     */
    protected void _persistence_set_model(PrinterModel model) {
        _persistence_checkFetchedForSet("model");
        _persistence_initialize_model_vh();
        this.model = (PrinterModel) _persistence_model_vh.getValue();
        _persistence_propertyChange("model", this.model, model);
        this.model = model;
        _persistence_model_vh.setValue(model);
    }

    /**
     * Raw id string of the state; getState gives the typed view.
     */
    protected String _persistence_get_state() {
        _persistence_checkFetched("state");
        return state;
    }

    /**
     * Takes the id string; setState passes state.getId() or null here.
     */
    protected void _persistence_set_state(String state) {
        _persistence_checkFetchedForSet("state");
        _persistence_propertyChange("state", this.state, state);
        this.state = state;
    }

    /**
     * Plain field read after the fetch check; department has no holder.
     */
    protected String _persistence_get_department() {
        _persistence_checkFetched("department");
        return department;
    }

    /**
     * Raises the change notification with the old department before assigning the new one.
     */
    protected void _persistence_set_department(String department) {
        _persistence_checkFetchedForSet("department");
        _persistence_propertyChange("department", this.department, department);
        this.department = department;
    }

    //--end weaved methods--//

}
