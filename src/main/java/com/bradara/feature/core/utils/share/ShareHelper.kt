package com.bradara.feature.core.utils.share

import android.content.Intent

/**
 * Builds the intents that share plain text through the system share sheet.
 */
object ShareHelper {

    /**
     * A chooser titled [title] for sending [textToShare]; a non-empty [text] goes along as the
     * subject.
     */
    @JvmStatic
    fun createShareIntent(textToShare: String, title: String, text: String): Intent {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, textToShare)
            if (text.isNotEmpty()) {
                putExtra(Intent.EXTRA_SUBJECT, text)
            }
        }
        return Intent.createChooser(sendIntent, title)
    }
}
