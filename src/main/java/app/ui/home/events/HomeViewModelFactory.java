package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import app.attendance.client.data.repo.employee.EmployeeRepository;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.attendance.client.data.repo.punch.AttendanceRepository;

/**
 * Builds a new HomeViewModel on every get() and caches none. Each repository is pulled from its
 * provider at call time.
 */
public final class HomeViewModelFactory implements o.a.a {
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
        // Providers are read in constructor-argument order (login, punch, manager, employee), not
        // in field order. Keep these positions aligned with the HomeViewModel constructor.
        return new HomeViewModel(loginProvider.get(), punchProvider.get(), managerProvider.get(), employeeProvider.get());
    }

    public HomeViewModelFactory(o.a.a<AuthRepository> loginRepoProvider, o.a.a<AttendanceRepository> punchRepoProvider, o.a.a<ReportingEmployeesRepository> managerRepoProvider, o.a.a<EmployeeRepository> employeeRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.punchRepoProvider = punchRepoProvider;
        this.managerRepoProvider = managerRepoProvider;
        this.employeeRepoProvider = employeeRepoProvider;
    }
}
