/*
 * Activity extension properties that return the views of the ask-to-HR form layout. Nothing is
 * cached: every read calls findViewById again. Because each property declares a non-null type, a
 * read throws when the current content view has no view with that id. It also throws when the view
 * found is not of the declared class.
 */
package kotlinx.android.synthetic.main.activity_ask_to_hr

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import `in`.velrivex.samaya.R

// The views of layout activity_ask_to_hr, looked up by id on the activity showing it.

val Activity.root_layout: CoordinatorLayout get() = findViewById(R.id.root_layout)
val Activity.spinner: Spinner get() = findViewById(R.id.spinner)
val Activity.et_message: TextInputEditText get() = findViewById(R.id.et_message)
val Activity.cb_anonymous: CheckBox get() = findViewById(R.id.cb_anonymous)
val Activity.cv_attach_file: CardView get() = findViewById(R.id.cv_attach_file)
val Activity.tv_attach_file: TextView get() = findViewById(R.id.tv_attach_file)
val Activity.pb_attach_file: ProgressBar get() = findViewById(R.id.pb_attach_file)
val Activity.iv_attach_file_success: ImageView get() = findViewById(R.id.iv_attach_file_success)
val Activity.chip_attach_file: Chip get() = findViewById(R.id.chip_attach_file)
/**
 * These are only usable after setContentView has inflated this layout; read any earlier and they
 * throw.
 */
val Activity.bt_submit: MaterialButton get() = findViewById(R.id.bt_submit)
