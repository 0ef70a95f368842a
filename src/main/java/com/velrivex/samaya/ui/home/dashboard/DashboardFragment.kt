/*
 * Shows a month calendar of the selected account's records and a seven-day line chart of hours
 * worked, with managers able to switch to a reportee's records. Injection runs in
 * onAttach(Context) before anything else, and onCreateView reads the signed-in account number into
 * selectedAccountNo. onActivityCreated then wires the calendar, loads its month and sets up the
 * chart. Data comes from repository calls on the view model as LiveData, observed against the view
 * lifecycle by observer classes. Calendar callbacks and reportee choices all lead to
 * loadMonthData, which ties the view model's cached month to the account it was fetched for.
 */
package com.velrivex.samaya.ui.home.dashboard

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.inject
import com.velrivex.samaya.utils.isOnline
import com.velrivex.samaya.utils.show
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.velrivex.samaya.data.db.manager.ReportingEmployees
import com.velrivex.samaya.data.model.ReportingEmployeesRequest
import com.velrivex.samaya.data.model.SearchMap
import com.velrivex.samaya.data.remote.networkUtil.Resource
import app.location.base.ViewModelFactory
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.home.calendarView.RobotoCalendarView
import app.manager.reportees.ReporteeSelectionDialog
import app.dashboard.AttendanceDialogObserver
import app.dashboard.AttendanceViewModel as DashboardViewModel
import app.dashboard.CalendarObserver
import app.dashboard.HourlyChartObserver
import app.dashboard.ProcessDetailObserver
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import `in`.velrivex.samaya.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the calendar's listener and as the done listener of the reportee selection dialog, so
 * both route back into the loading methods below.
 */
