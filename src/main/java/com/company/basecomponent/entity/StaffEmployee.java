/*
 * Defines the persisted employee record: scalar columns, lazy links to a photo file, a user, a
 * branch and a department unit, plus the inverse list of department units. Public getters and
 * setters sit on top of protected _persistence_get_/_persistence_set_ methods, which run the
 * fetch-group checks and report changes to the EclipseLink listener. The public setters also fire
 * CUBA propertyChanged events, but only when the value really differs. The four lazy references
 * keep their state in EclipseLink value holders, and the plain fields are kept in step with them.
 * The rest supports the persistence layer's reflective access and cloning.
 */
package com.company.basecomponent.entity;

import com.haulmont.chile.core.annotations.NamePattern;
import com.haulmont.cuba.core.entity.FileDescriptor;
import com.haulmont.cuba.core.entity.StandardEntity;
import com.haulmont.cuba.core.sys.CubaEnhanced;
import com.haulmont.cuba.security.entity.User;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Instance names come from getCaption(), and the pattern asks for the user attribute to be loaded
 * along with it, because getCaption reads it.
 */
@NamePattern("#getCaption|user")
@Table(name = "BASECOMPONENT_STAFF_EMPLOYEE")
@Entity(name = "basecomponent$StaffEmployee")
public class StaffEmployee extends StandardEntity implements PersistenceWeaved, PersistenceObject,
        PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking, CubaEnhanced {
    @Column(name = "LNUNID", length = 50)
    protected String lnunid;

    /**
     * Inverse side of the relation: the owning foreign key is the staffEmployee attribute of
     * DepUnit, so changing this list alone writes nothing to this table.
     */
    @OneToMany(mappedBy = "staffEmployee")
    protected List<DepUnit> orgunits;

    /**
     * Lazy one-to-one reference, so the real value lives in _persistence_staffphoto_vh until it is
     * read through the accessor methods below.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "STAFFPHOTO_ID")
    protected FileDescriptor staffphoto;

    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected User user;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "BRANCH_ID")
    protected Branch branch;

    @Column(name = "TABNUMBER", length = 50)
    protected String tabnumber;

    @Column(name = "EXTID", length = 50)
    protected String extid;

    /**
     * Free text of at most 15 characters; the code places no limit on which values may be stored.
     */
    @Column(name = "SEX", length = 15)
    protected String sex;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DEPUNIT_ID")
    protected DepUnit depunit;

    /**
     * Only the date part is mapped, so any time of day on the Date is not kept in the column.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "BIRTHDATE")
    protected Date birthdate;

    @Column(name = "OFFICE", length = 200)
    protected String office;

    @Column(name = "CITY", length = 200)
    protected String city;

    @Column(name = "PHONE", length = 50)
    protected String phone;

    /**
     * Setter pattern shared by every public setter: capture the old value through the getter,
     * write through the persistence setter, then read back. Reading back matters for lazy
     * attributes, whose value comes from the value holder.
     */
    public void setOrgunits(List<DepUnit> orgunits) {
        List<DepUnit> __prev = getOrgunits();
        _persistence_set_orgunits(orgunits);
        List<DepUnit> __new__ = getOrgunits();
        // propertyChanged fires only when the old and new values differ by
        // InstanceUtils.propertyValueEquals. Setting the same value again therefore notifies no
        // CUBA listeners.
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("orgunits", __prev, __new__);
        }
    }

    /**
     * Goes through _persistence_get_orgunits so the fetch-group check runs before the list is
     * returned.
     */
    public List<DepUnit> getOrgunits() {
        return _persistence_get_orgunits();
    }

    /**
     * For this lazy reference, __prev comes from the value holder, which may load the photo before
     * it is replaced.
     */
    public void setStaffphoto(FileDescriptor staffphoto) {
        FileDescriptor __prev = getStaffphoto();
        _persistence_set_staffphoto(staffphoto);
        FileDescriptor __new__ = getStaffphoto();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("staffphoto", __prev, __new__);
        }
    }

    public FileDescriptor getStaffphoto() {
        return _persistence_get_staffphoto();
    }

    public void setLnunid(String lnunid) {
        String __prev = getLnunid();
        _persistence_set_lnunid(lnunid);
        String __new__ = getLnunid();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("lnunid", __prev, __new__);
        }
    }

    public String getLnunid() {
        return _persistence_get_lnunid();
    }

    /**
     * Same flow as the other setters, and it affects getCaption, which formats whatever user this
     * leaves in place.
     */
    public void setUser(User user) {
        User __prev = getUser();
        _persistence_set_user(user);
        User __new__ = getUser();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("user", __prev, __new__);
        }
    }

    /**
     * Reads through the value holder, so the first call on a managed instance may trigger loading
     * of the user.
     */
    public User getUser() {
        return _persistence_get_user();
    }

    public void setBranch(Branch branch) {
        Branch __prev = getBranch();
        _persistence_set_branch(branch);
        Branch __new__ = getBranch();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("branch", __prev, __new__);
        }
    }

    public Branch getBranch() {
        return _persistence_get_branch();
    }

    public void setTabnumber(String tabnumber) {
        String __prev = getTabnumber();
        _persistence_set_tabnumber(tabnumber);
        String __new__ = getTabnumber();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("tabnumber", __prev, __new__);
        }
    }

    public String getTabnumber() {
        return _persistence_get_tabnumber();
    }

    public void setExtid(String extid) {
        String __prev = getExtid();
        _persistence_set_extid(extid);
        String __new__ = getExtid();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("extid", __prev, __new__);
        }
    }

    public String getExtid() {
        return _persistence_get_extid();
    }

    public void setSex(String sex) {
        String __prev = getSex();
        _persistence_set_sex(sex);
        String __new__ = getSex();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("sex", __prev, __new__);
        }
    }

    public String getSex() {
        return _persistence_get_sex();
    }

    public void setDepunit(DepUnit depunit) {
        DepUnit __prev = getDepunit();
        _persistence_set_depunit(depunit);
        DepUnit __new__ = getDepunit();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("depunit", __prev, __new__);
        }
    }

    public DepUnit getDepunit() {
        return _persistence_get_depunit();
    }

    public void setBirthdate(Date birthdate) {
        Date __prev = getBirthdate();
        _persistence_set_birthdate(birthdate);
        Date __new__ = getBirthdate();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("birthdate", __prev, __new__);
        }
    }

    public Date getBirthdate() {
        return _persistence_get_birthdate();
    }

    public void setOffice(String office) {
        String __prev = getOffice();
        _persistence_set_office(office);
        String __new__ = getOffice();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("office", __prev, __new__);
        }
    }

    public String getOffice() {
        return _persistence_get_office();
    }

    public void setCity(String city) {
        String __prev = getCity();
        _persistence_set_city(city);
        String __new__ = getCity();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("city", __prev, __new__);
        }
    }

    public String getCity() {
        return _persistence_get_city();
    }

    public void setPhone(String phone) {
        String __prev = getPhone();
        _persistence_set_phone(phone);
        String __new__ = getPhone();
        if (!com.haulmont.chile.core.model.utils.InstanceUtils.propertyValueEquals(__prev, __new__)) {
            this.propertyChanged("phone", __prev, __new__);
        }
    }

    public String getPhone() {
        return _persistence_get_phone();
    }

    // Formats the linked user's name with the configured user name pattern
    public String getCaption() {
        // The pattern is read from application properties on every call, so a change to
        // cuba.user.namePattern takes effect without reloading the entity.
        String namePattern = com.haulmont.cuba.core.sys.AppContext.getProperty("cuba.user.namePattern");
        // A missing or blank pattern falls back to "{0}". The caption is then just the user's
        // name: with name "admin" the result is "admin".
        if (org.apache.commons.lang3.StringUtils.isBlank(namePattern)) {
            namePattern = "{0}";
        }
        // MessageFormat syntax applies: single quotes escape text, and placeholders other than {0}
        // get no argument. For example "{0} ({1})" with name "admin" gives "admin ({1})".
        MessageFormat fmt = new MessageFormat(namePattern);
        // Reads the user via the value holder rather than the raw field, so a lazily loaded user
        // is loaded here. With no user linked the caption is empty.
        User user = _persistence_get_user();
        return user == null ? "" : fmt.format(new Object[] { user.getName() });
    }

    @Override
    public Object _persistence_post_clone() {
        // After the superclass copies the shared state, each lazy value holder is cloned. Without
        // this, the copy and the original would share holders, and setting a reference on one
        // would change it on the other.
        super._persistence_post_clone();
        if (_persistence_staffphoto_vh != null) {
            _persistence_staffphoto_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_staffphoto_vh.clone();
        }
        if (_persistence_branch_vh != null) {
            _persistence_branch_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_branch_vh.clone();
        }
        if (_persistence_depunit_vh != null) {
            _persistence_depunit_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_depunit_vh.clone();
        }
        if (_persistence_user_vh != null) {
            _persistence_user_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_user_vh.clone();
        }
        // These are cleared so the clone is tied to no change listener, fetch group, session or
        // cached primary key of the original.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Always returns a new empty instance; the factory is not read.
     */
    public Object _persistence_new(PersistenceObject factory) {
        return new StaffEmployee();
    }

    /**
     * Reflective read used by the persistence layer. It returns the raw field without fetch checks
     * or value-holder reads, so a lazy reference can come back null before it is loaded.
     */
    @Override
    public Object _persistence_get(String attributeName) {
        // Names are compared with ==, so only interned strings such as literals match here. An
        // equal but non-interned name falls through to the superclass.
        if (attributeName == "birthdate") {
            return birthdate;
        }
        if (attributeName == "city") {
            return city;
        }
        if (attributeName == "staffphoto") {
            return staffphoto;
        }
        if (attributeName == "lnunid") {
            return lnunid;
        }
        if (attributeName == "sex") {
            return sex;
        }
        if (attributeName == "office") {
            return office;
        }
        if (attributeName == "branch") {
            return branch;
        }
        if (attributeName == "tabnumber") {
            return tabnumber;
        }
        if (attributeName == "phone") {
            return phone;
        }
        if (attributeName == "depunit") {
            return depunit;
        }
        if (attributeName == "extid") {
            return extid;
        }
        if (attributeName == "orgunits") {
            return orgunits;
        }
        if (attributeName == "user") {
            return user;
        }
        // Names not declared in this class, such as those of StandardEntity, go to the superclass.
        return super._persistence_get(attributeName);
    }

    /**
     * Reflective write used by the persistence layer. It sets the raw field directly, with no
     * change events and no value-holder update.
     */
    @Override
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "birthdate") {
            this.birthdate = (Date) value;
            return;
        }
        if (attributeName == "city") {
            this.city = (String) value;
            return;
        }
        if (attributeName == "staffphoto") {
            this.staffphoto = (FileDescriptor) value;
            return;
        }
        if (attributeName == "lnunid") {
            this.lnunid = (String) value;
            return;
        }
        if (attributeName == "sex") {
            this.sex = (String) value;
            return;
        }
        if (attributeName == "office") {
            this.office = (String) value;
            return;
        }
        if (attributeName == "branch") {
            this.branch = (Branch) value;
            return;
        }
        if (attributeName == "tabnumber") {
            this.tabnumber = (String) value;
            return;
        }
        if (attributeName == "phone") {
            this.phone = (String) value;
            return;
        }
        if (attributeName == "depunit") {
            this.depunit = (DepUnit) value;
            return;
        }
        if (attributeName == "extid") {
            this.extid = (String) value;
            return;
        }
        if (attributeName == "orgunits") {
            // Unchecked cast: any List is accepted, and element types are not checked here.
            this.orgunits = (List<DepUnit>) value;
            return;
        }
        if (attributeName == "user") {
            this.user = (User) value;
            return;
        }
        // Unknown or non-interned names are handed to the superclass, as in _persistence_get.
        super._persistence_set(attributeName, value);
    }

    /**
     * Fixed serial version keeps serialized instances compatible as long as the field layout
     * matches.
     */
    private static final long serialVersionUID = 8906326157318470918L;

    /**
     * Eager scalar getter pattern: fetch-group check, then the field as it stands.
     */
    protected Date _persistence_get_birthdate() {
        _persistence_checkFetched("birthdate");
        return birthdate;
    }

    /**
     * Eager scalar setter pattern: check that the attribute may be set, report old and new values
     * to the change listener, then assign. The report must come before the assignment so the old
     * value is still available.
     */
    protected void _persistence_set_birthdate(Date birthdate) {
        _persistence_checkFetchedForSet("birthdate");
        _persistence_propertyChange("birthdate", this.birthdate, birthdate);
        this.birthdate = birthdate;
    }

    protected String _persistence_get_city() {
        _persistence_checkFetched("city");
        return city;
    }

    protected void _persistence_set_city(String city) {
        _persistence_checkFetchedForSet("city");
        _persistence_propertyChange("city", this.city, city);
        this.city = city;
    }

    /**
     * Holds the lazily loaded photo. Transient and XML-transient, so it is neither mapped to a
     * column nor marshalled.
     */
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_staffphoto_vh;

    /**
     * Creates a holder on first use, wrapping whatever the field currently holds, and marks it new
     * so _persistence_get_staffphoto_vh knows to sync it.
     */
    protected void _persistence_initialize_staffphoto_vh() {
        if (_persistence_staffphoto_vh == null) {
            _persistence_staffphoto_vh = new org.eclipse.persistence.indirection.ValueHolder(staffphoto);
            _persistence_staffphoto_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Returns the holder for the persistence layer after syncing it. When the holder is
     * coordinated or new, the property value is read and, if it is not the same object the holder
     * returns, is written back through the setter.
     */
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_staffphoto_vh() {
        _persistence_initialize_staffphoto_vh();
        if (_persistence_staffphoto_vh.isCoordinatedWithProperty() || _persistence_staffphoto_vh.isNewlyWeavedValueHolder()) {
            Object staffphoto = this._persistence_get_staffphoto();
            if (staffphoto != _persistence_staffphoto_vh.getValue()) {
                this._persistence_set_staffphoto((FileDescriptor) staffphoto);
            }
        }
        return _persistence_staffphoto_vh;
    }

    /**
     * Installs a holder supplied by the persistence layer. An instantiated holder's value is
     * pushed into the field through the setter, which also reports the change.
     */
    protected void _persistence_set_staffphoto_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface staffphoto_vh) {
        _persistence_staffphoto_vh = staffphoto_vh;
        if (staffphoto_vh.isInstantiated()) {
            Object staffphoto = this._persistence_get_staffphoto();
            Object value = staffphoto_vh.getValue();
            if (staffphoto != value) {
                this._persistence_set_staffphoto((FileDescriptor) value);
            }
        } else {
            // Not yet instantiated: the field is cleared so it cannot keep a stale object. The
            // next getter call then reads the value from the holder.
            staffphoto = null;
        }
    }

    /**
     * The holder is the source of truth. The field is overwritten with the holder's value on every
     * read, which may trigger the lazy load.
     */
    protected FileDescriptor _persistence_get_staffphoto() {
        _persistence_checkFetched("staffphoto");
        _persistence_initialize_staffphoto_vh();
        staffphoto = (FileDescriptor) _persistence_staffphoto_vh.getValue();
        return staffphoto;
    }

    /**
     * The field is first refreshed from the holder so the change listener receives the real old
     * value and not a stale field. Then both the field and the holder take the new value.
     */
    protected void _persistence_set_staffphoto(FileDescriptor staffphoto) {
        _persistence_checkFetchedForSet("staffphoto");
        _persistence_initialize_staffphoto_vh();
        this.staffphoto = (FileDescriptor) _persistence_staffphoto_vh.getValue();
        _persistence_propertyChange("staffphoto", this.staffphoto, staffphoto);
        this.staffphoto = staffphoto;
        // Without updating the holder, the next getter would overwrite the field with the old
        // value.
        _persistence_staffphoto_vh.setValue(staffphoto);
    }

    protected String _persistence_get_lnunid() {
        _persistence_checkFetched("lnunid");
        return lnunid;
    }

    protected void _persistence_set_lnunid(String lnunid) {
        _persistence_checkFetchedForSet("lnunid");
        _persistence_propertyChange("lnunid", this.lnunid, lnunid);
        this.lnunid = lnunid;
    }

    protected String _persistence_get_sex() {
        _persistence_checkFetched("sex");
        return sex;
    }

    protected void _persistence_set_sex(String sex) {
        _persistence_checkFetchedForSet("sex");
        _persistence_propertyChange("sex", this.sex, sex);
        this.sex = sex;
    }

    protected String _persistence_get_office() {
        _persistence_checkFetched("office");
        return office;
    }

    protected void _persistence_set_office(String office) {
        _persistence_checkFetchedForSet("office");
        _persistence_propertyChange("office", this.office, office);
        this.office = office;
    }

    /**
     * Lazy holder for branch, following the same protocol as the staffphoto holder.
     */
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_branch_vh;

    protected void _persistence_initialize_branch_vh() {
        if (_persistence_branch_vh == null) {
            _persistence_branch_vh = new org.eclipse.persistence.indirection.ValueHolder(branch);
            _persistence_branch_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Same sync as _persistence_get_staffphoto_vh, applied to branch.
     */
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_branch_vh() {
        _persistence_initialize_branch_vh();
        if (_persistence_branch_vh.isCoordinatedWithProperty() || _persistence_branch_vh.isNewlyWeavedValueHolder()) {
            Object branch = this._persistence_get_branch();
            if (branch != _persistence_branch_vh.getValue()) {
                this._persistence_set_branch((Branch) branch);
            }
        }
        return _persistence_branch_vh;
    }

    protected void _persistence_set_branch_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface branch_vh) {
        _persistence_branch_vh = branch_vh;
        if (branch_vh.isInstantiated()) {
            Object branch = this._persistence_get_branch();
            Object value = branch_vh.getValue();
            if (branch != value) {
                this._persistence_set_branch((Branch) value);
            }
        } else {
            // Clears the field for an uninstantiated holder, so the value is read from the holder
            // later.
            branch = null;
        }
    }

    /**
     * Reads branch from its holder and caches it in the field on each call.
     */
    protected Branch _persistence_get_branch() {
        _persistence_checkFetched("branch");
        _persistence_initialize_branch_vh();
        branch = (Branch) _persistence_branch_vh.getValue();
        return branch;
    }

    /**
     * Refreshes the old value from the holder, reports it, then updates both the field and the
     * holder.
     */
    protected void _persistence_set_branch(Branch branch) {
        _persistence_checkFetchedForSet("branch");
        _persistence_initialize_branch_vh();
        this.branch = (Branch) _persistence_branch_vh.getValue();
        _persistence_propertyChange("branch", this.branch, branch);
        this.branch = branch;
        _persistence_branch_vh.setValue(branch);
    }

    protected String _persistence_get_tabnumber() {
        _persistence_checkFetched("tabnumber");
        return tabnumber;
    }

    protected void _persistence_set_tabnumber(String tabnumber) {
        _persistence_checkFetchedForSet("tabnumber");
        _persistence_propertyChange("tabnumber", this.tabnumber, tabnumber);
        this.tabnumber = tabnumber;
    }

    protected String _persistence_get_phone() {
        _persistence_checkFetched("phone");
        return phone;
    }

    protected void _persistence_set_phone(String phone) {
        _persistence_checkFetchedForSet("phone");
        _persistence_propertyChange("phone", this.phone, phone);
        this.phone = phone;
    }

    /**
     * Lazy holder for depunit, separate from the orgunits list, which holds no holder.
     */
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_depunit_vh;

    protected void _persistence_initialize_depunit_vh() {
        if (_persistence_depunit_vh == null) {
            _persistence_depunit_vh = new org.eclipse.persistence.indirection.ValueHolder(depunit);
            _persistence_depunit_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_depunit_vh() {
        _persistence_initialize_depunit_vh();
        if (_persistence_depunit_vh.isCoordinatedWithProperty() || _persistence_depunit_vh.isNewlyWeavedValueHolder()) {
            Object depunit = this._persistence_get_depunit();
            if (depunit != _persistence_depunit_vh.getValue()) {
                this._persistence_set_depunit((DepUnit) depunit);
            }
        }
        return _persistence_depunit_vh;
    }

    /**
     * Installs the depunit holder. The field is synced when the holder is instantiated and cleared
     * otherwise.
     */
    protected void _persistence_set_depunit_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface depunit_vh) {
        _persistence_depunit_vh = depunit_vh;
        if (depunit_vh.isInstantiated()) {
            Object depunit = this._persistence_get_depunit();
            Object value = depunit_vh.getValue();
            if (depunit != value) {
                this._persistence_set_depunit((DepUnit) value);
            }
        } else {
            depunit = null;
        }
    }

    protected DepUnit _persistence_get_depunit() {
        _persistence_checkFetched("depunit");
        _persistence_initialize_depunit_vh();
        depunit = (DepUnit) _persistence_depunit_vh.getValue();
        return depunit;
    }

    /**
     * The holder must be updated last, or _persistence_get_depunit would return the previous unit.
     */
    protected void _persistence_set_depunit(DepUnit depunit) {
        _persistence_checkFetchedForSet("depunit");
        _persistence_initialize_depunit_vh();
        this.depunit = (DepUnit) _persistence_depunit_vh.getValue();
        _persistence_propertyChange("depunit", this.depunit, depunit);
        this.depunit = depunit;
        _persistence_depunit_vh.setValue(depunit);
    }

    protected String _persistence_get_extid() {
        _persistence_checkFetched("extid");
        return extid;
    }

    protected void _persistence_set_extid(String extid) {
        _persistence_checkFetchedForSet("extid");
        _persistence_propertyChange("extid", this.extid, extid);
        this.extid = extid;
    }

    /**
     * Raw List type: the element type is not enforced at this level, only in the public accessors.
     */
    protected List _persistence_get_orgunits() {
        _persistence_checkFetched("orgunits");
        return orgunits;
    }

    /**
     * orgunits has no value holder, so the list object passed in is stored and reported as is.
     */
    protected void _persistence_set_orgunits(List orgunits) {
        _persistence_checkFetchedForSet("orgunits");
        _persistence_propertyChange("orgunits", this.orgunits, orgunits);
        this.orgunits = orgunits;
    }

    /**
     * Lazy holder for user, the attribute getCaption depends on.
     */
    @XmlTransient
    @Transient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_user_vh;

    protected void _persistence_initialize_user_vh() {
        if (_persistence_user_vh == null) {
            _persistence_user_vh = new org.eclipse.persistence.indirection.ValueHolder(user);
            _persistence_user_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Same sync as the other holder getters, applied to user.
     */
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_user_vh() {
        _persistence_initialize_user_vh();
        if (_persistence_user_vh.isCoordinatedWithProperty() || _persistence_user_vh.isNewlyWeavedValueHolder()) {
            Object user = this._persistence_get_user();
            if (user != _persistence_user_vh.getValue()) {
                this._persistence_set_user((User) user);
            }
        }
        return _persistence_user_vh;
    }

    /**
     * Installs the user holder. An instantiated holder's user is copied into the field through the
     * setter.
     */
    protected void _persistence_set_user_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface user_vh) {
        _persistence_user_vh = user_vh;
        if (user_vh.isInstantiated()) {
            Object user = this._persistence_get_user();
            Object value = user_vh.getValue();
            if (user != value) {
                this._persistence_set_user((User) value);
            }
        } else {
            user = null;
        }
    }

    /**
     * Returns the holder's user and caches it in the field. The result may be null when no user is
     * linked.
     */
    protected User _persistence_get_user() {
        _persistence_checkFetched("user");
        _persistence_initialize_user_vh();
        user = (User) _persistence_user_vh.getValue();
        return user;
    }

    /**
     * Same order as the other lazy setters: refresh the old value, report the change, assign the
     * field, then update the holder.
     */
    protected void _persistence_set_user(User user) {
        _persistence_checkFetchedForSet("user");
        _persistence_initialize_user_vh();
        this.user = (User) _persistence_user_vh.getValue();
        _persistence_propertyChange("user", this.user, user);
        this.user = user;
        _persistence_user_vh.setValue(user);
    }
}
