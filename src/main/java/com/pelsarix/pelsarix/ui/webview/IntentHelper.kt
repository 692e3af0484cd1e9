package com.pelsarix.pelsarix.ui.webview

import android.content.Context
import android.content.Intent

/** Intents that hand something to other apps. */
object IntentHelper {
    /** Opens the system share sheet with text. */
    fun openTextShareSheet(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
