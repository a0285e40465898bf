/*
 * Function object that always returns false, with a shared FALSE_SUPPLIER instance.
 */
package com.torsano.data.interactions.daemons

class ConstantFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }

    companion object {
        val FALSE_SUPPLIER = ConstantFalseSupplier()
    }
}
