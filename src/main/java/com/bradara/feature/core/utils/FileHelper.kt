/*
 * Reads a raw Android resource fully into a string, and logs and returns null on a read failure.
 */
package com.bradara.feature.core.utils

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import timber.log.Timber

object FileHelper {
    fun readRawResourceAsString(resId: Int, context: Context): String? {
        val inputStream = context.resources.openRawResource(resId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()

        try {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // A newline follows every line, including the last, so the result ends with one
                // whenever any line was read.
                stringBuilder.append(line).append("\n")
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            Timber.d(e)
        } finally {
            try {
                // Closing the reader also closes the wrapped resource stream.
                reader.close()
            } catch (e: IOException) {
                Timber.d(e)
            }
        }

        return null
    }
}
