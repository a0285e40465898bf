/*
 * Wraps one piece of reporter commentary held as HTML text.
 */
package com.bradara.feature.eidos.ui.components.selritia.commentary

data class ReporterCommentaryData(val htmlText: String)
