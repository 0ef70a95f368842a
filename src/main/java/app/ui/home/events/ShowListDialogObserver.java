/*
 * On a successful load of a list, hides the progress indicator and opens a ReporteeSelectionDialog
 * with tag DIALOG on the child fragment manager. The dialog receives the list, the fragment's
 * Picasso instance, false, the current date and the fragment as listener. A success with null data
 * only hides progress, and every other result goes to handleResource with true.
 */
package app.ui.home.events;

import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;
import app.manager.reportees.ReporteeSelectionDialog;

import com.velrivex.samaya.ui.home.HomeFragment;

import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ShowListDialogObserver implements Observer {
    public final HomeFragment fragment;

    public ShowListDialogObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof ApiResult.Success) {
            this.fragment.getActivityInstance().hideProgress();
            List data = (List) ((ApiResult.Success) result).data;
            if (data != null) {
                Picasso picasso = this.fragment.picasso;
                // picasso must be set before a success arrives, or this throws
                // UninitializedPropertyAccessException.
                if (picasso == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("picasso");
                    throw null;
                }
                Date date = new Date();
                HomeFragment listener = this.fragment;
                // Each successful emission shows another dialog; the shared tag does not replace
                // one already shown.
                new ReporteeSelectionDialog(data, picasso, false, date, listener).show(this.fragment.getChildFragmentManager(), "DIALOG");
            }
        } else {
            BaseLocationActivity activityInstance = this.fragment.getActivityInstance();
            Intrinsics.checkExpressionValueIsNotNull(result, "it");
            activityInstance.handleResource(result, true);
        }
    }
}
