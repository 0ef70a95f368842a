/*
 * Holds the reporting-employees repository for the reportees screens and a LiveData slot for the
 * fetched list, wrapped in ApiResult.
 */
package app.manager.reportees;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.network.auth.ApiResult;
import app.data.repo.manager.ReportingEmployeesRepository;
import com.velrivex.samaya.data.db.manager.ReportingEmployees;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReporteesViewModel extends ViewModel {

  public final ReportingEmployeesRepository managerRepo;
  /**
   * Not assigned in this class; it stays null until set from outside.
   */
  public LiveData<ApiResult<List<ReportingEmployees>>> reporteesLiveData;

  public ReporteesViewModel(ReportingEmployeesRepository managerRepo) {
    Intrinsics.checkParameterIsNotNull(managerRepo, "managerRepo");
    this.managerRepo = managerRepo;
  }
}
