package app.dashboard;

import android.animation.ObjectAnimator;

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

/**
 * Plots hours worked for startDate and the six days before it on lc_hours_worked, one point per
 * day.
 */
public final class HourlyChartObserver implements Observer {
    public final DashboardFragment fragment;
    public final String startDate;

    public HourlyChartObserver(DashboardFragment dashboardFragment, String str) {
        this.fragment = dashboardFragment;
        this.startDate = str;
    }

    @Override
    public void onChanged(Object obj) {
        try {
            ApiResult result = (ApiResult) obj;
            // Non-Success results go to handleResource. Only a Success hides progress here.
            if (!(result instanceof ApiResult.Success)) {
                this.fragment.getActivityInstance().handleResource(result, true);
                return;
            }
            this.fragment.getActivityInstance().hideProgress();
            HourlyWorkedResponse hourlyWorkedResponse = (HourlyWorkedResponse) ((ApiResult.Success) result).data;
            DashboardFragment dashboardFragment = this.fragment;
            String str = this.startDate;
            if (dashboardFragment != null) {
                // getProcessDetails() must be non-null; it is iterated below without a check.
                List<ProcessDetail> processDetails = hourlyWorkedResponse.getProcessDetails();
                if (str != null) {
                    // The start date and the six days before it, oldest first
                    ArrayList arrayList = new ArrayList();
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                    // startDate must parse as yyyy-MM-dd, or a ParseException ends the update.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                    Intrinsics.checkExpressionValueIsNotNull(parse, "dateFormat.parse(stringDate)");
                    instance.setTime(parse);
                    Date time = instance.getTime();
                    Intrinsics.checkExpressionValueIsNotNull(time, "calendar.time");
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(time);
                    Intrinsics.checkExpressionValueIsNotNull(format, "dateFormat.format(date)");
                    arrayList.add(format);
                    // Runs six times (offsets 0 down to -5), so together with the start date the
                    // list holds seven dates. add(5, -1) steps DAY_OF_MONTH back one day, rolling
                    // across month and year ends.
                    for (int dayOffset = 0; dayOffset >= -5; dayOffset--) {
                        instance.add(5, -1);
                        Date time2 = instance.getTime();
                        Intrinsics.checkExpressionValueIsNotNull(time2, "calendar.time");
                        String format2 = new SimpleDateFormat("yyyy-MM-dd").format(time2);
                        Intrinsics.checkExpressionValueIsNotNull(format2, "dateFormat.format(date)");
                        arrayList.add(format2);
                    }
                    // After reversing, index 0 is the oldest day and index 6 is startDate. That
                    // index becomes each point's x value.
                    Collections.reverse(arrayList);
                    Iterable<ProcessDetail> iterable = processDetails;
                    int q = processDetails.size();
                    ArrayList arrayList2 = new ArrayList(q);
                    for (ProcessDetail processDetail : iterable) {
                        arrayList2.add(new Pair(processDetail.getLocalInPunchTime(), DateUtils.formatHourMinute(processDetail.getWhBasedOnWHPolicy())));
                    }
                    ArrayList<Integer> arrayList3 = new ArrayList<>();
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    int index = 0;
                    boolean missing = true;
                    while (it.hasNext()) {
                        String str2 = (String) it.next();
                        if (str2 != null) {
                            Calendar instance2 = Calendar.getInstance();
                            Intrinsics.checkExpressionValueIsNotNull(instance2, "calendar");
                            Date parse2 = new SimpleDateFormat("yyyy-MM-dd").parse(str2);
                            Intrinsics.checkExpressionValueIsNotNull(parse2, "dateFormat.parse(stringDate)");
                            instance2.setTime(parse2);
                            // Labels keep only the day of month, so a week spanning a month end
                            // reads like 28, 29, 30, 1, 2, 3, 4.
                            arrayList3.add(Integer.valueOf(instance2.get(5)));
                            Iterator it2 = arrayList2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Pair pair = (Pair) it2.next();
                                CharSequence charSequence = (CharSequence) pair.getFirst();
                                // Only the first detail that matches the date string counts for a
                                // day. Later matches for the same date are ignored.
                                if (charSequence != null && charSequence.toString().contains(str2)) {
                                    // The output of formatHourMinute must parse as a float, or a
                                    // NumberFormatException ends the update.
                                    arrayList4.add(new Entry((float) index, Float.parseFloat((String) pair.getSecond())));
                                    missing = false;
                                    break;
                                } else {
                                    missing = true;
                                }
                            }
                            // A day with no matching detail still gets a point at 0 hours, so
                            // there are always exactly seven entries.
                            if (missing) {
                                arrayList4.add(new Entry((float) index, 0.0f));
                            }
                            index++;
                            // Reset so that one day's match does not carry into the next day.
                            missing = true;
                        } else {
                            Intrinsics.checkParameterIsNotNull(str2, "dateAsString");
                            throw null;
                        }
                    }
                    LineChart lineChart = (LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked);
                    Intrinsics.checkExpressionValueIsNotNull(lineChart, "lc_hours_worked");
                    // LabelAxisFormatter turns each point's x index into its day-of-month label
                    // from arrayList3. The same list also goes to ChartMarkerView below.
                    lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(arrayList3));
                    LineDataSet dataSet = new LineDataSet(arrayList4, "Hours worked");
                    dataSet.setDrawCircleHole(false);
                    // -16776961 is opaque blue
                    dataSet.setCircleColor(-16776961);
                    dataSet.disableDashedLine();
                    dataSet.setCircleRadius(3.0f);
                    dataSet.setLineWidth(2.0f);
                    dataSet.setFillColor(-16776961);
                    dataSet.setDrawFilled(true);
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setFillColor(dashboardFragment.getResources().getColor(R.color.md_blue_400));
                    LineData lineData = new LineData(dataSet);
                    LineChart lineChart2 = (LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked);
                    Intrinsics.checkExpressionValueIsNotNull(lineChart2, "lc_hours_worked");
                    // setData runs before the homeActivity check. A null homeActivity therefore
                    // leaves the new data on the chart, with no marker or animation, before
                    // throwing.
                    lineChart2.setData(lineData);
                    LineChart lineChart3 = (LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked);
                    Intrinsics.checkExpressionValueIsNotNull(lineChart3, "lc_hours_worked");
                    HomeActivity homeActivity = dashboardFragment.activityInstance;
                    if (homeActivity != null) {
                        lineChart3.setMarker(new ChartMarkerView(homeActivity, R.layout.hours_worked_marker_view, arrayList3));
                        ((LineChart) dashboardFragment.findCachedViewById(ViewIds.lc_hours_worked)).animateX(2000);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityInstance");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(str, "startDate");
                throw null;
            } else {
                throw null;
            }
        } catch (Throwable thrown) {
            // Every failure, including ParseException and NumberFormatException, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
