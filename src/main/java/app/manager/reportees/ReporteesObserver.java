/*
 * Observer that fills the dashboard's reportees list once the fetch result arrives. Every result
 * first hides the host activity's progress indicator. Only a success then sets up
 * rv_reportees_list with a divider, a ReporteesDashboardAdapter over the returned list, a vertical
 * linear layout and a fall-down item animation. Other results leave the list as it was.
 */
package app.manager.reportees;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;
import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.velrivex.samaya.ui.manager.reportees.ReporteesDashboardFragment;

import in.velrivex.samaya.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReporteesObserver<T> implements Observer {

  public final ReporteesDashboardFragment fragment;

  public final View rootView;

  public ReporteesObserver(ReporteesDashboardFragment fragment, View rootView) {
    this.fragment = fragment;
    this.rootView = rootView;
  }

  @Override
  public void onChanged(Object value) {
    ApiResult<?> result = (ApiResult<?>) value;

    BaseLocationActivity activity = fragment.activityInstance;
    // The fragment's activity reference must be set before any result arrives; otherwise this
    // throws the Kotlin uninitialized-property error.
    if (activity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("activityInstance");
      throw null;
    }
    // Runs before the result type is checked, so a failed fetch clears the progress indicator too.
    activity.hideProgress();

    if (result instanceof ApiResult.Success) {

      List<ReportingEmployees> reportees = (List<ReportingEmployees>) ((ApiResult.Success) result).getData();
      RecyclerView recyclerList = rootView.findViewById(R.id.rv_reportees_list);

      LinearLayoutManager layoutManager = new LinearLayoutManager((fragment.getActivity()));
      RecyclerView listRoot = rootView.findViewById(R.id.rv_reportees_list);
      Intrinsics.checkExpressionValueIsNotNull(listRoot, "view.rv_reportees_list");
      Context context = listRoot.getContext();
      recyclerList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
      Intrinsics.checkExpressionValueIsNotNull(recyclerList, "recyclerList");
      // Null data leaves the list with no adapter, so it shows nothing rather than failing.
      recyclerList.setAdapter(reportees != null ? new ReporteesDashboardAdapter(reportees) : null);

      recyclerList.setLayoutManager(layoutManager);

      LayoutAnimationController animation = AnimationUtils
          .loadLayoutAnimation(fragment.getContext(), R.anim.layout_rv_item_falldown);
      recyclerList.setLayoutAnimation(animation);

    }
  }
}
