/*
 * Builds an AttendanceViewModel on demand from four javax.inject providers. Each get() call pulls
 * one instance from every provider and returns a new view model, so the view model's constructor
 * null checks apply to whatever the providers return.
 */
package app.dashboard;

import app.data.repo.auth.AuthRepository;
import app.data.repo.employee.AttendanceRepository;
import app.data.repo.manager.ReportingEmployeesRepository;

import javax.inject.Provider;

public final class AttendanceViewModelFactory implements Provider<AttendanceViewModel> {
    public final Provider<AuthRepository> loginRepoProvider;
    public final Provider<ReportingEmployeesRepository> managerRepoProvider;
    public final Provider<app.punch.repo.AttendanceRepository> punchRepoProvider;
    public final Provider<AttendanceRepository> employeeRepoProvider;

    /**
     * The parameter order (login, punch, manager, employee) differs from the field order and
     * matches the argument order that get() passes to the view model constructor.
     */
    public AttendanceViewModelFactory(Provider<AuthRepository> loginRepoProvider, Provider<app.punch.repo.AttendanceRepository> punchRepoProvider, Provider<ReportingEmployeesRepository> managerRepoProvider, Provider<AttendanceRepository> employeeRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;
        this.punchRepoProvider = punchRepoProvider;
        this.managerRepoProvider = managerRepoProvider;
        this.employeeRepoProvider = employeeRepoProvider;
    }

    @Override
    public AttendanceViewModel get() {
        return new AttendanceViewModel(this.loginRepoProvider.get(), this.punchRepoProvider.get(), this.managerRepoProvider.get(), this.employeeRepoProvider.get());
    }
}
