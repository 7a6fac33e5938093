/*
 * Maps a row of BASECOMPONENT_DEP_UNIT to an entity that forms a tree through a lazy reference to
 * its parent unit. It also points lazily to one StaffEmployee and lists the StaffEmployee rows
 * whose depunit refers to it. Public setters capture the old value through the getter, store
 * through a protected _persistence_set_ method that reports to change tracking, re-read, and fire
 * propertyChanged only on a real change. The two many-to-one references keep a value holder beside
 * the field: getters refresh the field from the holder on every read, and setters update the field
 * and the holder together.
 */
package com.company.basecomponent.entity;

import com.haulmont.chile.core.annotations.NamePattern;
import com.haulmont.chile.core.model.utils.InstanceUtils;
import com.haulmont.cuba.core.entity.StandardEntity;
import com.haulmont.cuba.core.sys.CubaEnhanced;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The display name of a unit is its fullname inserted into %s. Changing fullname therefore changes
 * how the unit is shown.
 */
@NamePattern("%s|fullname")
@Table(name = "BASECOMPONENT_DEP_UNIT")
@Entity(name = "basecomponent$DepUnit")
public class DepUnit extends StandardEntity implements PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking, CubaEnhanced {

    /**
     * Kept fixed so that serialized DepUnit instances stay readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 8255531835937826296L;

    /**
     * @param staffEmployee field staffEmployee
     */
    public void setStaffEmployee(StaffEmployee staffEmployee){
        // Read through the getter, which takes the value from the holder, so a not-yet-loaded
        // employee is loaded before it is compared.
        final StaffEmployee oldValue = this.getStaffEmployee();
        // Updates both the field and the holder and reports the change to tracking, whether or not
        // the value differs.
        _persistence_set_staffEmployee(staffEmployee);
        final StaffEmployee newValue = this.getStaffEmployee();
        // Both sides are compared only after loading, so replacing an unloaded reference with the
        // same employee fires no event.
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("staffEmployee", oldValue, newValue);
        }
    }

    public StaffEmployee getStaffEmployee(){
        return _persistence_get_staffEmployee();
    }

    /**
     * @param staffs field staffs
     */
    public void setStaffs(List<StaffEmployee> staffs){
        // The list is stored by reference, not copied. If a caller passes the list it got from
        // getStaffs, the old and new values are the same instance, and no propertyChanged fires
        // even when the list's contents were changed.
        final List oldValue = this.getStaffs();
        _persistence_set_staffs(staffs);
        final List newValue = this.getStaffs();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("staffs", oldValue, newValue);
        }
    }

    /**
     * Returns the field as it is; unlike parent and staffEmployee, this mapping has no value
     * holder.
     */
    public List<StaffEmployee> getStaffs(){
        return _persistence_get_staffs();
    }

    /**
     * @param parent field parent
     */
    public void setParent(DepUnit parent){
        // Passing null detaches the unit from its parent; the old parent is loaded first so the
        // event reports it.
        final DepUnit oldValue = this.getParent();
        _persistence_set_parent(parent);
        final DepUnit newValue = this.getParent();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("parent", oldValue, newValue);
        }
    }

    public DepUnit getParent(){
        return _persistence_get_parent();
    }

    /**
     * @param fullname field fullname
     */
    public void setFullname(String fullname){
        // Also changes the display name given by @NamePattern, so anything showing this unit sees
        // the new text.
        final String oldValue = this.getFullname();
        _persistence_set_fullname(fullname);
        final String newValue = this.getFullname();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("fullname", oldValue, newValue);
        }
    }

    public String getFullname(){
        return _persistence_get_fullname();
    }

    /**
     * @param shortname field shortname
     */
    public void setShortname(String shortname){
        final String oldValue = this.getShortname();
        _persistence_set_shortname(shortname);
        final String newValue = this.getShortname();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("shortname", oldValue, newValue);
        }
    }

    public String getShortname(){
        return _persistence_get_shortname();
    }

    /**
     * @param docunid field docunid
     */
    public void setDocunid(String docunid){
        final String oldValue = this.getDocunid();
        _persistence_set_docunid(docunid);
        final String newValue = this.getDocunid();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("docunid", oldValue, newValue);
        }
    }

    public String getDocunid(){
        return _persistence_get_docunid();
    }

    /**
     * Besides dropping the listener, fetch group, session and primary key, it clones each existing
     * value holder. Loading or setting parent or staffEmployee on the copy then leaves the
     * original's holders untouched. A null holder stays null and is created on first access.
     */
    public  Object  _persistence_post_clone(){
        super._persistence_post_clone();
        if(this._persistence_parent_vh != null) {
            this._persistence_parent_vh = (WeavedAttributeValueHolderInterface)this._persistence_parent_vh.clone();
        }
        if(this._persistence_staffEmployee_vh != null) {
            this._persistence_staffEmployee_vh = (WeavedAttributeValueHolderInterface)this._persistence_staffEmployee_vh.clone();
        }
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    /**
     * Ignores the factory and always returns a new, empty DepUnit.
     */
    public Object _persistence_new(PersistenceObject factory) {
        return new DepUnit();
    }

    /**
     * Returns raw fields without touching the value holders, so parent or staffEmployee can be
     * null here while the holder still has an unloaded reference.
     */
    public Object _persistence_get(String attribute) {
        if (attribute == "parent") {
            return this.parent;
        }
        if (attribute == "staffEmployee") {
            return this.staffEmployee;
        }
        if (attribute == "shortname") {
            return this.shortname;
        }
        if (attribute == "docunid") {
            return this.docunid;
        }
        if (attribute == "fullname") {
            return this.fullname;
        }
        if (attribute == "staffs") {
            return this.staffs;
        }
        return super._persistence_get(attribute);
    }

    /**
     * Assigns raw fields without updating the holders or firing events. parent and staffEmployee
     * are cast to their entity types and staffs to a raw List, so a value of the wrong type throws
     * ClassCastException.
     */
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "parent") {
            this.parent = (DepUnit) value;
            return;
        }
        if (attribute == "staffEmployee") {
            this.staffEmployee = (StaffEmployee) value;
            return;
        }
        if (attribute == "shortname") {
            this.shortname = (String) value;
            return;
        }
        if (attribute == "docunid") {
            this.docunid = (String) value;
            return;
        }
        if (attribute == "fullname") {
            this.fullname = (String) value;
            return;
        }
        if (attribute == "staffs") {
            this.staffs = (List) value;
            return;
        }
        super._persistence_set(attribute, value);
    }

    /**
     * Creates the holder from the current field only when none exists. It flags the holder as new,
     * so the next _persistence_get_parent_vh call re-synchronises it. An existing holder is left
     * as it is.
     */
    protected void _persistence_initialize_parent_vh() {
        if (this._persistence_parent_vh == null) {
            this._persistence_parent_vh = new org.eclipse.persistence.indirection.ValueHolder(this.parent);
            this._persistence_parent_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Hands the holder out. When the holder is coordinated with the property or newly created, the
     * parent is read through the getter and pushed back through the setter if it is a different
     * instance, so the field, the holder and change tracking agree before return.
     */
    protected WeavedAttributeValueHolderInterface _persistence_get_parent_vh() {
        _persistence_initialize_parent_vh();
        if (this._persistence_parent_vh.isCoordinatedWithProperty() || this._persistence_parent_vh.isNewlyWeavedValueHolder()) {
            DepUnit parentVal = this._persistence_get_parent();
            if (parentVal != this._persistence_parent_vh.getValue()) {
                _persistence_set_parent(parentVal);
            }
        }
        return this._persistence_parent_vh;
    }

    /**
     * Installs a holder that is supplied from outside. If the holder is already instantiated, its
     * value is compared by identity with the current parent and, when different, applied through
     * _persistence_set_parent so the change is tracked.
     */
    protected void _persistence_set_parent_vh(WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_parent_vh = valueHolder;
        if (valueHolder.isInstantiated()) {
            DepUnit parentVal = this._persistence_get_parent();
            Object newValue = valueHolder.getValue();
            if (parentVal != newValue) {
                _persistence_set_parent((DepUnit)newValue);
            }
        } else {
            // The new holder is not loaded yet, so the field is cleared rather than left pointing
            // at a parent that may not match; the next read fills it from the holder.
            this.parent = null;
        }
    }

    /**
     * The holder, not the field, is the source of truth. The field is overwritten with the
     * holder's value on every read, and this is where a lazy parent gets loaded.
     */
    protected DepUnit _persistence_get_parent(){
        this._persistence_checkFetched("parent");
        _persistence_initialize_parent_vh();
        this.parent = (DepUnit) this._persistence_parent_vh.getValue();
        return this.parent;
    }

    protected void _persistence_set_parent(DepUnit parent){
        this._persistence_checkFetchedForSet("parent");
        _persistence_initialize_parent_vh();
        // Refreshes the field from the holder before reporting, so the old value in the change
        // event is the real one. For example, after an unloaded holder was installed the field is
        // null; without this line, setting unit X would report null instead of the holder's
        // parent.
        this.parent = (DepUnit) this._persistence_parent_vh.getValue();
        this._persistence_propertyChange("parent",this.parent,parent);
        this.parent = parent;
        // Keeps the holder in step with the field. Without this line, the next read would return
        // the previous parent, because reads come from the holder.
        this._persistence_parent_vh.setValue(parent);
    }

    /**
     * Same lazy creation as for parent, seeded from the current staffEmployee field.
     */
    protected void _persistence_initialize_staffEmployee_vh() {
        if (this._persistence_staffEmployee_vh == null) {
            this._persistence_staffEmployee_vh = new org.eclipse.persistence.indirection.ValueHolder(this.staffEmployee);
            this._persistence_staffEmployee_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Mirrors _persistence_get_parent_vh: it syncs the field and the holder through the getter and
     * setter before returning the holder.
     */
    protected WeavedAttributeValueHolderInterface _persistence_get_staffEmployee_vh() {
        _persistence_initialize_staffEmployee_vh();
        if (this._persistence_staffEmployee_vh.isCoordinatedWithProperty() || this._persistence_staffEmployee_vh.isNewlyWeavedValueHolder()) {
            StaffEmployee staffEmployeeVal = this._persistence_get_staffEmployee();
            if (staffEmployeeVal != this._persistence_staffEmployee_vh.getValue()) {
                _persistence_set_staffEmployee(staffEmployeeVal);
            }
        }
        return this._persistence_staffEmployee_vh;
    }

    /**
     * Applies an instantiated holder's employee through the setter only when it is a different
     * instance from the current one.
     */
    protected void _persistence_set_staffEmployee_vh(WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_staffEmployee_vh = valueHolder;
        if (valueHolder.isInstantiated()) {
            StaffEmployee staffEmployeeVal = this._persistence_get_staffEmployee();
            Object newValue = valueHolder.getValue();
            if (staffEmployeeVal != newValue) {
                _persistence_set_staffEmployee((StaffEmployee)newValue);
            }
        } else {
            // Cleared for the same reason as parent: the field must not outlive an unloaded
            // holder.
            this.staffEmployee = null;
        }
    }

    /**
     * Loads the employee through the holder and caches it in the field on every read.
     */
    protected StaffEmployee _persistence_get_staffEmployee(){
        this._persistence_checkFetched("staffEmployee");
        _persistence_initialize_staffEmployee_vh();
        this.staffEmployee = (StaffEmployee) this._persistence_staffEmployee_vh.getValue();
        return this.staffEmployee;
    }

    protected void _persistence_set_staffEmployee(StaffEmployee staffEmployee){
        this._persistence_checkFetchedForSet("staffEmployee");
        _persistence_initialize_staffEmployee_vh();
        // Ensures that the change event reports the holder's employee as the old value, even when
        // the field was cleared.
        this.staffEmployee = (StaffEmployee) this._persistence_staffEmployee_vh.getValue();
        this._persistence_propertyChange("staffEmployee",this.staffEmployee,staffEmployee);
        this.staffEmployee = staffEmployee;
        // Without this line, the next getStaffEmployee would return the previous employee.
        this._persistence_staffEmployee_vh.setValue(staffEmployee);
    }

    protected String _persistence_get_shortname(){
        this._persistence_checkFetched("shortname");
        return this.shortname;
    }

    protected void _persistence_set_shortname(String shortname){
        this._persistence_checkFetchedForSet("shortname");
        this._persistence_propertyChange("shortname",this.shortname,shortname);
        this.shortname = shortname;
    }

    protected String _persistence_get_docunid(){
        this._persistence_checkFetched("docunid");
        return this.docunid;
    }

    protected void _persistence_set_docunid(String docunid){
        this._persistence_checkFetchedForSet("docunid");
        this._persistence_propertyChange("docunid",this.docunid,docunid);
        this.docunid = docunid;
    }

    protected String _persistence_get_fullname(){
        this._persistence_checkFetched("fullname");
        return this.fullname;
    }

    protected void _persistence_set_fullname(String fullname){
        this._persistence_checkFetchedForSet("fullname");
        this._persistence_propertyChange("fullname",this.fullname,fullname);
        this.fullname = fullname;
    }

    protected List _persistence_get_staffs(){
        this._persistence_checkFetched("staffs");
        return this.staffs;
    }

    /**
     * No holder is involved: the list reference is reported and stored as it is.
     */
    protected void _persistence_set_staffs(List staffs){
        this._persistence_checkFetchedForSet("staffs");
        this._persistence_propertyChange("staffs",this.staffs,staffs);
        this.staffs = staffs;
    }

    /**
     * FULLNAME holds up to 150 characters and also serves as the display name.
     */
    @Column(name = "FULLNAME", length = 150)
    protected String fullname;

    /**
     * Inverse side of the relation: the foreign key comes from StaffEmployee's depunit, so adding
     * an employee to this list alone does not change the database.
     */
    @OneToMany(mappedBy = "depunit")
    protected List<StaffEmployee> staffs;

    /**
     * Lazy reference to another DepUnit stored in PARENT_ID; null marks a unit with no parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENT_ID")
    protected DepUnit parent;

    @Column(name = "SHORTNAME", length = 100)
    protected String shortname;

    @Column(name = "DOCUNID", length = 50)
    protected String docunid;

    /**
     * Lazy reference stored in STAFF_EMPLOYEE_ID and backed by _persistence_staffEmployee_vh.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "STAFF_EMPLOYEE_ID")
    protected StaffEmployee staffEmployee;

    /**
     * Holder that backs parent. It is null until first initialised, and because it is excluded
     * from both persistence and XML binding, it is neither stored nor written out.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_parent_vh;

    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_staffEmployee_vh;

}
