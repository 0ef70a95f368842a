/*
 * Dependency-injection provider that builds a new EmployeeViewModel on each get call. It holds one
 * Provider per repository. In get it asks each for an instance in the order login, punch, manager,
 * employee and passes them to the constructor, which rejects any null.
 */
package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import javax.inject.Provider;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.punch.repo.AttendanceRepository;

public final class EmployeeViewModelFactory implements Provider {
    public final Provider<app.data.repo.employee.AttendanceRepository> employeeRepoProvider;
    public final Provider<AuthRepository> loginRepoProvider;
    public final Provider<ReportingEmployeesRepository> managerRepoProvider;
    public final Provider<AttendanceRepository> punchRepoProvider;

    @Override
    public Object get() {
        Provider<AuthRepository> loginProvider = this.loginRepoProvider;
        Provider<AttendanceRepository> punchProvider = this.punchRepoProvider;
        Provider<ReportingEmployeesRepository> managerProvider = this.managerRepoProvider;
        Provider<app.data.repo.employee.AttendanceRepository> employeeProvider = this.employeeRepoProvider;
        // Nothing is cached, so any reuse of the view model must be arranged by whoever calls get.
        return new EmployeeViewModel(loginProvider.get(), punchProvider.get(), managerProvider.get(), employeeProvider.get());
    }

    /**
     * Parameter order differs from field declaration order; callers pass login, punch, manager,
     * employee.
     */
    public EmployeeViewModelFactory(Provider<AuthRepository> loginRepoProvider, Provider<AttendanceRepository> punchRepoProvider, Provider<ReportingEmployeesRepository> managerRepoProvider, Provider<app.data.repo.employee.AttendanceRepository> employeeRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.punchRepoProvider = punchRepoProvider;
        this.managerRepoProvider = managerRepoProvider;
        this.employeeRepoProvider = employeeRepoProvider;
    }
}
