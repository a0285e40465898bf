/*
 * Returns the pending sheet's URL; other states make the cast throw.
 */
package com.torsano.ui.pager

class BottomSheetModelLambda(private val state: BottomSheetState) : Function0<Any?> {
    override fun invoke(): Any? = (state as BottomSheetPending).url
}
