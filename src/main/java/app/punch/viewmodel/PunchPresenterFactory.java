package app.punch.viewmodel;

import app.punch.repo.AttendanceRepository;
import app.data.repo.auth.AuthRepository;
import app.data.repo.manager.ReportingEmployeesRepository;

public final class PunchPresenterFactory implements o.a.a {

    @Override
    public Object get() {

        // The order must match PunchViewModel's constructor: attendance, reporting employees, then
        // auth.
        return new PunchViewModel(attendanceRepoProvider.get(), locationRepoProvider.get(), loginRepoProvider.get());

    }

    /**
     * providers
     */
    public final o.a.a<AttendanceRepository> attendanceRepoProvider;
    /**
     * Despite its name, this provides a ReportingEmployeesRepository, which is passed second.
     */
    public final o.a.a<ReportingEmployeesRepository> locationRepoProvider;
    public final o.a.a<AuthRepository> loginRepoProvider;

    public PunchPresenterFactory(o.a.a<AttendanceRepository> attendanceRepoProvider,
                                 o.a.a<ReportingEmployeesRepository> locationRepoProvider,
                                 o.a.a<AuthRepository> loginRepoProvider) {
        this.attendanceRepoProvider = attendanceRepoProvider;
        this.locationRepoProvider = locationRepoProvider;
        this.loginRepoProvider = loginRepoProvider;
    }
}
