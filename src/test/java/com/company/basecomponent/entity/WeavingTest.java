/*
 * Runs the hand-woven members of the entities through EclipseLink: change events and attribute
 * change tracking, partial loading with fetch groups, and the clone, factory and name-keyed
 * access hooks.
 */
package com.company.basecomponent.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import org.eclipse.persistence.config.QueryHints;
import org.junit.jupiter.api.Test;

/**
 * These tests drive the entities through EclipseLink's hooks: change events, fetch groups,
 * cloning, creating instances and name-keyed access.
 */
class WeavingTest extends PersistenceTestSupport {

    /**
     * Loads a printer by JPQL entity name with a fetch group naming only the given attribute. Any
     * other attribute stays unfetched until its getter or setter loads it.
     */
    private static Printer loadWithFetchGroup(EntityManager em, String id, String attribute) {
        return em.createQuery("select p from basecomponent$Printer p where p.id = :id", Printer.class)
                .setParameter("id", id).setHint(QueryHints.FETCH_GROUP_ATTRIBUTE, attribute).getSingleResult();
    }

    @Test
    void setterNotifiesListenersOnlyOfARealChange() {
        Printer printer = new Printer();
        printer.setOffice("Room 101");
        List<PropertyChangeEvent> events = new ArrayList<>();
        // The listener is registered after the first setOffice, so that call produces no event. Of
        // the two later calls, only the one that changes the value should notify.
        printer.addPropertyChangeListener(events::add);

        printer.setOffice("Room 101");
        printer.setOffice("Room 202");

        assertEquals(1, events.size());
        PropertyChangeEvent event = events.get(0);
        assertSame(printer, event.getSource());
        assertEquals(List.of("office", "Room 101", "Room 202"),
                List.of(event.getPropertyName(), event.getOldValue(), event.getNewValue()));
    }

    /**
     * The edits are made on a managed instance inside an open transaction. The commit should write
     * all four of them through the change tracking.
     */
    @Test
    void editsOfALoadedEntityAreCommitted() {
        PrinterModel model = newModel("LaserJet 1020");
        PrinterModel other = newModel("LaserJet 1320");
        Printer printer = newPrinter(model, new StaffEmployee(), PrinterState.InWork);
        // The responsible employee is persisted separately, before the printer that references it.
        persist(model, other, printer.getResponsible(), printer);

        EntityManager em = fresh();
        em.getTransaction().begin();
        Printer loaded = em.find(Printer.class, printer.getId());
        loaded.setOffice("Room 202");
        loaded.setState(PrinterState.OutExspluatation);
        // The replacement model is taken from the same EntityManager, so the new link points at a
        // managed instance.
        loaded.setModel(em.find(PrinterModel.class, other.getId()));
        // Setting a link to null must be written as a null foreign key, not skipped as an
        // unchanged value.
        loaded.setResponsible(null);
        em.getTransaction().commit();

        Printer stored = fresh().find(Printer.class, printer.getId());
        assertEquals("Room 202", stored.getOffice());
        assertEquals(PrinterState.OutExspluatation, stored.getState());
        assertEquals("LaserJet 1320", stored.getModel().getName());
        assertNull(stored.getResponsible());
    }

    @Test
    void partiallyLoadedPrinterLoadsTheRestOnDemand() {
        PrinterModel model = newModel("LaserJet 1020");
        Printer printer = newPrinter(model, null, PrinterState.InWork);
        persist(model, printer);

        EntityManager em = fresh();
        em.getTransaction().begin();
        Printer partial = loadWithFetchGroup(em, printer.getId(), "office");
        // invnumber is outside the "office" fetch group. Reading it goes through
        // _persistence_checkFetched, which loads it on demand.
        assertFalse(partial._persistence_isAttributeFetched("invnumber"));
        assertEquals("INV-1", partial.getInvnumber());
        // The write to vendor, an attribute outside the fetch group, must still be committed.
        partial.setVendor("Canon");
        em.getTransaction().commit();

        // A full load leaves the lazy model unloaded; the update must not take it for null
        em = fresh();
        em.getTransaction().begin();
        Printer loaded = em.find(Printer.class, printer.getId());
        loaded.setDepartment("Sales");
        em.getTransaction().commit();

        Printer stored = fresh().find(Printer.class, printer.getId());
        // Both earlier commits are checked together, along with the model link surviving the
        // second update.
        assertEquals(List.of("Canon", "Sales", "LaserJet 1020"),
                List.of(stored.getVendor(), stored.getDepartment(), stored.getModel().getName()));
    }

    @Test
    void cloneHooksGiveACopyWithItsOwnHoldersAndNoTracking() {
        DepUnit parent = new DepUnit();
        DepUnit unit = new DepUnit();
        unit.setParent(parent);
        PrinterModel model = newModel("LaserJet 1020");
        Printer printer = newPrinter(model, null, PrinterState.InWork);
        persist(parent, unit, model, printer);

        EntityManager em = fresh();
        em.getTransaction().begin();
        Printer loaded = loadWithFetchGroup(em, printer.getId(), "model");
        // Reading the model first gives the value holder a value, so the clone below starts from a
        // loaded link.
        loaded.getModel();
        assertNotNull(loaded._persistence_getPropertyChangeListener());
        assertNotNull(loaded._persistence_getFetchGroup());
        assertNotNull(loaded._persistence_getSession());
        assertNotNull(loaded._persistence_getId());
        // The shallow clone copies every field, then post-clone clears EclipseLink's listener,
        // fetch group, session and primary key on the copy. Printer also gives the copy its own
        // value holders.
        Printer copy = (Printer) ((Printer) loaded._persistence_shallow_clone())._persistence_post_clone();
        assertNull(copy._persistence_getPropertyChangeListener());
        assertNull(copy._persistence_getFetchGroup());
        assertNull(copy._persistence_getSession());
        assertNull(copy._persistence_getId());
        copy.setModel(newModel("LaserJet 1320"));
        // Changing the copy's model leaves the original pointing at the same managed model,
        // showing the two no longer share a holder.
        assertSame(em.find(PrinterModel.class, model.getId()), loaded.getModel());
        em.getTransaction().rollback();

        // The same holds for DepUnit's parent link on an unmanaged instance: a change made on the
        // copy leaves the original's parent as it was.
        DepUnit unitCopy = (DepUnit) ((DepUnit) unit._persistence_shallow_clone())._persistence_post_clone();
        unitCopy.setParent(null);
        assertSame(parent, unit.getParent());
    }

    @Test
    void newAndNameKeyedAccessHooks() {
        Printer printer = newPrinter(newModel("LaserJet 1020"), null, PrinterState.NotUse);
        // The factory hook returns a new, empty Printer, not a copy of the given one.
        Object created = printer._persistence_new(printer);
        assertNotSame(printer, created);
        assertNull(((Printer) created).getOffice());

        // Name-keyed access returns the raw stored value, here the state's id "10" rather than the
        // enum constant.
        assertEquals("10", printer._persistence_get("state"));
        printer._persistence_set("office", "Room 303");
        assertEquals("Room 303", printer.getOffice());
        // The "id" attribute is served by StandardEntity, which compares names by identity; that
        // works because both sides use the interned literal "id".
        assertEquals(printer.getId(), printer._persistence_get("id"));
        printer._persistence_set("id", "printer-1");
        assertEquals("printer-1", printer.getId());
    }
}
