/*
 * Opens the daily punch dialog for one date once that day's process detail has loaded. On Success
 * the progress indicator is hidden, and only while DailyPunchFragment.Companion.isDismissed() is
 * false a DailyPunchFragment is built and shown, with the account number, the date and the
 * detail's fields as arguments. The flag is then set true, so later emissions show no second
 * dialog until it is reset. A Failure hides the progress indicator and toasts no_details, and
 * other results change nothing.
 */
package app.dashboard;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.attendance.daily.DailyPunchFragment;
import app.network.auth.ApiResult;

import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetailObserver implements Observer {
    public final DashboardFragment fragment;
    /**
     * The day the dialog is for; it is formatted as yyyy-MM-dd for the CURRENT_DATE argument.
     */
    public final Date date;

    public ProcessDetailObserver(DashboardFragment dashboardFragment, Date date) {
        this.fragment = dashboardFragment;
        this.date = date;
    }

    @Override
    public void onChanged(Object obj) {
        ApiResult result = (ApiResult) obj;
        if (result instanceof ApiResult.Success) {
            this.fragment.getActivityInstance().hideProgress();
            ProcessDetail processDetail = (ProcessDetail) ((ApiResult.Success) result).data;
            DashboardFragment dashboardFragment = this.fragment;
            Date date = this.date;
            if (dashboardFragment != null) {
                if (DailyPunchFragment.Companion == null) {
                    throw null;
                } else if (!DailyPunchFragment.Companion.isDismissed()) {
                    if (date != null) {
                        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        Intrinsics.checkExpressionValueIsNotNull(currentDate, "dateFormat.format(date)");
                        DailyPunchFragment.Companion companion = DailyPunchFragment.Companion;
                        String accountNo = dashboardFragment.selectedAccountNo;
                        // selectedAccountNo must be set on the fragment; otherwise
                        // UninitializedPropertyAccessException is thrown and no dialog opens.
                        if (accountNo != null) {
                            String localOutPunchTime = null;
                            // A null detail is allowed: the status code, in and out punch times
                            // and work hours are then all passed as null.
                            String attendanceStatusCode = processDetail != null ? processDetail.getAttendanceStatusCode() : null;
                            String whBasedOnWHPolicy = processDetail != null ? processDetail.getWhBasedOnWHPolicy() : null;
                            String localInPunchTime = processDetail != null ? processDetail.getLocalInPunchTime() : null;
                            if (processDetail != null) {
                                localOutPunchTime = processDetail.getLocalOutPunchTime();
                            }
                            if (companion != null) {
                                // The arguments are attached before show(), while the fragment is
                                // not yet added to a manager.
                                Bundle bundle = new Bundle();
                                bundle.putString("ACCOUNT_NO", accountNo);
                                bundle.putString("CURRENT_DATE", currentDate);
                                bundle.putString("ATTENDANCE_STATUS_CODE", attendanceStatusCode);
                                bundle.putString("LOCAL_IN_PUNCH_TIME", localInPunchTime);
                                bundle.putString("LOCAL_OUT_PUNCH_TIME", localOutPunchTime);
                                bundle.putString("WORK_HOUR", whBasedOnWHPolicy);
                                DailyPunchFragment dailyPunchFragment = new DailyPunchFragment();
                                dailyPunchFragment.setArguments(bundle);
                                dailyPunchFragment.show(dashboardFragment.getChildFragmentManager(), "DailyRawFrag");
                                // The flag is set only after show() is called, so an exception
                                // while building the dialog leaves it false.
                                DailyPunchFragment.Companion.setDismissed(true);
                                return;
                            }
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("selectedAccountNo");
                        throw null;
                    }
                    // A null date throws through Intrinsics before any dialog is built.
                    Intrinsics.checkParameterIsNotNull(date, "date");
                    throw null;
                }
            } else {
                throw null;
            }
        } else if (result instanceof ApiResult.Failure) {
            this.fragment.getActivityInstance().hideProgress();
            HomeActivity activityInstance = this.fragment.getActivityInstance();
            String text = this.fragment.getString(R.string.no_details);
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.no_details)");
            // The toast uses Toast.LENGTH_SHORT. A Failure never opens the dialog or touches the
            // flag.
            AppUtils.showToast(activityInstance, text, Toast.LENGTH_SHORT);
        }
    }
}
