/*
 * Shows reportees on the dashboard as a RecyclerView of name-only rows, each with a
 * DashboardItemClickListener bound to its position. The list is kept as given and indexed by
 * position both when binding and when clicking.
 */
package app.manager.reportees;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.samaya.data.db.manager.ReportingEmployees;

import de.hdodenhof.circleimageview.CircleImageView;

import in.velrivex.samaya.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the dashboard for reportees list.
 *
 */
public final class ReporteesDashboardAdapter extends RecyclerView.Adapter {

  public final List<ReportingEmployees> reportees;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DashboardViewHolder holderInstance = (DashboardViewHolder) holder;
    Intrinsics.checkParameterIsNotNull(holderInstance, "holder");

    holderInstance.nameView.setText(reportees.get(position).getName());
    // A new listener is set on every bind so a recycled row carries its current position, not its
    // old one.
    holderInstance.itemView
        .setOnClickListener(new DashboardItemClickListener(this, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.reportees_dashboard_item, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    return new DashboardViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return reportees.size();
  }

  /**
   * Not null-checked; a null list fails at the first getItemCount call.
   */
  public ReporteesDashboardAdapter(List<ReportingEmployees> reportees) {
    this.reportees = reportees;
  }

  /**
   * ViewHolder for the dashboard RecyclerView.
   *
   */
  public static final class DashboardViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public DashboardViewHolder(View view) {
      super(view);
      // Both lookups throw if reportees_dashboard_item lacks the id; the image view only has to
      // exist, and nothing is bound to it.
      TextView nameTextView = view.findViewById(R.id.tv_reportee_name);
      Intrinsics.checkExpressionValueIsNotNull(nameTextView, "view.tv_reportee_name");
      this.nameView = nameTextView;
      CircleImageView iv_image = view.findViewById(R.id.iv_reportees_image);
      Intrinsics.checkExpressionValueIsNotNull(iv_image, "view.iv_reportees_image");
    }
  }
}
