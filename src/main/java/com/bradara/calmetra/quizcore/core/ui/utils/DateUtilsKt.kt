/*
 * Compares two instants by calendar day only, using the dd/MM/yyyy text in the default zone.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import java.util.Date

fun Date.isDateEqual(inputDate : Date) = DateUtils.formatDate(this) == DateUtils.formatDate(inputDate)
