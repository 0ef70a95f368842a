/*
 * Bottom sheet that lists reportees and returns the user's choice through OnDoneClickListener, in
 * one of two modes chosen by selfSelection. In self mode the done chip reads "myself" and picks
 * the user, cancel is hidden, and tapping a row picks that reportee at once; either way the sheet
 * closes. Otherwise row taps toggle a selected flag on the shared list, done hands back all
 * flagged rows and cancel just closes. Button clicks go through ButtonClickListener, and row taps
 * arrive in onItemSelected from ReporteeAdapter.
 */
package app.manager.reportees;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.squareup.picasso.Picasso;
import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Silences lint's ValidFragment check, which flags a fragment constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public final class ReporteeSelectionDialog extends BottomSheetDialogFragment implements ReporteeAdapter.OnItemSelectedListener {

  /**
   * Passed back unchanged in every onSingleChosen call, from this class and from
   * ButtonClickListener.
   */
  public Date date;
  public boolean selfSelection;
  /**
   * Shared with ReporteeAdapter, which flips selected flags on these same entries;
   * ButtonClickListener reads them back.
   */
  public List<ReportingEmployees> reportees;
  public Picasso picasso;
  public final OnDoneClickListener onDoneClickListener;

  public ReporteeSelectionDialog(List<ReportingEmployees> reportees, Picasso picasso,
      boolean selfSelection, Date date,
      OnDoneClickListener onDoneClickListener) {

    Intrinsics.checkParameterIsNotNull(onDoneClickListener, "onDoneClickListener");
    this.onDoneClickListener = onDoneClickListener;
    this.reportees = reportees;
    this.picasso = picasso;
    this.selfSelection = selfSelection;
    this.date = date;

  }

  /**
   * Used by the system when it recreates the sheet, as after a rotation. The state above is not
   * kept, so onCreateView closes the sheet again.
   */
  public ReporteeSelectionDialog() {
    this.onDoneClickListener = null;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Builds the sheet with this fragment's theme.
    return new BottomSheetDialog(getContext(), getTheme());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // Null after the system rebuilt the sheet through the empty constructor, or if null was passed
    // in; with nothing to show, the sheet closes and returns no view.
    if (reportees == null) {
      dismiss();
      return null;
    }

    View view = inflater.inflate(R.layout.manager_reportees_fragment, container, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");

    RecyclerView recyclerList = view.findViewById(R.id.rv_reportees_list);

    LinearLayoutManager layoutManager = new LinearLayoutManager((getActivity()));
    RecyclerView listRoot = view.findViewById(R.id.rv_reportees_list);
    Intrinsics.checkExpressionValueIsNotNull(listRoot, "view.rv_reportees_list");
    Context context = listRoot.getContext();
    recyclerList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    Intrinsics.checkExpressionValueIsNotNull(recyclerList, "recyclerList");
    // The dialog itself is the adapter's listener, so row taps land in onItemSelected.
    ReporteeAdapter reporteeAdapter = new ReporteeAdapter(reportees, picasso, this);
    recyclerList.setAdapter(reporteeAdapter);

    recyclerList.setLayoutManager(layoutManager);

    LayoutAnimationController animation = AnimationUtils
        .loadLayoutAnimation(getContext(), R.anim.layout_rv_item_falldown);
    recyclerList.setLayoutAnimation(animation);

    // Self mode turns the done chip into a myself button and hides cancel, so the user picks
    // either themselves with the chip or a reportee with a row tap.
    if (selfSelection) {
      Chip btDone = view.findViewById(R.id.bt_done);
      Intrinsics.checkExpressionValueIsNotNull(btDone, "view.bt_done");
      btDone.setText(getString(R.string.myself));
      TextView tvSwitchTo = view.findViewById(R.id.tv_switch_to);
      Intrinsics.checkExpressionValueIsNotNull(tvSwitchTo, "view.tv_switch_to");
      AppUtils.show(tvSwitchTo);

      btDone.setOnClickListener(new ButtonClickListener(0, this));

      Chip btCancel = view.findViewById(R.id.bt_cancel);
      Intrinsics.checkExpressionValueIsNotNull(btCancel, "view.bt_cancel");
      AppUtils.hide(btCancel);
    } else {
      // Actions 1 and 2 make done collect the flagged rows and cancel close the sheet; see
      // ButtonClickListener.
      view.findViewById(R.id.bt_done).setOnClickListener(new ButtonClickListener(1, this));
      view.findViewById(R.id.bt_cancel).setOnClickListener(new ButtonClickListener(2, this));
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onItemSelected(int position, boolean isSelected) {
    // In self mode a tap is a final pick: the sheet closes and the reportee's account number, as
    // text, is sent with the name and picture, and the flag passed in is not used.
    if (selfSelection) {
      dismiss();
      onDoneClickListener.onSingleChosen(date, String
          .valueOf(reportees.get(position).getAccountNo()), reportees.get(position).getName(),
          reportees.get(position).getProfilePic());
    } else {
      // Records the flag on the shared list, which ButtonClickListener action 1 filters on.
      reportees.get(position).setSelected(isSelected);
    }
  }

  /**
   * Listener notified when the reportee selection is done.
   *
   */
  public interface OnDoneClickListener {

    /**
     * Receives only the entries flagged selected, and never an empty list, since an empty pick
     * keeps the sheet open.
     */
    public void onReporteesChosen(List<ReportingEmployees> reportees);

    /**
     * employeeId is null when the user picked themselves.
     */
    public void onSingleChosen(Date date, String employeeId, String name, String imgUrl);
  }
}
