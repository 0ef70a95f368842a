/*
 * Creates PunchViewModel instances for injection, reading the attendance, reporting-employees and
 * auth repositories from their providers each time get() runs. Nothing is cached, so two calls
 * build two view models, each with whatever the providers return at that moment.
 */
package app.punch.viewmodel;

import app.punch.repo.AttendanceRepository;
import app.data.repo.auth.AuthRepository;
import app.data.repo.manager.ReportingEmployeesRepository;

import javax.inject.Provider;

public final class PunchViewModelFactory implements Provider<PunchViewModel> {

    @Override
    public PunchViewModel get() {

        // The order must match PunchViewModel's constructor: attendance, reporting employees, then
        // auth.
        return new PunchViewModel(attendanceRepoProvider.get(), reportingEmployeesRepoProvider.get(), loginRepoProvider.get());

    }

    /**
     * providers
     */
    public final Provider<AttendanceRepository> attendanceRepoProvider;
    public final Provider<ReportingEmployeesRepository> reportingEmployeesRepoProvider;
    /**
     * Typed AuthRepository, the same type LoginViewModelFactory injects as its loginRepoProvider.
     */
    public final Provider<AuthRepository> loginRepoProvider;

    /**
     * The constructor only stores the three providers; none of them is called until get().
     */
    public PunchViewModelFactory(Provider<AttendanceRepository> attendanceRepoProvider,
                                 Provider<ReportingEmployeesRepository> reportingEmployeesRepoProvider,
                                 Provider<AuthRepository> loginRepoProvider) {
        this.attendanceRepoProvider = attendanceRepoProvider;
        this.reportingEmployeesRepoProvider = reportingEmployeesRepoProvider;
        this.loginRepoProvider = loginRepoProvider;
    }
}
