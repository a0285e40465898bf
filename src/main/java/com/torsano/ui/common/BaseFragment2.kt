/*
 * Base fragment that inflates the given layout and holds a lateinit loggingService.
 */
package com.torsano.ui.common

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.torsano.data.platform.BaseLogger

abstract class BaseFragment2 constructor(@LayoutRes layoutResID: Int) :
    Fragment(layoutResID) {

    lateinit var loggingService: BaseLogger
}
