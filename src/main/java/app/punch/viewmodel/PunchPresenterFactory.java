package app.punch.viewmodel;

import app.punch.repo.AttendanceRepository;
import app.data.repo.auth.AuthRepository;
import app.data.repo.manager.ReportingEmployeesRepository;

import javax.inject.Provider;

public final class PunchPresenterFactory implements Provider<PunchViewModel> {

    @Override
    public PunchViewModel get() {

        // The order must match PunchViewModel's constructor: attendance, reporting employees, then
        // auth.
        return new PunchViewModel(attendanceRepoProvider.get(), locationRepoProvider.get(), loginRepoProvider.get());

    }

    /**
     * providers
     */
    public final Provider<AttendanceRepository> attendanceRepoProvider;
    /**
     * Despite its name, this provides a ReportingEmployeesRepository, which is passed second.
     */
    public final Provider<ReportingEmployeesRepository> locationRepoProvider;
    public final Provider<AuthRepository> loginRepoProvider;

    public PunchPresenterFactory(Provider<AttendanceRepository> attendanceRepoProvider,
                                 Provider<ReportingEmployeesRepository> locationRepoProvider,
                                 Provider<AuthRepository> loginRepoProvider) {
        this.attendanceRepoProvider = attendanceRepoProvider;
        this.locationRepoProvider = locationRepoProvider;
        this.loginRepoProvider = loginRepoProvider;
    }
}
