/*
 * Does the host's part for the entity model: opens the persistence unit, sets the user name
 * pattern, stores a branch, two department units, an employee, a printer model, a printer and an
 * Empl with their links, then reloads them in a fresh EntityManager and prints each one's
 * instance name and lazy links.
 */
package com.company.basecomponent.example;

import com.company.basecomponent.entity.Branch;
import com.company.basecomponent.entity.DepUnit;
import com.company.basecomponent.entity.Empl;
import com.company.basecomponent.entity.Printer;
import com.company.basecomponent.entity.PrinterModel;
import com.company.basecomponent.entity.PrinterState;
import com.company.basecomponent.entity.StaffEmployee;
import com.haulmont.cuba.core.entity.FileDescriptor;
import com.haulmont.cuba.core.entity.StandardEntity;
import com.haulmont.cuba.core.sys.AppContext;
import com.haulmont.cuba.security.entity.User;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Runs the entity model end to end against a database: one transaction writes a linked set of
 * entities, and a second EntityManager reads them back.
 */
public class BaseComponentExample {

    /**
     * The finally block closes the factory whether the write or the read pass fails; the two
     * EntityManagers are opened and closed in sequence, so the read pass never sees the writer's
     * objects.
     */
    public static void main(String[] args) {
        // Has to be set before any caption is read. StaffEmployee's caption fills "{0}" with the
        // user's name, so the employee linked to user "ivanov" prints as "ivanov (user)", as the
        // tests also assert.
        AppContext.setProperty("cuba.user.namePattern", "{0} (user)");
        // "basecomponent" is the same persistence unit the tests open; the whole run depends on
        // its configuration.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("basecomponent");
        try {
            EntityManager em = emf.createEntityManager();
            em.getTransaction().begin();

            Branch branch = new Branch();
            branch.setName("Head office");
            branch.setCity("Moscow");

            DepUnit parent = new DepUnit();
            parent.setFullname("Accounting department");
            DepUnit child = new DepUnit();
            child.setFullname("Payroll group");
            // The child unit points at its parent. The child's staffs list, read later, is filled
            // from the employees whose depunit is this child.
            child.setParent(parent);

            User user = new User();
            user.setName("ivanov");
            FileDescriptor photo = new FileDescriptor();
            photo.setName("ivanov.jpg");
            StaffEmployee employee = new StaffEmployee();
            employee.setTabnumber("0042");
            employee.setUser(user);
            employee.setBranch(branch);
            employee.setDepunit(child);
            employee.setStaffphoto(photo);
            // This makes the employee the parent unit's responsible StaffEmployee. It is the link
            // behind the parent's "responsible" output and the employee's orgunits list, which is
            // distinct from the unit the employee belongs to.
            parent.setStaffEmployee(employee);

            PrinterModel model = new PrinterModel();
            model.setName("LaserJet 1020");
            model.setVendor("HP");
            model.setPrinttype("laser");

            Printer printer = new Printer();
            printer.setModel(model);
            printer.setResponsible(employee);
            printer.setState(PrinterState.InWork);
            printer.setInvnumber("INV-0001");
            printer.setRegnumber("REG-0001");
            printer.setVendor("HP");
            printer.setPrinttype("laser");
            printer.setConsumables("CE285A");
            printer.setOffice("Room 101");
            printer.setDepartment("Accounting department");

            FileDescriptor emplPhoto = new FileDescriptor();
            emplPhoto.setName("doc-0001.jpg");
            Empl empl = new Empl();
            empl.setLndocid("DOC-0001");
            empl.setPhotoid(emplPhoto);

            // Each of the ten objects is passed to persist separately, and all of them are written
            // by the single commit that follows.
            for (Object entity : new Object[] {branch, parent, child, user, photo, employee, model, printer,
                    emplPhoto, empl}) {
                em.persist(entity);
            }
            em.getTransaction().commit();
            // Closing the writer keeps the persisted instances out of the read pass.
            em.close();

            // Reload from the database, so the inverse lists staffs and orgunits are read too
            emf.getCache().evictAll();
            // Ids are known before persisting: StandardEntity assigns random UUID text when an
            // object is constructed. That lets find use the ids of the in-memory objects.
            EntityManager read = emf.createEntityManager();
            Branch loadedBranch = read.find(Branch.class, branch.getId());
            System.out.println("Branch: " + loadedBranch.getInstanceName() + ", " + loadedBranch.getName());
            DepUnit loadedChild = read.find(DepUnit.class, child.getId());
            // getParent and getStaffs load lazily through the open read manager. staffs should
            // print one entry, the employee, because only that employee has this child as its
            // depunit.
            System.out.println("Unit: " + loadedChild.getInstanceName()
                    + ", parent: " + loadedChild.getParent().getInstanceName()
                    + ", staffs: " + names(loadedChild.getStaffs()));
            DepUnit loadedParent = read.find(DepUnit.class, parent.getId());
            System.out.println("Unit: " + loadedParent.getInstanceName()
                    + ", responsible: " + loadedParent.getStaffEmployee().getInstanceName());
            StaffEmployee loadedEmployee = read.find(StaffEmployee.class, employee.getId());
            // orgunits is the inverse of DepUnit.staffEmployee. It lists the parent unit, not the
            // child the employee belongs to, for example "[Accounting department]".
            System.out.println("Employee: " + loadedEmployee.getInstanceName()
                    + ", caption: " + loadedEmployee.getCaption()
                    + ", orgunits: " + names(loadedEmployee.getOrgunits())
                    + ", branch: " + loadedEmployee.getBranch().getName()
                    + ", photo: " + loadedEmployee.getStaffphoto().getName());
            PrinterModel loadedModel = read.find(PrinterModel.class, model.getId());
            System.out.println("Printer model: " + loadedModel.getInstanceName());
            Printer loadedPrinter = read.find(Printer.class, printer.getId());
            // The printer's instance name reads its model too, so building this line forces the
            // lazy model link to load.
            System.out.println("Printer: " + loadedPrinter.getInstanceName()
                    + ", model: " + loadedPrinter.getModel().getInstanceName()
                    + ", responsible: " + loadedPrinter.getResponsible().getInstanceName()
                    + ", state: " + loadedPrinter.getState());
            Empl loadedEmpl = read.find(Empl.class, empl.getId());
            System.out.println("Empl: " + loadedEmpl.getInstanceName()
                    + ", photo: " + loadedEmpl.getPhotoid().getName());
            // The read manager is closed only after every lazy link has been touched, since those
            // links load through it.
            read.close();
        } finally {
            emf.close();
        }
    }

    /**
     * Joins instance names in list order inside brackets. Two units give "[Payroll group,
     * Accounting department]", and an empty list gives "[]". The list itself must not be null.
     */
    private static String names(List<? extends StandardEntity> entities) {
        return entities.stream().map(StandardEntity::getInstanceName).collect(Collectors.joining(", ", "[", "]"));
    }
}
