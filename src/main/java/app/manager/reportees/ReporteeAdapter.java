/*
 * Shows the reportees of a shared list as selectable cards in a RecyclerView. Binding fills each
 * card from its list entry and attaches a ReporteeClickListener for that position. The click
 * toggles the entry's selected flag and reports it to the OnItemSelectedListener carried by the
 * view holder. The list is stored as given, so selection flags set here are seen by anything else
 * holding it, such as ReporteeSelectionDialog.
 */
package app.manager.reportees;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.velrivex.samaya.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReporteeAdapter extends RecyclerView.Adapter {

  public final List<ReportingEmployees> reportees;
  public final Picasso picasso;
  public final ReporteeAdapter.OnItemSelectedListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ReporteeViewHolder holderInstance = (ReporteeViewHolder) holder;

    Intrinsics.checkParameterIsNotNull(holderInstance, "holder");

    holderInstance.nameView.setText(reportees.get(position).getName());
    holderInstance.employeeIdView.setText(reportees.get(position).getEmployeeId());
    // Picasso loads the profile picture and shows the default reportee icon both while loading and
    // when loading fails.
    picasso.load(reportees.get(position).getProfilePic())
        .placeholder(R.drawable.ic_reportees_default)
        .error(R.drawable.ic_reportees_default)
        .into(holderInstance.imageView, null);
    // Both colours are set on every bind because holders are reused for other rows; setting only
    // grey would let a recycled card keep a grey it no longer should.
    holderInstance.cardView.setBackgroundColor((reportees.get(position).isSelected())
        ? Color.GRAY
        : Color.WHITE);
    // A fresh listener captures this position and holder on every bind, replacing any listener
    // left from an earlier row.
    holderInstance.itemView.setOnClickListener(new ReporteeClickListener(this, position, holderInstance));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater;
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.reportees_list_item, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    // Every holder gets the adapter's listener; since the holder rejects null, an adapter built
    // with a null listener fails here rather than in its constructor.
    return new ReporteeAdapter.ReporteeViewHolder(view, listener);
  }

  @Override
  public int getItemCount() {
    return reportees.size();
  }

  /**
   * A null list or Picasso throws at once through the Kotlin null checks; the listener is not
   * checked here.
   */
  public ReporteeAdapter(List<ReportingEmployees> reporteesList, Picasso picasso, ReporteeAdapter.OnItemSelectedListener listener) {
    super();
    Intrinsics.checkParameterIsNotNull(reporteesList, "reporteesList");
    Intrinsics.checkParameterIsNotNull(picasso, "picasso");

    this.reportees = reporteesList;
    this.picasso = picasso;
    this.listener = listener;
  }

  /**
   * onItemSelectedListener interface.
   *
   */
  public interface OnItemSelectedListener {

    /**
     * Called with the row position and the selected flag as it stands after the toggle.
     */
    void onItemSelected(int position, boolean isSelected);
  }

  /**
   * ViewHolder for each reportee list item.
   *
   */
  public static final class ReporteeViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView employeeIdView;
    public final CircleImageView imageView;
    public final CardView cardView;
    public final OnItemSelectedListener listener;

    public ReporteeViewHolder(View view, OnItemSelectedListener onItemSelectedListener) {
      super(view);
      // Each lookup below throws if reportees_list_item lacks that id, so the layout must contain
      // all four views.
      Intrinsics.checkParameterIsNotNull(onItemSelectedListener, "onItemSelectedListener");

      TextView tv_name = view.findViewById(R.id.tv_reportees_name);
      Intrinsics.checkExpressionValueIsNotNull(tv_name, "v.tv_reportees_name");
      this.nameView = tv_name;
      TextView tv_employee_id = view.findViewById(R.id.tv_reportees_employee_id);
      Intrinsics.checkExpressionValueIsNotNull(tv_employee_id, "v.tv_reportees_employee_id");
      this.employeeIdView = tv_employee_id;
      CircleImageView iv_image = view.findViewById(R.id.tv_reportees_image);
      Intrinsics.checkExpressionValueIsNotNull(iv_image, "v.tv_reportees_image");
      this.imageView = iv_image;
      CardView container = view.findViewById(R.id.container);
      Intrinsics.checkExpressionValueIsNotNull(container, "v.container");
      this.cardView = container;
      this.listener = onItemSelectedListener;
    }
  }
}
