package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import app.attendance.client.data.repo.employee.EmployeeRepository;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.attendance.client.data.repo.punch.AttendanceRepository;

import l.r.i0;

/**
 * Requires all four repositories to be non-null but keeps only the employee repository.
 */
public final class EmployeeViewModel extends i0 {
    public final EmployeeRepository employeeRepo;

    public EmployeeViewModel(AuthRepository authRepository, AttendanceRepository attendanceRepository, ReportingEmployeesRepository reportingEmployeesRepository, EmployeeRepository employeeRepository) {
        // Checked in this order, so the first null argument's name is the one reported.
        if (authRepository == null) {
            p.o.c.i.f("loginRepo");
            throw null;
        } else if (attendanceRepository == null) {
            p.o.c.i.f("punchRepo");
            throw null;
        } else if (reportingEmployeesRepository == null) {
            p.o.c.i.f("managerRepo");
            throw null;
        } else if (employeeRepository != null) {
            this.employeeRepo = employeeRepository;
        } else {
            p.o.c.i.f("employeeRepo");
            throw null;
        }
    }
}
