/*
 * Stores each entity of the model through the persistence unit and reads it back as stored: its
 * columns, its lazy links, the inverse lists and the instance names.
 */
package com.company.basecomponent.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.haulmont.cuba.core.entity.FileDescriptor;
import com.haulmont.cuba.core.sys.AppContext;
import com.haulmont.cuba.security.entity.User;

import java.util.List;

import javax.persistence.EntityManager;
import javax.validation.ConstraintViolationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each test writes with persist in its own transaction and reads with fresh(). fresh() clears the
 * shared identity maps, so find and column return what the database holds rather than the written
 * objects.
 */
class EntityModelTest extends PersistenceTestSupport {

    /**
     * cuba.user.namePattern is a process-wide AppContext property that two tests change. Setting
     * it back to null after each test keeps caption results from depending on test order.
     */
    @AfterEach
    void clearNamePattern() {
        AppContext.setProperty("cuba.user.namePattern", null);
    }

    @Test
    void branchStoresItsNineFields() {
        Branch branch = new Branch();
        branch.setLnunid("L1");
        branch.setName("Head office");
        branch.setMainoffice("Main");
        branch.setOrgname("Company");
        branch.setCode("C1");
        branch.setCity("Moscow");
        branch.setNumb("7");
        branch.setBik("044525225");
        branch.setCountry("Russia");
        // All nine columns are written in one transaction and compared in a fixed order, so a
        // swapped mapping shows up as a list mismatch.
        persist(branch);

        Branch loaded = fresh().find(Branch.class, branch.getId());
        assertEquals(List.of("L1", "Head office", "Main", "Company", "C1", "Moscow", "7", "044525225", "Russia"),
                List.of(loaded.getLnunid(), loaded.getName(), loaded.getMainoffice(), loaded.getOrgname(),
                        loaded.getCode(), loaded.getCity(), loaded.getNumb(), loaded.getBik(), loaded.getCountry()));
        // The native query checks the physical table and column names, which reading through the
        // entity would not reveal.
        assertEquals("Head office", column("BASECOMPONENT_BRANCH", "NAME", branch.getId()));
    }

    @Test
    void printerModelStoresItsSixFieldsAndIsNamedByName() {
        PrinterModel model = newModel("LaserJet 1020");
        model.setModellnunid("M1");
        model.setVendor("HP");
        model.setType("mono");
        model.setPrinttype("laser");
        model.setConsumables("CE285A");
        persist(model);

        PrinterModel loaded = fresh().find(PrinterModel.class, model.getId());
        assertEquals(List.of("M1", "LaserJet 1020", "HP", "mono", "laser", "CE285A"),
                List.of(loaded.getModellnunid(), loaded.getName(), loaded.getVendor(), loaded.getType(),
                        loaded.getPrinttype(), loaded.getConsumables()));
        // The type property must map to the column TYPE_, not TYPE.
        assertEquals("mono", column("BASECOMPONENT_PRINTER_MODEL", "TYPE_", model.getId()));
        assertEquals("LaserJet 1020", loaded.getInstanceName());
    }

    @Test
    void printerStoresStateByIdAndLoadsItsLinksLazily() {
        PrinterModel model = newModel("LaserJet 1020");
        StaffEmployee responsible = new StaffEmployee();
        // The responsible employee is brand new and persisted in the same call, before the printer
        // that references it.
        Printer printer = newPrinter(model, responsible, PrinterState.NotUse);
        persist(model, responsible, printer);

        // The enum is stored as its id text: NotUse is written as "10", not as an ordinal or a
        // constant name.
        assertEquals("10", column("BASECOMPONENT_PRINTER", "STATE", printer.getId()));
        Printer loaded = fresh().find(Printer.class, printer.getId());
        assertEquals(PrinterState.NotUse, loaded.getState());
        // Right after find, both links are still unloaded. Calling getModel loads the model, which
        // the check at 213 confirms.
        assertFalse(isLoaded(loaded, "model"));
        assertFalse(isLoaded(loaded, "responsible"));
        assertEquals(model.getId(), loaded.getModel().getId());
        assertEquals(responsible.getId(), loaded.getResponsible().getId());
        assertTrue(isLoaded(loaded, "model"));
        // The expected text is built from the printer's office, its invnumber "INV-1" and the
        // model's instance name, so computing it needs the model link.
        assertEquals("Офис:Room 101 Инв.номер:INV-1 Модель: LaserJet 1020", loaded.getInstanceName());
    }

    @Test
    void printerWithARequiredFieldLeftNullIsRefused() {
        PrinterModel model = newModel("LaserJet 1020");
        // A null responsible is allowed here; only the null invnumber should be refused.
        Printer printer = newPrinter(model, null, PrinterState.InWork);
        printer.setInvnumber(null);
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(model);
        // The violation is expected from persist itself, not from commit. The model persisted just
        // before is discarded by the rollback.
        assertThrows(ConstraintViolationException.class, () -> em.persist(printer));
        em.getTransaction().rollback();
    }

