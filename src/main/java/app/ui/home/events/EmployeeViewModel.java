/*
 * ViewModel that requires four repositories to be non-null, checking them in the order login,
 * punch, manager, employee, and keeps only the employee one. The first null argument makes its
 * Intrinsics check throw with that parameter's name, so later arguments are never examined.
 */
package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.punch.repo.AttendanceRepository;

import androidx.lifecycle.ViewModel;

public final class EmployeeViewModel extends ViewModel {
    /**
     * The only repository stored; the other three are checked and then not kept.
     */
    public final app.data.repo.employee.AttendanceRepository employeeRepo;

    public EmployeeViewModel(AuthRepository authRepository, AttendanceRepository attendanceRepository, ReportingEmployeesRepository reportingEmployeesRepository, app.data.repo.employee.AttendanceRepository employeeRepository) {
        if (authRepository == null) {
            Intrinsics.checkParameterIsNotNull(authRepository, "loginRepo");
            // If the check ever returned, throw null would still raise a NullPointerException.
            throw null;
        } else if (attendanceRepository == null) {
            Intrinsics.checkParameterIsNotNull(attendanceRepository, "punchRepo");
            throw null;
        } else if (reportingEmployeesRepository == null) {
            Intrinsics.checkParameterIsNotNull(reportingEmployeesRepository, "managerRepo");
            throw null;
        } else if (employeeRepository != null) {
            this.employeeRepo = employeeRepository;
        } else {
            Intrinsics.checkParameterIsNotNull(employeeRepository, "employeeRepo");
            throw null;
        }
    }
}
