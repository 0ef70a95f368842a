/*
 * Shows a manager's reportees dashboard, loading reportee data for the month so far and handing it
 * to an observer that fills the view. The view model comes from a lazy delegate built with the
 * injected factory, so injection in onAttach must finish before onViewCreated reads it. The attach
 * callbacks also keep the host activity for the progress indicator, and the fragment adds the home
 * toolbar menu with its icons.
 */
package com.velrivex.samaya.ui.manager.reportees;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velrivex.samaya.ui.home.HomeActivity;

import com.velrivex.samaya.utils.AppUtils;
import app.location.base.ViewModelFactory;
import app.manager.reportees.ReporteesObserver;
import app.manager.reportees.ReporteesViewModel;

import in.velrivex.samaya.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReporteesDashboardFragment extends Fragment {

    public ViewModelFactory viewModelFactory;
    /**
     * Holds the view model, which is built on the first getValue call and reused after that.
     */
    public final Lazy reporteesDashboardViewModel$delegate;

    public HomeActivity activityInstance;

    final class ReporteesViewModelInitializer extends Lambda<ReporteesViewModel> implements Function0<ReporteesViewModel> {
        ReporteesViewModelInitializer() {
            super(0);
        }

        @Override
        public ReporteesViewModel invoke() {
            // The provider is scoped to this fragment, so the same view model survives
            // configuration changes; viewModelFactory must be set before the first call.
            return new ViewModelProvider(ReporteesDashboardFragment.this, viewModelFactory).get(ReporteesViewModel.class);
        }
    }

    public ReporteesDashboardFragment() {
        reporteesDashboardViewModel$delegate = kotlin.LazyKt.lazy(new ReporteesViewModelInitializer());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Relies on activityInstance having been assigned in onAttach before the view exists.
        activityInstance.showProgress();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and month 3, and the start date ends in
        // "-03-01".
        final int month = calendar.get(Calendar.MONTH) + 1;
        // First day of the current month, month zero-padded to two digits
        final String startDate = String.format("%s-%s-01", year, month==0?"00":((month/10)==0?"0"+month:String.valueOf(month)));
        ReporteesViewModel viewModel = (ReporteesViewModel) reporteesDashboardViewModel$delegate.getValue();
        // Load the reportees only once and reuse the cached LiveData afterwards
        if (viewModel.reporteesLiveData == null) {
            // The start date is used only on the first load, so later views served by the same
            // view model keep data queried from that first month's start.
            viewModel.reporteesLiveData = viewModel.managerRepo.getReportingEmployeesById(startDate);
        }
        LiveData reportees = viewModel.reporteesLiveData;
        if (reportees != null) {
            // The observer is bound to the view lifecycle, so it is dropped when the view is
            // destroyed, and a recreated view registers a new one on the cached LiveData.
            reportees.observe(getViewLifecycleOwner(), new ReporteesObserver<>(this, view));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        if (activity instanceof HomeActivity) {
            // Any other host leaves activityInstance unassigned.
            activityInstance = (HomeActivity) activity;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_home_menu, menu);

        // Setting optional icons visible is a restricted AppCompat API, hence the lint
        // suppression; it shows icons for overflow items.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reportees_dashboard, container, false);
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // Injection runs before super, and super calls onAttach(Activity) for an activity host, so
        // the factory and host are both set before the view model is needed.
        AppUtils.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
    }
}
