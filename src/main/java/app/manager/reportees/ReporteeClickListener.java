/*
 * Click handler for one reportee card. It flips the selected flag of the list entry at its
 * position, repaints the card grey when selected or white when not, then passes the new flag to
 * the holder's listener. For an unselected row, one tap gives a grey card and
 * onItemSelected(position, true).
 */
package app.manager.reportees;

import android.graphics.Color;
import android.view.View;

public final class ReporteeClickListener implements View.OnClickListener {

  public final ReporteeAdapter adapter;
  public final int position;
  public final ReporteeAdapter.ReporteeViewHolder holder;

  public ReporteeClickListener(ReporteeAdapter adapter, int position, ReporteeAdapter.ReporteeViewHolder viewHolder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = viewHolder;
  }

  @Override
  public final void onClick(View it) {
    adapter.reportees.get(this.position).setSelected(
        !adapter.reportees.get(this.position).isSelected());
    this.holder.cardView.setBackgroundColor((adapter.reportees
        .get(this.position).isSelected()) ? Color.GRAY : Color.WHITE);
    (this.holder.listener)
        .onItemSelected(this.position, adapter.reportees.get(this.position).isSelected());
  }
}
