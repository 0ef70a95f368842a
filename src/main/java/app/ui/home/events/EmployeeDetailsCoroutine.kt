/*
 * Suspending call that only terminates the employee on the callback's fragment.
 */
package app.ui.home.events

import com.velrivex.samaya.ui.home.HomeFragment

suspend fun callEmployeeDetails(callback: HomeFragment.EmployeeDetailsCallback) {
    callback.fragment.terminateEmployee()
}
