/*
 * Holds the dashboard's attendance state: the two repositories it keeps, LiveData slots for a
 * month's process details and for hours worked, and a MutableLiveData for the selected date. The
 * constructor only validates and stores. processDetails, processDetailsAccountNo and hourlyWorked
 * start null and are not filled here, and selectedDate starts with no value.
 */
package app.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repo.auth.AuthRepository;
import app.data.repo.employee.AttendanceRepository;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.network.auth.ApiResult;

import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.data.model.HourlyWorkedResponse;

import java.util.Date;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceViewModel extends ViewModel {

    public final ReportingEmployeesRepository managerRepo;
    public final AttendanceRepository employeeRepo;
    public LiveData<ApiResult<List<ProcessDetail>>> processDetails;
    /** The account whose month processDetails holds. */
    public String processDetailsAccountNo;
    public LiveData<ApiResult<HourlyWorkedResponse>> hourlyWorked;
    public MutableLiveData<Date> selectedDate;

    public AttendanceViewModel(AuthRepository authRepository, app.punch.repo.AttendanceRepository punchRepository, ReportingEmployeesRepository reportingEmployeesRepository, AttendanceRepository attendanceRepository) {
        // All four repositories must be non-null and are checked in parameter order. The first
        // null one throws through Intrinsics with its parameter name; for example, a null
        // punchRepository reports "punchRepo". The auth and punch repositories are only checked,
        // never stored.
        if (authRepository == null) {
            Intrinsics.checkParameterIsNotNull(authRepository, "loginRepo");
            throw null;
        } else if (punchRepository == null) {
            Intrinsics.checkParameterIsNotNull(punchRepository, "punchRepo");
            throw null;
        } else if (reportingEmployeesRepository == null) {
            Intrinsics.checkParameterIsNotNull(reportingEmployeesRepository, "managerRepo");
            throw null;
        } else if (attendanceRepository != null) {
            this.managerRepo = reportingEmployeesRepository;
            this.employeeRepo = attendanceRepository;
            this.selectedDate = new MutableLiveData<>();
        } else {
            Intrinsics.checkParameterIsNotNull(attendanceRepository, "employeeRepo");
            throw null;
        }
    }
}
