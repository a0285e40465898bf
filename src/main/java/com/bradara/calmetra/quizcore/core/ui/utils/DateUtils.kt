/*
 * Holds shared date patterns and converts between backend date strings, Date values and display
 * text, returning null instead of throwing when parsing or formatting fails. Callers pass one of
 * the companion's formatters as the input or output pattern, while formatDate without a pattern
 * renders day/month/year with slashes.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateUtils {
    companion object {
        /**
         * No time zone or locale is set on these formatters, so they parse and print in the device
         * defaults; the quoted 'T' is a literal, and the pattern has no zone field.
         */
        val backendUTCDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val backendFormattedDate = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = SimpleDateFormat("dd/MM/yyyy")
        val gameCardDateFormat = SimpleDateFormat("dd MMM")
        val hoursFormat = SimpleDateFormat("HH:mm")

        /**
         * Parses with the given pattern and re-renders through formattedDate, so backend text such
         * as yyyy-MM-dd comes back as dd/MM/yyyy; a parse failure is printed and gives null.
         */
        fun formatDate(
            inputDate: String,
            inputDateFormat: SimpleDateFormat
        ): String? {
            try {
                val parsedDate = inputDateFormat.parse(inputDate)
                if (parsedDate != null) {
                    return formattedDate.format(parsedDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return null
        }

        /**
         * The Calendar's zone only affects its field getters; the returned Date is the current
         * instant and prints in local time through the formatters above.
         */
        fun getCurrentDateInUTCFormat(): Date {
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        }

        fun formatDate(inputDate: Date): String? {
            try {
                return formattedDate.format(inputDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        fun formatDate(inputDate: Date, outDateFormat : SimpleDateFormat): String? {
            try {
                return outDateFormat.format(inputDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