class DashboardFragment : Fragment(), RobotoCalendarView.RobotoCalendarListener,
    ReporteeSelectionDialog.OnDoneClickListener {

    /**
     * Filled by inject() in onAttach(Context); no method may read these before attachment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var picasso: Picasso

    /**
     * Lazy, so the factory is first read after injection; the view model is scoped to this
     * fragment and holds the cached hourlyWorked and processDetails LiveData.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
    }
    /**
     * Set only when the host is a HomeActivity; any other host leaves it uninitialized, and the
     * later calls on it would throw.
     */
    lateinit var activityInstance: HomeActivity

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    @Inject
    internal lateinit var sharedPref: SharedPreferences

    lateinit var selectedMonth: Date
    /**
     * Starts as the signed-in account and changes when a reportee is chosen in onSingleChosen.
     */
    lateinit var selectedAccountNo: String


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Clears any progress indicator that onDateClicked left showing if the fragment stops
        // before its result arrives.
        activityInstance.hideProgress()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttach(context: Context) {
        // Injecting before super matters because Fragment.onAttach(Context) calls
        // onAttach(Activity), which runs once injection is done.
        this.inject()
        super.onAttach(context)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (activity is HomeActivity)
            activityInstance = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The account number is stored as a Long; a missing value gives "0".
        selectedAccountNo = sharedPref.getLong("USER_ACC_NO", 0L).toString()
        return inflater.inflate(R.layout.dashboard_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Moves the date by offset days and returns year-month-day with month and day padded to two
     * digits, e.g. month index 0 becomes 1 and then "01", and day 9 becomes "09".
     */
    fun formatDateWithOffset(date: Date, offset: Int): String {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, offset)
        val year = cal.get(Calendar.YEAR) // note that Calendar.MONTH is 0-based!
        val monthNumber: Long = (cal.get(Calendar.MONTH) + 1).toLong() //0 based
        var month: String? = null
        month = when {
            monthNumber == 0.toLong() -> "00"
            // A value of one digit divided by 10 gives 0, so it gets a leading zero.
            monthNumber / 10 == 0.toLong() -> "0$monthNumber"
            else -> "$monthNumber"
        }

        val dayNumber = cal.get(Calendar.DAY_OF_MONTH).toLong()

        var day: String? = null
        day = when {
            dayNumber == 0.toLong() -> "00"
            dayNumber / 10 == 0.toLong() -> "0$dayNumber"
            else -> "$dayNumber"
        }

        return java.lang.String.format("%s-%s-%s", year, month, day)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val calendarView = requireView().findViewById<RobotoCalendarView>(R.id.calendarView)
        calendarView.setRobotoCalendarListener(this)
        calendarView.setShortWeekDays(false)
        calendarView.headerActionView.visibility = View.VISIBLE
        // Takes the date kept in the view model so the shown month survives recreation, and uses
        // today when none is kept.
        calendarView.date = viewModel.selectedDate.value ?: Date()


        // Only managers get the reportee list requested and the manager action shown; the empty
        // observer leaves the result unused here.
        if (sharedPref.getBoolean("IS_MANAGER", false)) {
            val request =
                ReportingEmployeesRequest(false, false, 0, 0, SearchMap(ORGANIZATION_ID = sharedPref.getLong("USER_ORG_ID", 0)), null)
            viewModel.managerRepo.getReportingEmployees(request, activityInstance.isOnline()).observe(viewLifecycleOwner,
                Observer { })
            calendarView.managerActionView.visibility = View.VISIBLE
        }

        // No cache clearing here, so a month already held by the view model for the same account
        // is reused.
        loadMonthData(calendarView.date)



        val chart = requireView().findViewById<LineChart>(R.id.lc_hours_worked)
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.xAxis.disableGridDashedLine()
        chart.axisRight.isEnabled = false
        chart.setPinchZoom(false)
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        chart.setExtraRightOffset(20f)
        // Seven x positions, 0 to 6, match the seven days from dateCurrent to dateEnd.
        chart.xAxis.setAxisMinValue(0f)
        chart.xAxis.setAxisMaxValue(6f)
        chart.axisLeft.setAxisMinValue(0f)
        chart.axisLeft.setAxisMaxValue(12f)
        chart.axisLeft.disableGridDashedLine()
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.yOffset = 3f
        chart.axisLeft.yOffset = 3f


        chart.isDragEnabled = false
        chart.isScaleXEnabled = false

        val today = Date()
        // Offsets -6 through 0 span seven days ending today.
        val dateCurrent = formatDateWithOffset(today, -6)
        val dateEnd = formatDateWithOffset(today, 0)

        fun initHourlyChart() {
            viewModel.run {
                val accountNo=sharedPref.getLong("USER_ACC_NO", 0L).toString()
                // reuse the cached hourly data unless the last load failed
                if (hourlyWorked?.value is Resource.Failure)
                    hourlyWorked = employeeRepo.getHourlyWorked(accountNo, dateCurrent, dateEnd)

                // Covers the first load, when the view model holds nothing yet.
                if (hourlyWorked == null)
                    hourlyWorked = employeeRepo.getHourlyWorked(accountNo, dateCurrent, dateEnd)

                // Non-null here because the checks above assign it whenever it was missing or
                // failed.
                hourlyWorked!!.observe(this@DashboardFragment.viewLifecycleOwner,
                    HourlyChartObserver(this@DashboardFragment, dateEnd))
            }
        }
        initHourlyChart()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_sync).let {
            // Pull-to-refresh is disabled on this screen.
            it.isEnabled = false
        }

    }

    override fun onDateUnselected(date: Date) {
    }

    /**
     * Moving to another month always fetches again by passing clearCache.
     */
    override fun onMonthChanged(date: Date) {
        loadMonthData(date,true)
    }

    override fun onMonthSelected(date: Date) {
        loadMonthData(date,true)
    }

    override fun onDateLongClicked(date: Date) {
        // Fetches the organization's reporting employees, filtered by the stored organization id,
        // and hands them to the attendance dialog observer.
        val request =
            ReportingEmployeesRequest(false, false, 0, 0, SearchMap(ORGANIZATION_ID = sharedPref.getLong("USER_ORG_ID", 0)), null)
        viewModel.managerRepo.getReportingEmployees(request, activityInstance.isOnline())
            .observe(viewLifecycleOwner, AttendanceDialogObserver(this, true))
    }

    override fun onDateClicked(date: Date) {
        // Shown before the single-day request.
        activityInstance.showProgress()
        // Fetches one day's detail for the account currently shown, not always the signed-in one.
        viewModel.employeeRepo.getProcessDetail(
            selectedAccountNo,
            formatDateWithOffset(date, 0),
            activityInstance.isOnline()
        ).observe(viewLifecycleOwner, ProcessDetailObserver(this, date))
    }


    /**
     * Shows or hides the switched-employee header, records the month, builds the month's first and
     * last day as strings and observes the month's process details. Calendar callbacks pass no
     * name, so the header keeps its last content.
     */
    fun loadMonthData(
        date: Date,
        clearCache: Boolean = false,
        firstName: String = "",
        profileImage: String? = null
    ) {
        // Viewing the signed-in account hides the header that names another employee.
        if (selectedAccountNo.equals(sharedPref.getLong("USER_ACC_NO", 0L).toString(), true)) {
            requireView().findViewById<TextView>(R.id.tv_employee_name).hide()
            requireView().findViewById<CardView>(R.id.cv_switched_employee).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tv_employee_name).let {
                it.show()
                // Name and photo change only when a name is passed, which onSingleChosen does.
                if (firstName.isNotEmpty()) {
                    it.text = firstName
                    requireView().findViewById<CardView>(R.id.cv_switched_employee).show()
                    picasso.load(profileImage).placeholder(R.drawable.ic_profile_circle).error(R.drawable.ic_profile_circle)
                        .into(requireView().findViewById<CircleImageView>(R.id.iv_employee_photo), null)
                }
            }
        }
        selectedMonth = date
        viewModel.selectedDate.value = date
        val calendar = Calendar.getInstance()
        calendar.time = date // note that Calendar.MONTH is 0-based!

        val year = calendar.get(Calendar.YEAR)

        val monthParam: Long = (calendar.get(Calendar.MONTH) + 1).toLong() //0 based

        val month: String? = when {
            monthParam == 0L.toLong() -> "00"
            monthParam / 10 == 0L -> "0$monthParam"
            else -> "$monthParam"
        }

        // The range always starts on day 01 of the month.
        val firstDay = java.lang.String.format("%s-%s-01", year, month)

        // The month's real length, so February ends on 28 or 29 depending on the year.
        val lastDay =
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toLong()
        val lastDayFmt = when {
            lastDay == 0L -> "00"
            lastDay / 10 == 0L -> "0$lastDay"
            else -> "$lastDay"
        }

        val endDate = java.lang.String.format("%s-%s-%s", year, month, lastDayFmt)
        val accountNo = selectedAccountNo
        viewModel.run {
            val isOnline = activityInstance.isOnline()
            // a month cached for another account, such as a reportee's before the view was recreated, is not reused
            if (processDetailsAccountNo != accountNo) processDetails = null
            processDetailsAccountNo = accountNo
            // reload when nothing is cached yet or a refresh is requested
            if (processDetails == null || clearCache)
                processDetails = employeeRepo.getProcessDetails(accountNo, firstDay, endDate, isOnline)
            processDetails!!.observe(viewLifecycleOwner, CalendarObserver(this@DashboardFragment))
        }
    }



    override fun onSingleChosen(
        date: Date,
        accountNo: String?,
        employeeName: String,
        profileImg: String?
    ) {
        // A null account number falls back to the signed-in account.
        selectedAccountNo = accountNo ?: sharedPref.getLong("USER_ACC_NO", 0L).toString()
        //calendar reset here
        requireView().findViewById<RobotoCalendarView>(R.id.calendarView).resetCalendar()
        // clearCache forces a fresh fetch for the newly chosen account.
        loadMonthData(date, true, employeeName, profileImg)
    }

    /**
     * Choosing several reportees at once has no effect on this screen.
     */
    override fun onReporteesChosen(users: List<ReportingEmployees>) {
    }
}
