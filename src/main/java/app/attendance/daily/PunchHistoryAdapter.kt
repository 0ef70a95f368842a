/*
 * Binds a fixed list of punch requests to rows of a RecyclerView. Each row shows a device
 * direction label coloured by direction, the punch location's name when one exists, and the punch
 * time on a 12-hour clock.
 */
package app.attendance.daily

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import com.velrivex.samaya.data.model.PunchRequest
import `in`.velrivex.samaya.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The list given here is the data source as is; its size is the item count.
 */
class PunchHistoryAdapter(private val punchRequests: List<PunchRequest>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the three row text views, looked up once when the row is inflated.
     */
    class PunchViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val deviceDirectionView: TextView = itemView.findViewById(ViewIds.tv_device_direction)
        val locationView: TextView = itemView.findViewById(ViewIds.tv_location)
        val timeView: TextView = itemView.findViewById(ViewIds.tv_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.daily_punch_items, parent, false)
        return PunchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PunchViewHolder, so the cast matches every holder this
        // adapter makes.
        val viewHolder = holder as PunchViewHolder
        val punch = punchRequests[position]

        viewHolder.deviceDirectionView.text = punch.deviceDirections
        // Any direction containing "BOTH" is relabelled "DEVICE IN/OUT" in green. Otherwise the
        // raw text stays, in green only for exactly "IN" and red for anything else, such as "OUT".
        if (punch.deviceDirections.contains("BOTH")) {
            viewHolder.deviceDirectionView.apply {
                text = "DEVICE IN/OUT"
                setTextColor(Color.GREEN)
            }
        } else {
            viewHolder.deviceDirectionView.apply {
                setTextColor(if (punch.deviceDirections.contentEquals("IN")) Color.GREEN else Color.RED)
            }
        }
        // Cleared first because recycled holders still show the previous row's location.
        viewHolder.locationView.text = ""
        if (punch.location != null) {
            viewHolder.locationView.text = punch.location.name
        }
        // Expects ISO-style time with milliseconds and a numeric zone offset such as +0530; the
        // result is formatted in the device's default time zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val date: Date = inputFormat.parse(punch.punchTime)
        // hh is the 12-hour clock, so 14:05 renders as "02:05 PM".
        val outputFormat = SimpleDateFormat("hh:mm a")
        val formattedTime: String = outputFormat.format(date)
        viewHolder.timeView.text = formattedTime
    }

    override fun getItemCount() = punchRequests.size

}
