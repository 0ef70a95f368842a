package app.ui.home.events;

import app.data.repo.auth.AuthRepository;
import app.attendance.client.data.repo.employee.EmployeeRepository;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.attendance.client.data.repo.punch.AttendanceRepository;

import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;

import java.util.List;

import l.r.a0;
import l.r.i0;

/**
 * Home screen view model. The constructor requires all four repositories, but the employee
 * repository is not stored.
 */
public final class HomeViewModel extends i0 {
    public final AuthRepository loginRepo;
    public final ReportingEmployeesRepository managerRepo;
    public final AttendanceRepository punchRepo;

    /**
     * A null list throws before anything reaches managerRepo. An empty list is passed through
     * unchanged.
     */
    public final void submitOfflinePunches(List<OfflinePunchRecord> list) {
        if (list != null) {
            this.managerRepo.saveOfflinePunches(list);
        } else {
            p.o.c.i.f("offlinePunchRecords");
            throw null;
        }
    }

    public HomeViewModel(AuthRepository authRepository, AttendanceRepository attendanceRepository, ReportingEmployeesRepository reportingEmployeesRepository, EmployeeRepository employeeRepository) {
        // Arguments are checked in this order, so when several are null only the first one's name
        // is reported. Fields are assigned only when all four are present.
        if (authRepository == null) {
            p.o.c.i.f("loginRepo");
            throw null;
        } else if (attendanceRepository == null) {
            p.o.c.i.f("punchRepo");
            throw null;
        } else if (reportingEmployeesRepository == null) {
            p.o.c.i.f("managerRepo");
            throw null;
        } else if (employeeRepository != null) {
            this.loginRepo = authRepository;
            this.punchRepo = attendanceRepository;
            this.managerRepo = reportingEmployeesRepository;
            // live data that is created but never kept
            new a0<>();
        } else {
            p.o.c.i.f("employeeRepo");
            throw null;
        }
    }
}
