/*
 * Enables the submit button only while the string it receives is non-empty.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR.ask

import kotlinx.android.synthetic.main.activity_ask_to_hr.*

class SubmitEnableWatcher(private val activity: AskToHrActivity) :
    Function1<String, Unit> {
    override fun invoke(
        str: String
    ) {
        activity.bt_submit.isEnabled = str.isNotEmpty()
    }
}
