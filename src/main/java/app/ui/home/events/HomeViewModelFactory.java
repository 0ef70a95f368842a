/*
 * Provider that constructs a new HomeViewModel each time get is called. It pulls one instance from
 * each of its four repository providers in the order login, punch, manager, employee.
 */
package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import javax.inject.Provider;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.punch.repo.AttendanceRepository;

public final class HomeViewModelFactory implements Provider {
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
        // The employee repository is still fetched because the constructor demands a non-null
        // fourth argument, though it keeps only the other three.
        return new HomeViewModel(loginProvider.get(), punchProvider.get(), managerProvider.get(), employeeProvider.get());
    }

    /**
     * A null provider is not rejected here; it fails later with a NullPointerException inside get.
     */
    public HomeViewModelFactory(Provider<AuthRepository> loginRepoProvider, Provider<AttendanceRepository> punchRepoProvider, Provider<ReportingEmployeesRepository> managerRepoProvider, Provider<app.data.repo.employee.AttendanceRepository> employeeRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.punchRepoProvider = punchRepoProvider;
        this.managerRepoProvider = managerRepoProvider;
        this.employeeRepoProvider = employeeRepoProvider;
    }
}
