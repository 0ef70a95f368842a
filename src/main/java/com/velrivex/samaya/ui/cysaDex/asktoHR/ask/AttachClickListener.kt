/*
 * One click listener type drives two buttons, selected by mode. Mode 0 opens a file chooser,
 * asking for storage permission first if needed. Mode 1 builds a request record from the form,
 * hands it to the repository, queues a sync and closes the screen. Any other mode throws
 * IllegalStateException.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR.ask

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail
import `in`.velrivex.samaya.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.android.synthetic.main.activity_ask_to_hr.*

class AttachClickListener(private val mode: Int, private val activity: AskToHrActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Without permission, the request is made here instead, and the activity's
                // onRequestPermissionsResult opens the chooser once it is granted.
                if (activity.hasReadStoragePermission()) {
                    if (activity.attachedFilePath.isNullOrEmpty()) {
                        val intent = Intent()
                            .setType("*/*")
                            .setAction(Intent.ACTION_GET_CONTENT)
                        // Code 111 must match the check in AskToHrActivity.onActivityResult, or
                        // the chosen file is ignored.
                        activity.startActivityForResult(
                            Intent.createChooser(
                                intent,
                                activity.getString(R.string.select_file)
                            ), 111
                        )
                    }
                } else ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    activity.permissionRequestCode
                )
            }
            1 -> {
                // Generate UUID
                val uuid = UUID.randomUUID().toString()
                // Send Message Data
                val type = activity.spinner.selectedItem.toString()
                val isAnonymous = activity.cb_anonymous.isChecked
                val message = activity.et_message.text.toString()
                // Null when nothing was attached, so the record then carries no file path.
                val attachFilePath = activity.attachedFilePath
                val date = Date()
                // Formats the current moment as year-month-day hours:minutes:seconds in the
                // device's default zone and locale.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val createdAt = sdf.format(date)
                // Marks the record as waiting to be sent by the sync that is enqueued below.
                val dataState = "DATA_READY_TO_SYNC"
                val hrCommunicationDetail = HrCommunicationDetail(
                    uuid,
                    type,
                    isAnonymous,
                    message,
                    attachFilePath,
                    createdAt,
                    dataState,
                    null,
                    null
                )
                // The record is passed to the repository first, then the sync is enqueued, and
                // only then does the screen close.
                activity.askToHrViewModel.repository.saveCommunication(hrCommunicationDetail)
                activity.askToHrViewModel.repository.enqueueAskHrSync()
                activity.finish()
            }
            else -> throw IllegalStateException()
        }
    }
}
