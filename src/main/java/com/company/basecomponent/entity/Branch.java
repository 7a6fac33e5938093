/*
 * Maps one row of the BASECOMPONENT_BRANCH table to a persistent entity with nine string
 * attributes, and exposes them through paired public accessors. Each public setter reads the old
 * value, stores the new one through a protected _persistence_set_ method that reports to the
 * persistence layer's change tracking, and fires the entity's own propertyChanged only on a real
 * change. Reads go through protected _persistence_get_ methods, which run the fetch check for the
 * attribute first. The name-keyed _persistence_get and _persistence_set and the clone and factory
 * hooks reach the fields directly, skipping those checks and events.
 */
package com.company.basecomponent.entity;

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
 * Stored in BASECOMPONENT_BRANCH under the entity name basecomponent$Branch. The id and the other
 * standard columns come from StandardEntity, so only the branch-specific strings are declared
 * here.
 */
@Table(name = "BASECOMPONENT_BRANCH")
@Entity(name = "basecomponent$Branch")
public class Branch extends StandardEntity implements PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking, CubaEnhanced {

    /**
     * Kept fixed so that serialized Branch instances stay readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = -6661817853919528925L;

    /**
     * @param lnunid field lnunid
     */
    public void setLnunid(String lnunid){
        // Captured through the getter rather than the field, so it passes the same fetch check as
        // any other read before anything is changed.
        final String oldValue = this.getLnunid();
        // Stores the value and reports it to change tracking on every call, even when the new
        // value equals the old one.
        _persistence_set_lnunid(lnunid);
        // Re-read through the getter so the event carries exactly what a later read would return.
        final String newValue = this.getLnunid();
        // Fires the entity-level event only on a real change. Setting lnunid from "A" to "A"
        // stores the value again but notifies no listener, while "A" to "B" fires
        // propertyChanged("lnunid", "A", "B").
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("lnunid", oldValue, newValue);
        }
    }

    /**
     * Returns the stored value after the fetch check, or null if it was never set or loaded.
     */
    public String getLnunid(){
        return _persistence_get_lnunid();
    }

    /**
     * @param name field name
     */
    public void setName(String name){
        // Same four steps as setLnunid; NAME accepts up to 100 characters, but the length is not
        // checked here.
        final String oldValue = this.getName();
        _persistence_set_name(name);
        final String newValue = this.getName();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("name", oldValue, newValue);
        }
    }

    public String getName(){
        return _persistence_get_name();
    }

    /**
     * @param mainoffice field mainoffice
     */
    public void setMainoffice(String mainoffice){
        // MAINOFFICE has no declared length, so nothing in this setter limits the value's size.
        final String oldValue = this.getMainoffice();
        _persistence_set_mainoffice(mainoffice);
        final String newValue = this.getMainoffice();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("mainoffice", oldValue, newValue);
        }
    }

    public String getMainoffice(){
        return _persistence_get_mainoffice();
    }

    /**
     * @param orgname field orgname
     */
    public void setOrgname(String orgname){
        // Follows the same capture, store, re-read and compare order; an unchanged orgname
        // produces no propertyChanged event.
        final String oldValue = this.getOrgname();
        _persistence_set_orgname(orgname);
        final String newValue = this.getOrgname();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("orgname", oldValue, newValue);
        }
    }

    public String getOrgname(){
        return _persistence_get_orgname();
    }

    /**
     * @param code field code
     */
    public void setCode(String code){
        // CODE is limited to 10 characters at the column level, but an over-long value passes
        // through this setter unchanged until the row is written.
        final String oldValue = this.getCode();
        _persistence_set_code(code);
        final String newValue = this.getCode();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("code", oldValue, newValue);
        }
    }

    public String getCode(){
        return _persistence_get_code();
    }

    /**
     * @param city field city
     */
    public void setCity(String city){
        // Same sequence as the other setters; passing null clears the city and still fires an
        // event if a value was stored before.
        final String oldValue = this.getCity();
        _persistence_set_city(city);
        final String newValue = this.getCity();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("city", oldValue, newValue);
        }
    }

    public String getCity(){
        return _persistence_get_city();
    }

    /**
     * @param numb field numb
     */
    public void setNumb(String numb){
        // NUMB shares the 10-character column limit with CODE, and again the setter does not
        // enforce it.
        final String oldValue = this.getNumb();
        _persistence_set_numb(numb);
        final String newValue = this.getNumb();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("numb", oldValue, newValue);
        }
    }

    public String getNumb(){
        return _persistence_get_numb();
    }

    /**
     * @param bik field bik
     */
    public void setBik(String bik){
        // BIK values up to 20 characters fit the column; this setter stores whatever it is given.
        final String oldValue = this.getBik();
        _persistence_set_bik(bik);
        final String newValue = this.getBik();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("bik", oldValue, newValue);
        }
    }

    public String getBik(){
        return _persistence_get_bik();
    }

    /**
     * @param country field country
     */
    public void setCountry(String country){
        // The last of the nine string setters, built on the same pattern; COUNTRY allows up to 30
        // characters.
        final String oldValue = this.getCountry();
        _persistence_set_country(country);
        final String newValue = this.getCountry();
        if(!InstanceUtils.propertyValueEquals(oldValue, newValue)){
            propertyChanged("country", oldValue, newValue);
        }
    }

    public String getCountry(){
        return _persistence_get_country();
    }

    /**
     * Runs on a copy after the superclass hook. It drops the listener, fetch group, session and
     * cached primary key, so the copy shares none of that state with the original.
     */
    public  Object  _persistence_post_clone(){
        super._persistence_post_clone();
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    /**
     * Ignores the factory argument and always returns a new, empty Branch created with the
     * no-argument constructor.
     */
    public Object _persistence_new(PersistenceObject factory) {
        return new Branch();
    }

    /**
     * Returns the raw field for a known attribute name, with no fetch check. Any other name is
     * passed to the superclass, so inherited attributes still resolve.
     */
    public Object _persistence_get(String attribute) {
        if (attribute == "country") {
            return this.country;
        }
        if (attribute == "code") {
            return this.code;
        }
        if (attribute == "city") {
            return this.city;
        }
        if (attribute == "bik") {
            return this.bik;
        }
        if (attribute == "lnunid") {
            return this.lnunid;
        }
        if (attribute == "mainoffice") {
            return this.mainoffice;
        }
        if (attribute == "numb") {
            return this.numb;
        }
        if (attribute == "orgname") {
            return this.orgname;
        }
        if (attribute == "name") {
            return this.name;
        }
        return super._persistence_get(attribute);
    }

    /**
     * Writes the raw field for a known name with no change tracking and no propertyChanged event.
     * Each value is cast to String, so a value of another type throws ClassCastException. Unknown
     * names go to the superclass.
     */
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "country") {
            this.country = (String) value;
            return;
        }
        if (attribute == "code") {
            this.code = (String) value;
            return;
        }
        if (attribute == "city") {
            this.city = (String) value;
            return;
        }
        if (attribute == "bik") {
            this.bik = (String) value;
            return;
        }
        if (attribute == "lnunid") {
            this.lnunid = (String) value;
            return;
        }
        if (attribute == "mainoffice") {
            this.mainoffice = (String) value;
            return;
        }
        if (attribute == "numb") {
            this.numb = (String) value;
            return;
        }
        if (attribute == "orgname") {
            this.orgname = (String) value;
            return;
        }
        if (attribute == "name") {
            this.name = (String) value;
            return;
        }
        super._persistence_set(attribute, value);
    }

    /**
     * Internal read behind getCountry; every public read of country passes this fetch check.
     */
    protected String _persistence_get_country(){
        this._persistence_checkFetched("country");
        return this.country;
    }

    /**
     * The order matters: the fetch check runs first, the change is reported while this.country
     * still holds the old value, and only then is the field overwritten. Swapping the last two
     * steps would report the new value as the old one.
     */
    protected void _persistence_set_country(String country){
        this._persistence_checkFetchedForSet("country");
        this._persistence_propertyChange("country",this.country,country);
        this.country = country;
    }

    protected String _persistence_get_code(){
        this._persistence_checkFetched("code");
        return this.code;
    }

    /**
     * Same check, report, assign order as for country; the report must come before the assignment.
     */
    protected void _persistence_set_code(String code){
        this._persistence_checkFetchedForSet("code");
        this._persistence_propertyChange("code",this.code,code);
        this.code = code;
    }

    protected String _persistence_get_city(){
        this._persistence_checkFetched("city");
        return this.city;
    }

    protected void _persistence_set_city(String city){
        this._persistence_checkFetchedForSet("city");
        this._persistence_propertyChange("city",this.city,city);
        this.city = city;
    }

    protected String _persistence_get_bik(){
        this._persistence_checkFetched("bik");
        return this.bik;
    }

    protected void _persistence_set_bik(String bik){
        this._persistence_checkFetchedForSet("bik");
        this._persistence_propertyChange("bik",this.bik,bik);
        this.bik = bik;
    }

    /**
     * Backs getLnunid and is also called from setLnunid, so it runs twice per public set.
     */
    protected String _persistence_get_lnunid(){
        this._persistence_checkFetched("lnunid");
        return this.lnunid;
    }

    protected void _persistence_set_lnunid(String lnunid){
        this._persistence_checkFetchedForSet("lnunid");
        this._persistence_propertyChange("lnunid",this.lnunid,lnunid);
        this.lnunid = lnunid;
    }

    protected String _persistence_get_mainoffice(){
        this._persistence_checkFetched("mainoffice");
        return this.mainoffice;
    }

    protected void _persistence_set_mainoffice(String mainoffice){
        this._persistence_checkFetchedForSet("mainoffice");
        this._persistence_propertyChange("mainoffice",this.mainoffice,mainoffice);
        this.mainoffice = mainoffice;
    }

    protected String _persistence_get_numb(){
        this._persistence_checkFetched("numb");
        return this.numb;
    }

    protected void _persistence_set_numb(String numb){
        this._persistence_checkFetchedForSet("numb");
        this._persistence_propertyChange("numb",this.numb,numb);
        this.numb = numb;
    }

    protected String _persistence_get_orgname(){
        this._persistence_checkFetched("orgname");
        return this.orgname;
    }

    /**
     * Reports orgname before overwriting it, so tracking sees the true previous value.
     */
    protected void _persistence_set_orgname(String orgname){
        this._persistence_checkFetchedForSet("orgname");
        this._persistence_propertyChange("orgname",this.orgname,orgname);
        this.orgname = orgname;
    }

    protected String _persistence_get_name(){
        this._persistence_checkFetched("name");
        return this.name;
    }

    protected void _persistence_set_name(String name){
        this._persistence_checkFetchedForSet("name");
        this._persistence_propertyChange("name",this.name,name);
        this.name = name;
    }

    /**
     * LNUNID holds at most 50 characters.
     */
    @Column(name = "LNUNID", length = 50)
    protected String lnunid;

    @Column(name = "NAME", length = 100)
    protected String name;

    /**
     * No length is given, so the JPA default of 255 characters applies; the same holds for ORGNAME
     * and CITY.
     */
    @Column(name = "MAINOFFICE")
    protected String mainoffice;

    @Column(name = "ORGNAME")
    protected String orgname;

    @Column(name = "CODE", length = 10)
    protected String code;

    @Column(name = "CITY")
    protected String city;

    @Column(name = "NUMB", length = 10)
    protected String numb;

    @Column(name = "BIK", length = 20)
    protected String bik;

    /**
     * COUNTRY holds at most 30 characters.
     */
    @Column(name = "COUNTRY", length = 30)
    protected String country;

}
