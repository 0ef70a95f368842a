/*
 * Colours the dashboard calendar from a loaded month of process details. A non-Success result goes
 * to the activity's handleResource. On Success the progress indicator is hidden, and for each
 * ProcessDetail the processingDate is parsed as yyyy-MM-dd, the attendance status code picks a
 * colour, and that day's circle image in the RobotoCalendarView is made visible and tinted. Any
 * exception on this path, including the checked ParseException, is rethrown unchecked through
 * sneakyThrow, so one bad record stops the loop and leaves the days already tinted as they are.
 */
package app.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.databinding.ViewIds;
import app.network.auth.ApiResult;

import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.ui.home.calendarView.RobotoCalendarView;
import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;

import in.velrivex.samaya.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarObserver implements Observer {
    public final DashboardFragment fragment;

    public CalendarObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onChanged(Object obj) {
        try {
            ApiResult result = (ApiResult) obj;
            if (!(result instanceof ApiResult.Success)) {
                this.fragment.getActivityInstance().handleResource(result, true);
                return;
            }
            this.fragment.getActivityInstance().hideProgress();
            List<ProcessDetail> list = (List) ((ApiResult.Success) result).data;
            // A null list tints nothing; only the progress indicator is hidden.
            if (list != null) {
                for (ProcessDetail processDetail : list) {
                    String processingDate = processDetail.getProcessingDate();
                    if (processingDate != null) {
                        // A new SimpleDateFormat is made per record, using the default locale and
                        // time zone and parsing leniently, so a day outside the month rolls over
                        // instead of failing. Text that does not start with the pattern throws
                        // ParseException.
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(processingDate);
                        Intrinsics.checkExpressionValueIsNotNull(date, "dateFormat.parse(stringDate)");
                        // The calendar view is looked up again for every record. A null view ends
                        // in throw null, which raises NullPointerException.
                        RobotoCalendarView robotoCalendarView = (RobotoCalendarView) this.fragment.findCachedViewById(ViewIds.calendarView);
                        DashboardFragment dashboardFragment = this.fragment;
                        String attendanceStatusCode = processDetail.getAttendanceStatusCode();
                        if (dashboardFragment != null) {
                            // Circle colour for the day's attendance status code
                            int colorRes = R.color.roboto_status_absent;
                            // The switch runs on hashCode and then confirms with equals, so a code
                            // that shares a hash but not the text keeps the default. Matching is
                            // case-sensitive. H and WO give the holiday colour; M, P, HP, OD, WFH
                            // and WOP give the present colour; MS and Ms give yellow; anything
                            // else, for example "ms" or "A", stays absent. A null code throws
                            // NullPointerException here.
                            switch (attendanceStatusCode.hashCode()) {
                                case 72:
                                    if (attendanceStatusCode.equals("H")) {
                                        colorRes = R.color.roboto_status_holiday;
                                        break;
                                    }
                                    break;
                                case 77:
                                    if (attendanceStatusCode.equals("M")) {
                                        colorRes = R.color.roboto_status_present;
                                        break;
                                    }
                                    break;
                                case 80:
                                    if (attendanceStatusCode.equals("P")) {
                                        colorRes = R.color.roboto_status_present;
                                        break;
                                    }
                                    break;
                                case 2312:
                                    if (attendanceStatusCode.equals("HP")) {
                                        colorRes = R.color.roboto_status_present;
                                        break;
                                    }
                                    break;
                                case 2470:
                                    if (attendanceStatusCode.equals("MS")) {
                                        colorRes = R.color.md_yellow_500;
                                        break;
                                    }
                                    break;
                                case 2502:
                                    if (attendanceStatusCode.equals("Ms")) {
                                        colorRes = R.color.md_yellow_500;
                                        break;
                                    }
                                    break;
                                case 2517:
                                    if (attendanceStatusCode.equals("OD")) {
                                        colorRes = R.color.roboto_status_present;
                                        break;
                                    }
                                    break;
                                case 2776:
                                    if (attendanceStatusCode.equals("WO")) {
                                        colorRes = R.color.roboto_status_holiday;
                                        break;
                                    }
                                    break;
                                default:
                                    // The three-letter codes are checked in a second switch that
                                    // is reached only from default, that is, when the hash matches
                                    // none of the outer cases.
                                    switch (attendanceStatusCode.hashCode()) {
                                        case 85849:
                                            if (!attendanceStatusCode.equals("WFH")) {
                                                break;
                                            } else {
                                                colorRes = R.color.roboto_status_present;
                                                break;
                                            }
                                        case 86136:
                                            if (!attendanceStatusCode.equals("WOP")) {
                                                break;
                                            } else {
                                                colorRes = R.color.roboto_status_present;
                                                break;
                                            }
                                    }
                            }
                            if (robotoCalendarView != null) {
                                // A fresh Calendar is set to the parsed day so that getViewByDate
                                // resolves the cell for that day.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // Looks up this day's view by the string
                                // "dayOfTheMonthCircleImage1". The result is cast to ImageView and
                                // made visible before tinting.
                                ImageView imageView = (ImageView) robotoCalendarView.getViewByDate("dayOfTheMonthCircleImage1", calendar);
                                imageView.setVisibility(View.VISIBLE);
                                // The tint colour is resolved from the chosen resource against the
                                // calendar view's context and applied to the image's current
                                // drawable.
                                DrawableCompat.setTint(imageView.getDrawable(), ContextCompat.getColor(robotoCalendarView.getContext(), colorRes));
                            } else {
                                throw null;
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        // A null processingDate throws through Intrinsics and is reported as
                        // stringDate.
                        Intrinsics.checkParameterIsNotNull(processingDate, "stringDate");
                        throw null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Runtime exceptions pass through unchanged, and checked ones leave without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so any Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
