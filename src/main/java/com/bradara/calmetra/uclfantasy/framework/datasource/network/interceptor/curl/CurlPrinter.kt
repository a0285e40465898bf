/*
 * Writes a cURL message to the info log, with the divider line above and below it. The tag it logs
 * under is kept between calls: a non-null tag replaces sTag for this and all later calls. A null
 * tag reuses the last tag set, or "CURL" if none was ever given.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl

import com.bradara.calmetra.uclfantasy.framework.Logger

object CurlPrinter {
    private const val SINGLE_DIVIDER = "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"
    private var sTag = "CURL"
    private fun log(message: String) {
        Logger.i(sTag, message)
    }

    fun print(tag: String?, url: String, msg: String) {
        if (tag != null) {
            sTag = tag
        }
        log("\n\n" + SINGLE_DIVIDER + "\n" + msg + "  \n" + SINGLE_DIVIDER + " \n ")
    }
}
