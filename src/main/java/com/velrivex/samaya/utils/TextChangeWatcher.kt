/*
 * Adapts TextWatcher to a single callback: the two earlier notifications are ignored, and
 * afterTextChanged passes the final text as a String.
 */
package com.velrivex.samaya.utils

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that hands the text to [action] after each change. */
class TextChangeWatcher(private val action: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable goes through the nullable toString and arrives as the text "null".
        action(s.toString())
    }
}
