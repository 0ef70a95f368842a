package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import app.attendance.client.data.repo.employee.EmployeeRepository;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.attendance.client.data.repo.punch.AttendanceRepository;

/**
 * Creates a fresh EmployeeViewModel on each get(), pulling every repository from its provider at
 * that moment.
 */
public final class EmployeeViewModelFactory implements o.a.a {
    public final o.a.a<EmployeeRepository> employeeRepoProvider;
    public final o.a.a<AuthRepository> loginRepoProvider;
    public final o.a.a<ReportingEmployeesRepository> managerRepoProvider;
    public final o.a.a<AttendanceRepository> punchRepoProvider;

    @Override
    public Object get() {
        o.a.a<AuthRepository> loginProvider = this.loginRepoProvider;
        o.a.a<AttendanceRepository> punchProvider = this.punchRepoProvider;
        o.a.a<ReportingEmployeesRepository> managerProvider = this.managerRepoProvider;
        o.a.a<EmployeeRepository> employeeProvider = this.employeeRepoProvider;
        // The argument order login, punch, manager, employee must match the EmployeeViewModel
        // constructor, even though the fields are declared in a different order.
        return new EmployeeViewModel(loginProvider.get(), punchProvider.get(), managerProvider.get(), employeeProvider.get());
    }

    public EmployeeViewModelFactory(o.a.a<AuthRepository> loginRepoProvider, o.a.a<AttendanceRepository> punchRepoProvider, o.a.a<ReportingEmployeesRepository> managerRepoProvider, o.a.a<EmployeeRepository> employeeRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.punchRepoProvider = punchRepoProvider;
        this.managerRepoProvider = managerRepoProvider;
        this.employeeRepoProvider = employeeRepoProvider;
    }
}
