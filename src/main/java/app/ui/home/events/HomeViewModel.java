/*
 * ViewModel for the home screen that holds the login, punch and manager repositories and forwards
 * offline punch records to the manager repository. The constructor also takes an employee
 * repository and requires it to be non-null like the others, but does not store it. Null arguments
 * are rejected in the order login, punch, manager, employee, each by an Intrinsics check naming
 * the parameter.
 */
package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.punch.repo.AttendanceRepository;

import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public final AuthRepository loginRepo;
    public final ReportingEmployeesRepository managerRepo;
    public final AttendanceRepository punchRepo;

    /**
     * Passes the list to saveOfflinePunches unchanged, so an empty list goes through as is; null
     * throws before the repository is touched.
     */
    public final void submitOfflinePunches(List<OfflinePunchRecord> list) {
        if (list != null) {
            this.managerRepo.saveOfflinePunches(list);
        } else {
            Intrinsics.checkParameterIsNotNull(list, "offlinePunchRecords");
            throw null;
        }
    }

    public HomeViewModel(AuthRepository authRepository, AttendanceRepository attendanceRepository, ReportingEmployeesRepository reportingEmployeesRepository, app.data.repo.employee.AttendanceRepository employeeRepository) {
        if (authRepository == null) {
            Intrinsics.checkParameterIsNotNull(authRepository, "loginRepo");
            throw null;
        } else if (attendanceRepository == null) {
            Intrinsics.checkParameterIsNotNull(attendanceRepository, "punchRepo");
            throw null;
        } else if (reportingEmployeesRepository == null) {
            Intrinsics.checkParameterIsNotNull(reportingEmployeesRepository, "managerRepo");
            throw null;
        } else if (employeeRepository != null) {
            // Fields are assigned only after all four arguments have passed their checks.
            this.loginRepo = authRepository;
            this.punchRepo = attendanceRepository;
            this.managerRepo = reportingEmployeesRepository;
            // live data that is created but never kept
            new MutableLiveData<>();
        } else {
            Intrinsics.checkParameterIsNotNull(employeeRepository, "employeeRepo");
            throw null;
        }
    }
}
