package com.alletec.doris.custom.ui.view

import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel

/**
 * The side of the full player view that the glue and the view's helpers drive: it holds the view
 * models that they read and write.
 */
abstract class DorisViewInput(val model: MainViewModel)
