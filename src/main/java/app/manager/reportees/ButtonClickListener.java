/*
 * Handles the three buttons of ReporteeSelectionDialog. Each button gets its own instance: action
 * picks the behaviour and target holds the dialog. Action 0 closes the sheet and reports a self
 * choice through onSingleChosen. Action 1 gathers the rows flagged selected and hands them to
 * onReporteesChosen. Action 2 only closes the sheet.
 */
package app.manager.reportees;

import android.view.View;
import android.widget.Toast;

import com.velrivex.samaya.data.db.manager.ReportingEmployees;

import in.velrivex.samaya.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {

  // 0: choose oneself, 1: confirm the selected reportees, 2: cancel
  public final int action;
  /**
   * Cast to ReporteeSelectionDialog on every click, so it must be one or the click fails with
   * ClassCastException.
   */
  public final Object target;

  public ButtonClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int index = this.action;
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          throw null;
        } else {
          ((ReporteeSelectionDialog) this.target).dismiss();
        }
      } else {
        ReporteeSelectionDialog dialogInstance = (ReporteeSelectionDialog) this.target;
        Iterable iterableInstance = dialogInstance.reportees;

        // Keeps only the entries whose selected flag is set, in list order; for three reportees
        // with only the second selected, the result holds that one entry.
        Collection destCollection = new ArrayList();
        for (Object element : iterableInstance) {
          if (((ReportingEmployees) element).isSelected()) {
            destCollection.add(element);
          }
        }
        List<ReportingEmployees> selectedList = (List) destCollection;
        // With nothing selected the sheet stays open, a short error toast is shown and no callback
        // runs.
        if (selectedList.isEmpty()) {
          Toast.makeText(dialogInstance.getContext(), dialogInstance.getString(R.string.error_emp_select), Toast.LENGTH_SHORT)
              .show();
        } else {
          dialogInstance.dismiss();
          dialogInstance.onDoneClickListener.onReporteesChosen(selectedList);
        }
      }
    } else {
      ReporteeSelectionDialog dialogInstance = (ReporteeSelectionDialog) this.target;
      dialogInstance.dismiss();
      // A null employee id with an empty name and image marks the choice as the user themselves.
      dialogInstance.onDoneClickListener.onSingleChosen(dialogInstance.date, null,
          "", "");
    }
  }
}
