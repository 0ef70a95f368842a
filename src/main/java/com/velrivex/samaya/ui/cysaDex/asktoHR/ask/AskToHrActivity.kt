/*
 * Hosts a form for sending a question to HR, made of a type picked from a spinner, a message, an
 * anonymous flag and an optional attached file. Attaching runs through a storage permission check,
 * a system file chooser started with request code 111, a name and size check on the chosen
 * document, and a background copy into the app's external files directory. The copied path is kept
 * in attachedFilePath, which the attach and submit listeners read. Those listeners receive the
 * activity itself and touch its views and fields directly, so initViews must have run before they
 * fire.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR.ask

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.location.base.BaseLocationActivity
import app.location.base.ViewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.velrivex.samaya.utils.TextChangeWatcher
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.show
import `in`.velrivex.samaya.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Locale
import java.util.UUID
import kotlinx.android.synthetic.main.activity_ask_to_hr.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.asktohr.ask.AskToHrAttachRemoveListener
import ui.asktohr.ask.AskToHrViewModel

class AskToHrActivity : BaseLocationActivity() {
    /**
     * Must be assigned before askToHrViewModel is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first access, which happens in the submit path of AttachClickListener.
     */
    val askToHrViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AskToHrViewModel::class.java]
    }

    /**
     * Request code for the READ_EXTERNAL_STORAGE request, matched in onRequestPermissionsResult;
     * the file chooser uses 111 instead.
     */
    val permissionRequestCode = 1

    override fun getLayoutId() = R.layout.activity_ask_to_hr

    override fun initViews() {
        supportActionBar?.title = getString(R.string.ask_hr)

        spinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.hr_type)
        )

        // Mode 0 of the shared listener handles attaching a file.
        cv_attach_file.setOnClickListener(
            AttachClickListener(
                0,
                this
            )
        )

        // Each text change toggles whether submit is enabled, depending on whether the message is
        // empty.
        et_message.addTextChangedListener(
            TextChangeWatcher(
                SubmitEnableWatcher(this)
            )
        )
        // Mode 1 of the same listener builds and saves the request.
        bt_submit.setOnClickListener(
            AttachClickListener(
                1,
                this
            )
        )
    }

    /**
     * Stays null until a copy succeeds; while it holds a path, taps on the attach card do not open
     * the chooser again.
     */
    var attachedFilePath: String? = null

    /**
     * Content URIs ask the resolver for their type; any other scheme guesses from the extension in
     * the URI string, lowercased first, and may give null for unknown extensions.
     */
    fun getMimeType(uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                uri.toString()
            )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
    }

    fun copyUriToFile(uri: Uri, destinationFilename: String): String? {
        var type: String? = null

        // Files.probeContentType needs API 26; on older devices, or when it gives null, the
        // extension and resolver lookup below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                type = Files.probeContentType(Paths.get(uri.toString()))
            } catch (e: IOException) {
                // Falls back to the lookup below
            }
        }
        if (type == null) {
            type = getMimeType(uri)
        }
        Log.d("FileMime", type.toString())

        // Named in the app-specific external files directory, so the copy sits beside earlier
        // attachments under its own UUID name.
        val file = File(getExternalFilesDir(null), destinationFilename)
        // If the resolver returns no stream, nothing is written, the file does not exist, and null
        // is returned.
        contentResolver.openInputStream(uri)?.use { stream ->
            FileOutputStream(file).use { cache ->
                stream.copyTo(cache)
            }
        }
        return if (file.exists()) file.path else null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful result from the chooser started with code 111.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // A failed query falls back to an empty name and zero size, which the empty-name
                // check below reports as a file error.
                val (fileName, fileSize) = contentResolver.query(uri, null, null, null, null)
                    ?.use { cursor ->
                        // Note it's called "Display Name".  This is
                        // provider-specific, and might not necessarily be the file name.
                        val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                        cursor.moveToFirst()
                        val displayName: String? = cursor.getString(nameIndex)
                        // Held as a Double so the megabyte division below is fractional.
                        val size = cursor.getLong(sizeIndex).toDouble()

                        Pair(displayName, size)
                    } ?: Pair("", 0.0)

                if (fileName.isNullOrEmpty()) {
                    Snackbar.make(
                        root_layout,
                        getString(R.string.file_error),
                        1000
                    ).show()
                } else if (fileSize / (1024 * 1024) > 1) {
                    Snackbar.make(
                        root_layout,
                        getString(R.string.file_exceed_error),
                        1500
                    ).show()
                } else {
                    pb_attach_file.show()
                    // The copy runs on the IO dispatcher; every view change is posted back to
                    // Main, since views must be touched on the main thread.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        // Taken from the display name, so "report.pdf" yields "pdf" and the copy
                        // is named "<uuid>.pdf"; a name without an extension gives an empty string
                        // and a name ending in a dot.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
                        // Awaited at once, so the outer launch waits for the copy before choosing
                        // the success or failure branch.
                        val path = async { copyUriToFile(uri, "${UUID.randomUUID()}.${extension}") }
                        path.await()?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Stored on the main thread; the chip shows the full copied path,
                                // and its close icon gets a remove listener bound to that same
                                // path.
                                attachedFilePath = it
                                chip_attach_file.show()
                                iv_attach_file_success.show()
                                tv_attach_file.hide()
                                pb_attach_file.hide()
                                chip_attach_file.text = attachedFilePath
                                chip_attach_file.setOnCloseIconClickListener(
                                    AskToHrAttachRemoveListener(this@AskToHrActivity, it)
                                )
                            }
                        } ?: CoroutineScope(Dispatchers.Main).launch {
                            // Nothing could be copied: the indicator stops and the file error shows.
                            pb_attach_file.hide()
                            Snackbar.make(root_layout, getString(R.string.file_error), 1000).show()
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // When the grant arrives, the chooser opens at once if nothing is attached, so the
            // user does not have to tap again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (attachedFilePath.isNullOrEmpty()) {
                    val intent = Intent()
                        .setType("*/*")
                        .setAction(Intent.ACTION_GET_CONTENT)
                    startActivityForResult(
                        Intent.createChooser(intent, getString(R.string.select_file)), 111
                    )
                }
            } else {
                // A denied or cancelled request closes the whole screen.
                finish()
            }
        }
    }

    /**
     * Used by AttachClickListener to choose between opening the chooser and requesting the
     * permission.
     */
    fun hasReadStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
