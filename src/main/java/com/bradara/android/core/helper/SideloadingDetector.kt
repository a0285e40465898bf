package com.bradara.android.core.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.bradara.euro2016.R

/**
 * A helper for detecting a possibly unsafe installation method.
 */
class SideloadingDetector {
    /**
     * A Activity warning user.
     */
    class SideloadingWarningActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_sideloading_warning)

            // A layout without this button id gives null here, so the screen shows with no click
            // handler instead of crashing.
            findViewById<Button?>(R.id.sideloading_play_store_button)?.setOnClickListener(View.OnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) })
        }

        companion object
    }
}
