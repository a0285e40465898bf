package com.torsano.cliprefactoring.domain.providers

import android.content.Context
import android.content.Intent
import com.bradara.euro2016.R

internal class ShareChooser(private val context: Context, private val intent: Intent) {
    private val title = context.getString(R.string.storyteller_share)
    /**
     * Wraps the given intent with the localized share title; built once, when the class is
     * constructed.
     */
    var chooserIntent: Intent = Intent.createChooser(intent, title)
    var chooserShown = false

    companion object {
        val emailPackages = setOf("com.microsoft.office.outlook", "com.google.android.gm")
    }
}
