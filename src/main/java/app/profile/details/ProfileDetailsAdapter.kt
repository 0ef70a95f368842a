package app.profile.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import `in`.velrivex.samaya.R

/**
 * Rows follow the map's key iteration order, so row n shows the n-th key and its value. An empty
 * map gives no rows.
 */
class ProfileDetailsAdapter(private val details: Map<String, String>) : RecyclerView.Adapter<ProfileDetailsAdapter.DetailViewHolder>() {
    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(ViewIds.profile_detail_name)
        val valueView: TextView = itemView.findViewById(ViewIds.profile_detail_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself when it lays
        // them out.
        val contactView = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_detail_item, parent, false)

        return DetailViewHolder(contactView)
    }

    /**
     * The key array is rebuilt on every bind, so each bind takes time in proportion to the map
     * size.
     */
    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        // Get the data model based on position
        val keys = details.keys.toTypedArray()
        // Set item views based on your views and data model
        holder.nameView.text = keys[position]
        // The value is looked up with the key text just set, so it always matches the name shown.
        holder.valueView.text = details[holder.nameView.text.toString()]
    }

    override fun getItemCount() = details.size
}
