/*
 * Turns the result of loading reportees into the reportee picker dialog on the dashboard. Anything
 * other than a Success is passed to the activity's handleResource with true. A Success hides the
 * progress indicator and, when the list is non-null, opens the dialog from the fragment's child
 * fragment manager under the tag "DIALOG".
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import app.manager.reportees.ReporteeSelectionDialog;
import app.network.auth.ApiResult;

import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;

import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens ReporteeSelectionDialog from a loaded reportee list, passing the fragment's picasso,
 * selected month and this selfSelection mode.
 */
public final class AttendanceDialogObserver implements Observer {

    public final DashboardFragment fragment;
    public final boolean selfSelection;

    public AttendanceDialogObserver(DashboardFragment dashboardFragment, boolean selfSelection) {
        this.fragment = dashboardFragment;
        this.selfSelection = selfSelection;
    }

    @Override
    public void onChanged(Object obj) {
        ApiResult result = (ApiResult) obj;
        if (!(result instanceof ApiResult.Success)) {
            this.fragment.getActivityInstance().handleResource(result, true);
            return;
        }
        this.fragment.getActivityInstance().hideProgress();
        List list = (List) ((ApiResult.Success) result).data;
        // A null list hides the progress indicator but opens no dialog.
        if (list != null) {
            Picasso picasso = this.fragment.picasso;
            // picasso and selectedMonth must be set on the fragment first. A missing one throws
            // UninitializedPropertyAccessException naming the property, and selectedMonth is
            // reported as currentCalendarDate.
            if (picasso == null) {
                Intrinsics.throwUninitializedPropertyAccessException("picasso");
                throw null;
            }
            boolean selfSelection = this.selfSelection;
            Date date = this.fragment.selectedMonth;
            if (date == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentCalendarDate");
                throw null;
            }
            new ReporteeSelectionDialog(list, picasso, selfSelection, date, this.fragment).show(this.fragment.getChildFragmentManager(), "DIALOG");
        }
    }
}
