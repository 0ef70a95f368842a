/*
 * Shows one day's attendance for an employee as a dialog. The date, account number, status code,
 * worked hours and in/out punch times come from the fragment arguments and are formatted into text
 * views. A status badge gets an icon chosen by code and blinks without end. When both date and
 * account number are present, a progress bar is shown and the day's punches are observed from the
 * view model's employee repository through DailyPunchObserver. The injected factory must be set in
 * onAttach before onCreateView first touches the lazy view model.
 */
package app.attendance.daily

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrivex.samaya.utils.inject
import com.velrivex.samaya.utils.show
import app.databinding.ViewIds
import app.helpers.DateUtils
import app.location.base.ViewModelFactory
import app.ui.home.events.EmployeeViewModel as HomeViewModel
import `in`.velrivex.samaya.R
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class DailyPunchFragment: DialogFragment() {

    /**
     * Shared by every instance of this fragment; onDismiss resets it to false.
     */
    companion object {
        var isDismissed = false
    }
    @Inject  lateinit var viewModelFactory: ViewModelFactory
    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory is filled in before anything can read it.
        inject()
        super.onAttach(context)
    }

    /**
     * Lazy, so the view model is built on first use in onCreateView, after onAttach has injected
     * the factory; it is scoped to this fragment.
     */
    private val homeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_daily_raw_punch, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val currentDate = arguments?.getString("CURRENT_DATE")
        val employeeAccountNo = arguments?.getString("ACCOUNT_NO")
        // Turns the yyyy-MM-dd argument into dd/MM/yyyy; with no date argument the run block is
        // skipped and the text is set to null.
        view.findViewById<TextView>(ViewIds.tv_daily_punch_date).text = currentDate?.run {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val date: Date = inputFormat.parse(currentDate)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy")
            val formattedDate: String = outputFormat.format(date)
            formattedDate
        }
        // Only the layout manager is set here; no adapter is attached in this method.
        view.findViewById<RecyclerView>(ViewIds.rv_daily_punches).apply {
            layoutManager = LinearLayoutManager(this@DailyPunchFragment.context)
        }
        val attendanceStatusCode = arguments?.getString("ATTENDANCE_STATUS_CODE")
        val workHour = arguments?.getString("WORK_HOUR")
        val inPunchTime = arguments?.getString("LOCAL_IN_PUNCH_TIME")
        val outPunchTime = arguments?.getString("LOCAL_OUT_PUNCH_TIME")
        val tvStatus = view.findViewById<TextView>(ViewIds.tv_status)
        // With no status code the badge uses "A", which matches no case in getStatusDrawable and
        // so gets the absent icon. The badge text keeps its layout default, hours show "--:--",
        // and the in/out times are not touched.
        if(attendanceStatusCode == null) {
            tvStatus.setBackgroundDrawable(getStatusDrawable("A"))
            view.findViewById<TextView>(ViewIds.tv_hours_worked_value).text =
                "--:--"
        } else {
            tvStatus.setBackgroundDrawable(getStatusDrawable(attendanceStatusCode))
            tvStatus.text = attendanceStatusCode
            // The formatted work hour is split on "." and the first two pieces become hours and
            // minutes, e.g. a result of "08.30" shows "08:30 Hrs".
            val workHoursList = DateUtils.formatHourMinute(workHour).split(".")
            view.findViewById<TextView>(ViewIds.tv_hours_worked_value).text =
                "${workHoursList[0]}:${workHoursList[1]} Hrs"
            // A missing or empty in time shows a placeholder. Otherwise a yyyy-MM-dd HH:mm:ss
            // value is shown on the 12-hour clock, e.g. 14:05:00 becomes "02:05 PM".
            if (inPunchTime.isNullOrEmpty()) {
                view.findViewById<TextView>(ViewIds.tv_in_timings).text =
                    "--:--"
            } else {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date: Date = inputFormat.parse(inPunchTime)
                val outputFormat = SimpleDateFormat("hh:mm a")
                val formattedTime: String = outputFormat.format(date)
                view.findViewById<TextView>(ViewIds.tv_in_timings).text =
                    "$formattedTime"
            }
            // Same conversion as the in time, with the condition inverted.
            if (!outPunchTime.isNullOrEmpty()) {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date: Date = inputFormat.parse(outPunchTime)
                val outputFormat = SimpleDateFormat("hh:mm a")
                val formattedTime: String = outputFormat.format(date)
                view.findViewById<TextView>(ViewIds.tv_out_timings).text =
                    "$formattedTime"
            } else {
                view.findViewById<TextView>(ViewIds.tv_out_timings).text =
                    "--:--"
            }
        }
        // Fades alpha from 1 to 0 over 500 ms and back, repeating forever, so one blink takes 1000
        // ms. It runs whatever status branch was taken.
        val anim: Animation = AlphaAnimation(1f, 0f)
        anim.duration = 500
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        tvStatus.startAnimation(anim)
        // Loads punches only when both date and account number are known. The fragment is the
        // lifecycle owner, so updates stop with it, and DailyPunchObserver is given the root view.
        if (currentDate == null || employeeAccountNo == null) {} else {
            view.findViewById<ProgressBar>(ViewIds.progressBar).show()
            homeViewModel.employeeRepo.getDailyPunches(currentDate, employeeAccountNo).observe(this, DailyPunchObserver(this, view))
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the shared flag before the base class finishes dismissing.
        isDismissed = false
        super.onDismiss(dialog)
    }

    // Full width, four fifths of the screen height
    override fun onResume() {
        super.onResume()
        val metrics = resources.displayMetrics
        // Multiplies before dividing so integer math keeps precision, e.g. 2000 px gives 1600 px.
        val height = 4 * metrics.heightPixels / 5
        if(dialog?.window  == null)  {

        } else  {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }
    /**
     * Case-sensitive lookup: P, M, WOP, HP, WFH and OD show the present icon; H and WO show
     * holiday; both "MS" and "Ms" show the MS icon; every other code gets absent.
     */
    fun getStatusDrawable(statusCode: String): Drawable = when(statusCode) {
        "P" -> resources.getDrawable(R.drawable.ic_round_present)
        "M" -> resources.getDrawable(R.drawable.ic_round_present)
        "MS" -> resources.getDrawable(R.drawable.ic_round_ms)
        "Ms" -> resources.getDrawable(R.drawable.ic_round_ms)
        "H" -> resources.getDrawable(R.drawable.ic_round_holiday)
        "WO" -> resources.getDrawable(R.drawable.ic_round_holiday)
        "WOP" -> resources.getDrawable(R.drawable.ic_round_present)
        "HP" -> resources.getDrawable(R.drawable.ic_round_present)
        "WFH" -> resources.getDrawable(R.drawable.ic_round_present)
        "OD" -> resources.getDrawable(R.drawable.ic_round_present)
        else -> resources.getDrawable(R.drawable.ic_round_absent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
