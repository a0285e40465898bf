/*
 * Opens the multi-match fragment by passing the MultiMatchSelriTiaArgs to its builder and
 * attaching the built fragment through the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaArgs
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaOpener
import com.bradara.ucl.ui.multimatchliveblog.MultiMatchSelritiaFragmentBuilder

class MultiMatchSelriTiaOpenerImpl @Inject constructor(private val navigator: Navigator): MultiMatchSelriTiaOpener {
    /**
     * No fields are set or checked in this method, so the args object goes on as the caller gave
     * it.
     */
    override fun open(params: MultiMatchSelriTiaArgs) {
        // All params go to the builder constructor.
        navigator.attachFragment(MultiMatchSelritiaFragmentBuilder(params).build())
    }
}
