/*
 * Draws the dashboard's hours-worked line chart for the seven days ending at startDate. On Success
 * it builds the seven dates oldest first and pairs each ProcessDetail's local in-punch time with
 * its formatted working hours. For each date it plots the hours of the first detail whose in-punch
 * text contains that date, or 0 when none does. The same day-of-month label list feeds both
 * LabelAxisFormatter and ChartMarkerView, so x index i is labelled dayLabels[i]. A non-Success
 * result goes to handleResource, and exceptions leave unchecked through sneakyThrow.
 */
package app.dashboard;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import app.databinding.ViewIds;
import app.helpers.DateUtils;
import app.network.auth.ApiResult;
import app.ui.chart.ChartMarkerView;

import com.github.mikephil.charting.charts.LineChart;
import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.data.model.HourlyWorkedResponse;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import in.velrivex.samaya.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HourlyChartObserver implements Observer {
    public final DashboardFragment fragment;
    /**
     * Expected in yyyy-MM-dd form; it is the newest day on the chart.
     */
    public final String startDate;

    public HourlyChartObserver(DashboardFragment dashboardFragment, String startDate) {
        this.fragment = dashboardFragment;
        this.startDate = startDate;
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
            HourlyWorkedResponse hourlyWorkedResponse = (HourlyWorkedResponse) ((ApiResult.Success) result).data;
            DashboardFragment dashboardFragment = this.fragment;
            String startDate = this.startDate;
            if (dashboardFragment != null) {
                // A null list throws NullPointerException at size() below.
                List<ProcessDetail> processDetails = hourlyWorkedResponse.getProcessDetails();
                if (startDate != null) {
                    // The start date and the six days before it, oldest first
                    ArrayList weekDates = new ArrayList();
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
                    Date start = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
                    Intrinsics.checkExpressionValueIsNotNull(start, "dateFormat.parse(stringDate)");
                    calendar.setTime(start);
                    Date startDay = calendar.getTime();
                    Intrinsics.checkExpressionValueIsNotNull(startDay, "calendar.time");
                    // Formatting the parsed start date back to text gives the window's newest
                    // entry in the same yyyy-MM-dd form that the in-punch times are later searched
                    // for.
                    String startDayString = new SimpleDateFormat("yyyy-MM-dd").format(startDay);
                    Intrinsics.checkExpressionValueIsNotNull(startDayString, "dateFormat.format(date)");
                    weekDates.add(startDayString);
                    // Runs six times (offsets 0 down to -5), so together with the start date the
                    // list holds seven dates. add(DAY_OF_MONTH, -1) steps back one day, rolling
                    // across month and year ends.
                    for (int dayOffset = 0; dayOffset >= -5; dayOffset--) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        Date previousDay = calendar.getTime();
                        Intrinsics.checkExpressionValueIsNotNull(previousDay, "calendar.time");
                        String previousDayString = new SimpleDateFormat("yyyy-MM-dd").format(previousDay);
                        Intrinsics.checkExpressionValueIsNotNull(previousDayString, "dateFormat.format(date)");
                        weekDates.add(previousDayString);
                    }
                    // Reversing puts the oldest day first. For example, with startDate on day 3 of
                    // a month that follows a 30-day month, the list gives labels 27, 28, 29, 30,
                    // 1, 2, 3.
                    Collections.reverse(weekDates);
                    int detailCount = processDetails.size();
                    ArrayList punchHours = new ArrayList(detailCount);
                    for (ProcessDetail processDetail : processDetails) {
                        // The second value is whatever DateUtils.formatHourMinute returns for the
                        // policy hours. It must parse with Float.parseFloat below, or a
                        // NumberFormatException ends the update.
                        punchHours.add(new Pair(processDetail.getLocalInPunchTime(), DateUtils.formatHourMinute(processDetail.getWhBasedOnWHPolicy())));
                    }
                    ArrayList<Integer> dayLabels = new ArrayList<>();
                    ArrayList entries = new ArrayList();
                    Iterator dateIterator = weekDates.iterator();
                    // index is the x position of the current date, from 0 for the oldest day
                    // through 6 for startDate.
                    int index = 0;
                    boolean missing = true;
                    while (dateIterator.hasNext()) {
                        String dateAsString = (String) dateIterator.next();
                        if (dateAsString != null) {
                            Calendar dayCalendar = Calendar.getInstance();
                            Intrinsics.checkExpressionValueIsNotNull(dayCalendar, "calendar");
                            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(dateAsString);
                            Intrinsics.checkExpressionValueIsNotNull(day, "dateFormat.parse(stringDate)");
                            dayCalendar.setTime(day);
                            // Labels are added in the same order as entries, one per date, so each
                            // entry's x index selects its own label.
                            dayLabels.add(Integer.valueOf(dayCalendar.get(Calendar.DAY_OF_MONTH)));
                            Iterator punchHourIterator = punchHours.iterator();
                            while (true) {
                                if (!punchHourIterator.hasNext()) {
                                    break;
                                }
                                Pair pair = (Pair) punchHourIterator.next();
                                CharSequence inPunchTime = (CharSequence) pair.getFirst();
                                // This is a substring test: any in-punch time whose text contains
                                // the yyyy-MM-dd date matches, and the first match wins. When
                                // nothing matches, for example on the fifth date, the entry
                                // becomes (4, 0).
                                if (inPunchTime != null && inPunchTime.toString().contains(dateAsString)) {
                                    entries.add(new Entry((float) index, Float.parseFloat((String) pair.getSecond())));
                                    missing = false;
                                    break;
                                } else {
                                    missing = true;
                                }
                            }
                            if (missing) {
                                entries.add(new Entry((float) index, 0.0f));
                            }
                            index++;
                            // missing is reset for the next date. The inner loop also sets it true
                            // on every non-matching pair, so only a break on a match leaves it
                            // false.
                            missing = true;
                        } else {
                            Intrinsics.checkParameterIsNotNull(dateAsString, "dateAsString");
                            throw null;
                        }
                    }
                    LineChart lineChart = (LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked);
                    Intrinsics.checkExpressionValueIsNotNull(lineChart, "lc_hours_worked");
                    // LabelAxisFormatter turns each point's x index into its day-of-month label
                    // from dayLabels. The same list also goes to ChartMarkerView below.
                    lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(dayLabels));
                    // The circle colour is blue. The fill colour is first set to blue and then
                    // replaced by md_blue_400, so the resource colour is the one drawn.
                    LineDataSet dataSet = new LineDataSet(entries, "Hours worked");
                    dataSet.setDrawCircleHole(false);
                    dataSet.setCircleColor(Color.BLUE);
                    dataSet.disableDashedLine();
                    dataSet.setCircleRadius(3.0f);
                    dataSet.setLineWidth(2.0f);
                    dataSet.setFillColor(Color.BLUE);
                    dataSet.setDrawFilled(true);
                    // CUBIC_BEZIER smooths the line between the seven points, and setDrawFilled
                    // fills the area under it.
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setFillColor(dashboardFragment.getResources().getColor(R.color.md_blue_400));
                    LineData lineData = new LineData(dataSet);
                    LineChart dataChart = (LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked);
                    Intrinsics.checkExpressionValueIsNotNull(dataChart, "lc_hours_worked");
                    // setData replaces whatever the chart showed before, so each Success redraws
                    // it from scratch.
                    dataChart.setData(lineData);
                    LineChart markerChart = (LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked);
                    Intrinsics.checkExpressionValueIsNotNull(markerChart, "lc_hours_worked");
                    HomeActivity homeActivity = dashboardFragment.activityInstance;
                    // The marker needs the HomeActivity. If activityInstance is unset, the
                    // property check throws, and the chart gets neither a marker nor an animation.
                    // Otherwise animateX(2000) reveals the line from left to right over 2000
                    // milliseconds.
                    if (homeActivity != null) {
                        markerChart.setMarker(new ChartMarkerView(homeActivity, R.layout.hours_worked_marker_view, dayLabels));
                        ((LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked)).animateX(2000);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityInstance");
                    throw null;
                }
                // A null startDate throws through Intrinsics and is reported as startDate.
                Intrinsics.checkParameterIsNotNull(startDate, "startDate");
                throw null;
            } else {
                throw null;
            }
        } catch (Throwable thrown) {
            // Any throwable from the block is rethrown as it is, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast is erased, so nothing is wrapped. The return type only allows the
        // throw sneakyThrow(...) form at the call site.
        throw (E) thrown;
    }
}
