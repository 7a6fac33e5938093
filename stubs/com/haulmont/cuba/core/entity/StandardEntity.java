/*
 * Stand-in for the CUBA platform class of the same name, written from its callers in this
 * project. It is the mapped root of every entity: it holds the id, kept as UUID text, and the
 * members that EclipseLink's weaver puts into a woven root class, which the hand-woven entities
 * call and EclipseLink calls in turn. It also carries the CUBA side the entities use: the
 * propertyChanged events of the public setters and the instance name built from @NamePattern.
 */
package com.haulmont.cuba.core.entity;

import com.haulmont.chile.core.annotations.NamePattern;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@MappedSuperclass
public class StandardEntity implements PersistenceEntity, PersistenceObject, FetchGroupTracker, ChangeTracker,
        Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ID", length = 36)
    protected String id = UUID.randomUUID().toString();

    protected transient PropertyChangeListener _persistence_listener;
    protected transient FetchGroup _persistence_fetchGroup;
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    protected transient Session _persistence_session;
    protected transient Object _persistence_primaryKey;
    protected transient CacheKey _persistence_cacheKey;

    /**
     * Listeners of the entity's own propertyChanged events, created on the first registration.
     */
    protected transient List<PropertyChangeListener> propertyChangeListeners;

    public String getId() {
        return id;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeListeners == null) {
            propertyChangeListeners = new ArrayList<>();
        }
        propertyChangeListeners.add(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeListeners != null) {
            propertyChangeListeners.remove(listener);
        }
    }

    /**
     * Tells every registered listener that the property went from prev to value; the public
     * setters call it only on a real change.
     */
    protected void propertyChanged(String property, Object prev, Object value) {
        if (propertyChangeListeners != null) {
            for (PropertyChangeListener listener : new ArrayList<>(propertyChangeListeners)) {
                listener.propertyChange(new PropertyChangeEvent(this, property, prev, value));
            }
        }
    }

    /**
     * Shows the entity by its class's @NamePattern "pattern|property,...": either a String.format
     * pattern filled with the named properties read through their getters (an entity value shows
     * its own instance name), or "#method", whose result is returned. A class without a pattern
     * shows its name and id.
     */
    public String getInstanceName() {
        NamePattern namePattern = getClass().getAnnotation(NamePattern.class);
        if (namePattern == null) {
            return getClass().getSimpleName() + "-" + id;
        }
        String pattern = StringUtils.substringBefore(namePattern.value(), "|");
        if (pattern.startsWith("#")) {
            return String.valueOf(invoke(pattern.substring(1)));
        }
        String[] properties = StringUtils.split(StringUtils.substringAfter(namePattern.value(), "|"), ',');
        Object[] values = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            Object value = invoke("get" + StringUtils.capitalize(properties[i].trim()));
            values[i] = value instanceof StandardEntity ? ((StandardEntity) value).getInstanceName() : value;
        }
        return String.format(pattern, values);
    }

    private Object invoke(String methodName) {
        try {
            return getClass().getMethod(methodName).invoke(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + methodName + " of " + getClass().getName(), e);
        }
    }

    //--begin weaved methods--//

    /**
     * Reports a change to EclipseLink's change listener, when one is set and the value differs.
     */
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        if (_persistence_listener != null && oldValue != newValue) {
            _persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }

    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    public Object _persistence_getId() {
        return _persistence_primaryKey;
    }

    public void _persistence_setId(Object primaryKey) {
        this._persistence_primaryKey = primaryKey;
    }

    public CacheKey _persistence_getCacheKey() {
        return _persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey cacheKey) {
        this._persistence_cacheKey = cacheKey;
    }

    public FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup group) {
        this._persistence_fetchGroup = group;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public Session _persistence_getSession() {
        return _persistence_session;
    }

    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }

    public void _persistence_resetFetchGroup() {
    }

    /**
     * An entity loaded without a fetch group has every attribute.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    /**
     * Loads an attribute left out of the fetch group before it is read.
     */
    public void _persistence_checkFetched(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    /**
     * Loads an attribute left out of the fetch group before it is set.
     */
    public void _persistence_checkFetchedForSet(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }

    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    /**
     * Runs on a copy made by _persistence_shallow_clone; subclasses add their value holders.
     */
    public Object _persistence_post_clone() {
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    public Object _persistence_new(PersistenceObject factory) {
        return new StandardEntity();
    }

    public Object _persistence_get(String attribute) {
        if (attribute == "id") {
            return id;
        }
        return null;
    }

    public void _persistence_set(String attribute, Object value) {
        if (attribute == "id") {
            this.id = (String) value;
        }
    }

    //--end weaved methods--//
}
