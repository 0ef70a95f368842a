/*
 * Draws a month calendar built entirely in code and reports taps to one RobotoCalendarListener.
 * currentCalendar holds the shown month and selectedDay the chosen day. Every change goes through
 * updateView, which renumbers the 42 cells from monthOffset and hides all circles; only then is
 * the listener told, so callers recolour circles from the callbacks or after setting date. Cells
 * are found by string tag, a prefix plus the cell index, which getViewByDate rebuilds for callers.
 */
package com.velrivex.samaya.ui.home.calendarView

import android.content.Context
import android.graphics.Typeface
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.velrivex.samaya.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A month calendar: a header with the month name, arrows to the previous and next month and two
 * optional actions, a row of week-day names and six weeks of day cells. Every day cell holds a
 * circle image, hidden until a caller colours it; getViewByDate finds a cell's views by tag.
 */
class RobotoCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * onDateLongClicked has two sources: a long press on a day cell passes that day, and the
     * manager action passes the shown month's date. onMonthChanged comes from the arrows and
     * onMonthSelected from the today action.
     */
    interface RobotoCalendarListener {
        fun onDateClicked(date: Date)
        fun onDateLongClicked(date: Date)
        fun onMonthChanged(date: Date)
        fun onMonthSelected(date: Date)
        fun onDateUnselected(date: Date)
    }

    private val currentCalendar: Calendar = Calendar.getInstance()
    /**
     * Null when no day is selected. It survives month changes, so going back to that month shows
     * the day bold again.
     */
    private var selectedDay: Calendar? = null
    private var listener: RobotoCalendarListener? = null
    private var shortWeekDays = false

    private val monthText: TextView
    private val weekDayViews = ArrayList<TextView>()

    /** Goes back to the current month and reports it through onMonthSelected. Hidden by default. */
    val headerActionView: View

    /** Reports the shown month through onDateLongClicked. Hidden by default. */
    val managerActionView: View

    /** The shown month (the day within it as set); setting it shows that month with no day selected. */
    var date: Date
        get() = currentCalendar.time
        set(value) {
            currentCalendar.time = value
            selectedDay = null
            updateView()
        }

    /**
     * Children are added in this order: header, week-day row, then six week rows. updateView must
     * run last, because it looks up all 42 cells by tag and would fail on a missing one.
     */
    init {
        orientation = VERTICAL
        val textColor = ContextCompat.getColor(context, R.color.text_primary)

        val header = LinearLayout(context)
        header.orientation = HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        val leftButton = headerText("\u2039", R.string.calendar_previous_month)
        leftButton.setOnClickListener { changeMonth(-1) }
        monthText = TextView(context)
        monthText.gravity = Gravity.CENTER
        monthText.setTypeface(monthText.typeface, Typeface.BOLD)
        monthText.textSize = 16f
        monthText.setTextColor(textColor)
        val rightButton = headerText("\u203A", R.string.calendar_next_month)
        rightButton.setOnClickListener { changeMonth(1) }
        val todayView = headerText(context.getString(R.string.calendar_today), R.string.calendar_today)
        todayView.textSize = 14f
        todayView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // Jumps to today's month but leaves selectedDay as it is, so a day already selected in
        // this month stays bold.
        todayView.setOnClickListener {
            currentCalendar.time = Date()
            updateView()
            listener?.onMonthSelected(currentCalendar.time)
        }
        headerActionView = todayView
        val managerView = ImageView(context)
        managerView.setImageResource(R.drawable.ic_reportees_default)
        managerView.contentDescription = context.getString(R.string.title_reportees)
        managerView.setOnClickListener { listener?.onDateLongClicked(currentCalendar.time) }
        managerActionView = managerView
        header.addView(leftButton, LayoutParams(dp(40), dp(40)))
        header.addView(monthText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(rightButton, LayoutParams(dp(40), dp(40)))
        header.addView(headerActionView, LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)))
        header.addView(managerActionView, LayoutParams(dp(32), dp(32)))
        headerActionView.visibility = View.GONE
        managerActionView.visibility = View.GONE
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val weekDays = LinearLayout(context)
        weekDays.orientation = HORIZONTAL
        for (column in 0 until 7) {
            val label = TextView(context)
            label.gravity = Gravity.CENTER
            label.setTextColor(textColor)
            weekDayViews.add(label)
            weekDays.addView(label, LayoutParams(0, dp(32), 1f))
        }
        addView(weekDays, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Cells 1..42, week by week; cell index = days from the week start before the 1st + day of month
        for (week in 0 until 6) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (column in 1..7) {
                // Example: week 2, column 3 gives index 17; with an offset of 3, that cell shows
                // the 14th.
                val index = week * 7 + column
                val cell = FrameLayout(context)
                // Tags are the prefix with the index appended as text, so cell 12's circle is
                // tagged dayOfTheMonthCircleImage112. The three prefixes differ, so no two views
                // share a tag.
                cell.tag = DAY_CONTAINER + index
                val circle = ImageView(context)
                circle.tag = DAY_CIRCLE + index
                circle.setImageDrawable(DayCircle(textColor, dp(32)))
                cell.addView(circle, FrameLayout.LayoutParams(dp(32), dp(32), Gravity.CENTER))
                val dayText = TextView(context)
                dayText.tag = DAY_TEXT + index
                dayText.gravity = Gravity.CENTER
                cell.addView(dayText, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                cell.setOnClickListener { onDayClicked(index) }
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                cell.setOnLongClickListener {
                    listener?.onDateLongClicked(dateOfCell(index).time)
                    true
                }
                row.addView(cell, LayoutParams(0, dp(40), 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        updateWeekDays()
        updateView()
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one. Before the first call,
     * events are dropped.
     */
    fun setRobotoCalendarListener(robotoCalendarListener: RobotoCalendarListener) {
        listener = robotoCalendarListener
    }

    /** One-letter week-day names when true, else the locale's short names (three letters in English). */
    fun setShortWeekDays(shortWeekDays: Boolean) {
        this.shortWeekDays = shortWeekDays
        updateWeekDays()
    }

    /** Clears the selected day and every coloured circle; the shown month stays. */
    fun resetCalendar() {
        selectedDay = null
        updateView()
    }

    /**
     * The view tagged key + the cell index of the given day, counted in the layout of that day's
     * month (for example key "dayOfTheMonthCircleImage1" for the day's circle image).
     */
    fun getViewByDate(key: String, calendar: Calendar): View? {
        // Counted with the given calendar's own first day of week. Example: with a Sunday week
        // start and a month beginning on Wednesday, the offset is 3, so the 12th is cell 15 and
        // key dayOfTheMonthCircleImage1 finds dayOfTheMonthCircleImage115. The day is not checked
        // against the shown month; any day maps to one of cells 1 to 37.
        return findViewWithTag<View>(key + (monthOffset(calendar) + calendar.get(Calendar.DAY_OF_MONTH)))
    }

    private fun changeMonth(step: Int) {
        // Calendar.add keeps the day of month where it can and otherwise clamps it to the month's
        // end, for example 31 January plus one month gives 28 or 29 February.
        currentCalendar.add(Calendar.MONTH, step)
        updateView()
        listener?.onMonthChanged(currentCalendar.time)
    }

    private fun onDayClicked(index: Int) {
        val day = dateOfCell(index)
        // A second click on the selected day clears the selection, and a click on any other day
        // moves the selection there. In both cases the view is updated before the listener is
        // told.
        if (selectedDay?.let { isSameDay(it, day) } == true) {
            selectedDay = null
            updateView()
            listener?.onDateUnselected(day.time)
        } else {
            selectedDay = day
            updateView()
            listener?.onDateClicked(day.time)
        }
    }

    /** The date of a cell of the shown month (cells outside the month are neither shown nor clickable). */
    private fun dateOfCell(index: Int): Calendar {
        val day = currentCalendar.clone() as Calendar
        // Calendar is lenient by default, so an index outside the month rolls into the
        // neighbouring month instead of throwing. The time of day is kept from currentCalendar.
        day.set(Calendar.DAY_OF_MONTH, index - monthOffset(currentCalendar))
        return day
    }

    /** How many cells of the first week come before the 1st of the month of the given day. */
    private fun monthOffset(calendar: Calendar): Int {
        val first = calendar.clone() as Calendar
        first.set(Calendar.DAY_OF_MONTH, 1)
        // Adding 7 before the modulo keeps the result in 0..6. Example: with the week starting
        // Monday (2) and the 1st on a Sunday (1), (1 - 2 + 7) % 7 = 6, so six blank cells come
        // first.
        return (first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7
    }

    private fun isSameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun updateWeekDays() {
        // shortWeekdays is indexed by the Calendar day constants, 1 (Sunday) to 7, and index 0 is
        // unused.
        val names = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        val firstDay = currentCalendar.firstDayOfWeek
        for (column in 0 until 7) {
            // Rotates the names to start at the first day of the week. Example: with firstDay
            // Monday (2), column 0 reads index 2 (Monday) and column 6 reads (2 - 1 + 6) % 7 + 1 =
            // 1 (Sunday).
            val name = names[(firstDay - 1 + column) % 7 + 1]
            weekDayViews[column].text = if (shortWeekDays) name.take(1) else name
        }
    }

    private fun updateView() {
        monthText.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentCalendar.time)
        val offset = monthOffset(currentCalendar)
        val lastDay = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val selected = selectedDay
        for (index in 1..42) {
            val day = index - offset
            val cell = findViewWithTag<View>(DAY_CONTAINER + index)
            val dayText = findViewWithTag<TextView>(DAY_TEXT + index)
            // Every circle is hidden on every update, whatever colour callers gave it; the colour
            // itself stays in the DayCircle.
            findViewWithTag<View>(DAY_CIRCLE + index).visibility = View.GONE
            if (day in 1..lastDay) {
                cell.visibility = View.VISIBLE
                dayText.text = day.toString()
                // Only days inside the month reach dateOfCell here, so the date compared is always
                // in the shown month.
                val isSelected = selected != null && isSameDay(selected, dateOfCell(index))
                dayText.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                dayText.setTextColor(ContextCompat.getColor(context,
                    if (isSelected) R.color.colorPrimary else R.color.text_primary))
            } else {
                // INVISIBLE keeps the cell's space, so the grid columns stay aligned, and an
                // invisible view receives no touch events.
                cell.visibility = View.INVISIBLE
                dayText.text = ""
            }
        }
    }

    private fun headerText(text: String, descriptionRes: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.textSize = 24f
        view.gravity = Gravity.CENTER
        view.contentDescription = context.getString(descriptionRes)
        return view
    }

    /**
     * Converts dp to pixels, truncating the result: at density 2.75, dp(40) is 110 and dp(32) is
     * 88.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /** A filled circle in one colour; tinting it (DrawableCompat.setTint) sets that colour. */
    class DayCircle(color: Int, private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        /** The colour the circle is drawn in. */
        val color: Int
            get() = paint.color

        // Drawable.setTint passes a single-colour list here, so tinting rewrites the paint colour.
        // A null list leaves the colour unchanged, and later updateView calls keep it.
        override fun setTintList(tint: ColorStateList?) {
            if (tint != null) {
                paint.color = tint.getColorForState(state, tint.defaultColor)
                invalidateSelf()
            }
        }

        override fun draw(canvas: Canvas) {
            // The oval fills the bounds, and the 32dp square layout with matching intrinsic size
            // makes it a circle.
            canvas.drawOval(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size
    }

    companion object {
        private const val DAY_CONTAINER = "dayOfTheMonthContainer"
        private const val DAY_CIRCLE = "dayOfTheMonthCircleImage1"
        private const val DAY_TEXT = "dayOfTheMonthText"
    }
}
