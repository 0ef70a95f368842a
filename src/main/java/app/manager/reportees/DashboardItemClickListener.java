/*
 * Click handler for a dashboard row that looks up the account number, name and profile picture of
 * the reportee at its bound position.
 */
package app.manager.reportees;

import android.view.View;

public final class DashboardItemClickListener implements View.OnClickListener {

  public final ReporteesDashboardAdapter adapter;
  public final int position;

  public DashboardItemClickListener(ReporteesDashboardAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    this.adapter.reportees.get(this.position).getAccountNo();
    this.adapter.reportees.get(this.position).getName();
    this.adapter.reportees.get(this.position).getProfilePic();
  }
}
