/*
 * Base activity that inflates the given layout and, while the device reports a QWERTY hardware
 * keyboard, keeps a FocusNavigator on the content view and returns it through FocusOwner. onCreate
 * builds the navigator from the starting configuration, onConfigurationChanged builds it when a
 * QWERTY keyboard appears and clears and drops it otherwise, and onDestroy clears it before the
 * base teardown. loggingService and datasourceManager are lateinit and must be assigned before
 * use.
 */
package com.torsano.ui.common

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.torsano.data.ClipDataSource
import com.torsano.data.Logger2
import com.torsano.data.platform.BaseLogger
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.FocusOwner
import kotlinx.coroutines.Job

abstract class BaseActivity2 constructor(@LayoutRes layoutResID: Int) :
    AppCompatActivity(layoutResID), FocusOwner {

    lateinit var loggingService: BaseLogger
    lateinit var datasourceManager: ClipDataSource
    private var keyboardObserver: FocusNavigator? = null
    var job: Job? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.keyboard) {
            Configuration.KEYBOARD_QWERTY -> {
                // Both newConfig and the resources' current configuration must report QWERTY
                // before a navigator is built.
                if (resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
                    val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
                    keyboardObserver = FocusNavigator(view).also {
                        FocusNavigator.disableFocus(view)
                    }
                }
            }

            else -> {
                keyboardObserver?.clearFocus()
                keyboardObserver = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Detect the device's current configuration
        if (resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
            // Access the root view of the activity's layout
            val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
            keyboardObserver = FocusNavigator(view).also {
                FocusNavigator.disableFocus(view)
            }
        }
    }

    override fun onDestroy() {
        keyboardObserver?.clearFocus()
        keyboardObserver = null
        super.onDestroy()
        // This runs after super.onDestroy, and reading datasourceManager throws if it was never
        // assigned.
        datasourceManager.containsAny(logger)
    }

    /**
     * The tag is the runtime subclass's simple name, not BaseActivity2.
     */
    val logger = Logger2(this::class.java.simpleName)

    override fun getFocusNavigator(): FocusNavigator? {
        return keyboardObserver
    }
}