    @Test
    void printerStateFromId() {
        assertEquals(PrinterState.NotUse, PrinterState.fromId("10"));
        // An unknown id such as "5" and a null id both give null rather than an exception.
        assertNull(PrinterState.fromId("5"));
        assertNull(PrinterState.fromId(null));
    }

    @Test
    void depUnitLoadsParentStaffsAndResponsible() {
        DepUnit parent = new DepUnit();
        parent.setFullname("Accounting department");
        DepUnit child = new DepUnit();
        child.setFullname("Payroll group");
        child.setParent(parent);
        StaffEmployee first = new StaffEmployee();
        first.setDepunit(child);
        StaffEmployee second = new StaffEmployee();
        second.setDepunit(child);
        // The responsible link is set separately from membership: first is both a member of child
        // and its responsible employee, while second is only a member.
        child.setStaffEmployee(first);
        persist(parent, child, first, second);

        DepUnit loaded = fresh().find(DepUnit.class, child.getId());
        assertFalse(isLoaded(loaded, "parent"));
        assertEquals("Accounting department", loaded.getParent().getFullname());
        assertFalse(isLoaded(loaded, "staffEmployee"));
        assertEquals(first.getId(), loaded.getStaffEmployee().getId());
        // Both id lists are sorted because the order of staffs is not fixed. With distinct UUIDs,
        // this compares them as sets.
        assertEquals(List.of(first.getId(), second.getId()).stream().sorted().toList(),
                loaded.getStaffs().stream().map(StaffEmployee::getId).sorted().toList());
        assertEquals("Payroll group", loaded.getInstanceName());
    }

    @Test
    void staffEmployeeLoadsItsLinksAndFormatsItsCaption() {
        Branch branch = new Branch();
        branch.setName("Head office");
        DepUnit unit = new DepUnit();
        unit.setFullname("Payroll group");
        User user = new User();
        user.setName("ivanov");
        FileDescriptor photo = new FileDescriptor();
        photo.setName("ivanov.jpg");
        StaffEmployee employee = new StaffEmployee();
        employee.setBranch(branch);
        employee.setDepunit(unit);
        employee.setUser(user);
        employee.setStaffphoto(photo);
        DepUnit managed = new DepUnit();
        managed.setStaffEmployee(employee);
        persist(branch, unit, user, photo, employee, managed);

        StaffEmployee loaded = fresh().find(StaffEmployee.class, employee.getId());
        // Passing the link name as the assertion message makes a failure say which of the four
        // links was loaded eagerly.
        for (String link : List.of("branch", "depunit", "user", "staffphoto")) {
            assertFalse(isLoaded(loaded, link), link);
        }
        assertEquals("Head office", loaded.getBranch().getName());
        assertEquals("Payroll group", loaded.getDepunit().getFullname());
        assertEquals("ivanov.jpg", loaded.getStaffphoto().getName());
        // Only managed points at the employee through staffEmployee, so orgunits holds exactly
        // that one unit. The unit the employee belongs to is excluded.
        assertEquals(List.of(managed.getId()), loaded.getOrgunits().stream().map(DepUnit::getId).toList());
        // The pattern is set after loading, which shows the caption reads it at call time. "{0}"
        // is filled with "ivanov".
        AppContext.setProperty("cuba.user.namePattern", "{0} (user)");
        assertEquals("ivanov (user)", loaded.getCaption());
        assertEquals("ivanov (user)", loaded.getInstanceName());
    }

    @Test
    void captionFallsBackToTheNameForABlankPattern() {
        User user = new User();
        user.setName("petrov");
        StaffEmployee employee = new StaffEmployee();
        employee.setUser(user);
        // A pattern made only of whitespace counts as blank, so the caption is the bare user name.
        AppContext.setProperty("cuba.user.namePattern", " ");
        assertEquals("petrov", employee.getCaption());
    }

    @Test
    void captionIsEmptyWithoutAUser() {
        StaffEmployee employee = new StaffEmployee();
        // Without a user, both the caption and the instance name are empty strings, not null.
        assertEquals("", employee.getCaption());
        assertEquals("", employee.getInstanceName());
    }

    @Test
    void emplStoresLndocidAndLazyPhoto() {
        FileDescriptor photo = new FileDescriptor();
        photo.setName("doc.jpg");
        Empl empl = new Empl();
        empl.setLndocid("DOC-1");
        empl.setPhotoid(photo);
        persist(photo, empl);

        Empl loaded = fresh().find(Empl.class, empl.getId());
        assertEquals("DOC-1", loaded.getLndocid());
        // The photo link stays unloaded until getPhotoid is called. The instance name is the
        // lndocid.
        assertFalse(isLoaded(loaded, "photoid"));
        assertEquals("doc.jpg", loaded.getPhotoid().getName());
        assertEquals("DOC-1", loaded.getInstanceName());
    }
}
