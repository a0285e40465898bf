/*
 * Declares one open call that takes the multi-match screen arguments.
 */
package com.bradara.feature.eidos.selritia.multimatch

interface MultiMatchSelriTiaOpener {

    fun open(args: MultiMatchSelriTiaArgs)
}
