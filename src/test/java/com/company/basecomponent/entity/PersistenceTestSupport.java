/*
 * Opens the persistence unit once for all tests. Entities are stored in a transaction of their
 * own and read back as stored through a fresh EntityManager, after the shared cache's identity
 * maps are cleared.
 */
package com.company.basecomponent.entity;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.eclipse.persistence.jpa.JpaHelper;

abstract class PersistenceTestSupport {

    static final EntityManagerFactory emf = Persistence.createEntityManagerFactory("basecomponent");

    static void persist(Object... entities) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        for (Object entity : entities) {
            em.persist(entity);
        }
        em.getTransaction().commit();
        em.close();
    }

    static EntityManager fresh() {
        JpaHelper.getServerSession(emf).getIdentityMapAccessor().initializeAllIdentityMaps();
        return emf.createEntityManager();
    }

    static boolean isLoaded(Object entity, String attribute) {
        return emf.getPersistenceUnitUtil().isLoaded(entity, attribute);
    }

    /**
     * Reads one column of the row with the given id, as the database holds it.
     */
    static Object column(String table, String column, String id) {
        return fresh().createNativeQuery("SELECT " + column + " FROM " + table + " WHERE ID = ?1")
                .setParameter(1, id).getSingleResult();
    }

    static PrinterModel newModel(String name) {
        PrinterModel model = new PrinterModel();
        model.setName(name);
        return model;
    }

    /**
     * A printer with every required field set.
     */
    static Printer newPrinter(PrinterModel model, StaffEmployee responsible, PrinterState state) {
        Printer printer = new Printer();
        printer.setModel(model);
        printer.setResponsible(responsible);
        printer.setState(state);
        printer.setInvnumber("INV-1");
        printer.setRegnumber("REG-1");
        printer.setVendor("HP");
        printer.setPrinttype("laser");
        printer.setConsumables("CE285A");
        printer.setOffice("Room 101");
        printer.setDepartment("Accounting");
        return printer;
    }
}
