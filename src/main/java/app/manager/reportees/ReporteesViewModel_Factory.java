/*
 * Provider that builds a new ReporteesViewModel on each get call, asking managerRepoProvider for
 * the repository every time.
 */
package app.manager.reportees;

import app.data.repo.manager.ReportingEmployeesRepository;

import javax.inject.Provider;

public final class ReporteesViewModel_Factory implements Provider<ReporteesViewModel> {
  public final Provider<ReportingEmployeesRepository> managerRepoProvider;

  public ReporteesViewModel_Factory(Provider<ReportingEmployeesRepository> managerRepoProvider) {
    this.managerRepoProvider = managerRepoProvider;
  }

  @Override
  public ReporteesViewModel get() {
    return new ReporteesViewModel(managerRepoProvider.get());
  }
}
