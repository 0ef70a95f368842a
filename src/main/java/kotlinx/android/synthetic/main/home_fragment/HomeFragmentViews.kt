/*
 * Fragment extension properties that find the home screen's punch buttons, refresh layout, name
 * text, reportee switch and logo image in the fragment's own view. requireView throws
 * IllegalStateException before onCreateView has returned a view and after onDestroyView. So these
 * properties can be read only while the fragment's view exists, and every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.home_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import `in`.velrivex.samaya.R

// The views of layout home_fragment that HomeFragment and its listeners use, looked up in the
// fragment's view (the properties the synthetic-views compiler plugin used to generate).

val Fragment.bt_punch_in: MaterialButton get() = requireView().findViewById(R.id.bt_punch_in)

val Fragment.bt_punch_out: MaterialButton get() = requireView().findViewById(R.id.bt_punch_out)

val Fragment.srl_refresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.srl_refresh)

val Fragment.tv_emp_name: TextView get() = requireView().findViewById(R.id.tv_emp_name)

val Fragment.switch_reportee: SwitchMaterial get() = requireView().findViewById(R.id.switch_reportee)

val Fragment.iv_domain_logo: ImageView get() = requireView().findViewById(R.id.iv_domain_logo)
