@file:JvmName("BaseVBFragmentKt")

package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.viewbinding.ViewBinding

/**
 * This function is used to perform binding operations in a safe manner.
 *
 * @param[VB] refers to the View Binding of the Screen
 * @param[safeBinding] Binder will execute safe-binding block only
 * if the Views are not dismissed or destroyed
 */
fun <VB : ViewBinding> BaseVBFragment<VB>.doSafeBinding(safeBinding: VB.(VB) -> Unit) {
    // The block gets the binding as receiver and argument, and runs only when it is non-null.
    // Exceptions are printed and not rethrown.
    try {
        _binding?.apply { safeBinding.invoke(this, this) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
