/*
 * Reads a JSON asset file and parses it with Gson into the caller's type. The function is inline
 * and reified so TypeToken keeps the full generic type, such as a List element type. Context is
 * public because a public inline function can only reach public members.
 */
package com.bradara.calmetra.quizcore.core.business

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStream

import javax.inject.Inject

class DataManager @Inject constructor(
    @ApplicationContext val context : Context) {

    inline fun <reified T> loadAssetsFromFile(responseFile: String): T? {
        val inputStream: InputStream = context.assets.open(responseFile)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charsets.UTF_8)

        // Only parsing sits inside the try. A failure to open or read the asset reaches the
        // caller, while a Gson error returns null.
        return try {
            val gson = Gson()
            val type = object : TypeToken<T>() {}.type
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null // Handle parsing errors
        }
    }

}
