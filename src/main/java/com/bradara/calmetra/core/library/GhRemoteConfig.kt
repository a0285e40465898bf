/*
 * Serves typed configuration values from a JSON object kept per API key in a process-wide map, so
 * instances sharing a key share one copy. On the first construction for a key, it loads a JSON
 * file from the app's files directory and a bundled raw resource, and keeps the one with the
 * higher version. Each read first calls update. Once the expiration window has passed, update
 * fetches newer parameters from the API on the main dispatcher, swaps them into the shared entry
 * and writes them back to the file.
 */
package com.bradara.calmetra.core.library

import android.content.Context
import androidx.annotation.RawRes
import com.bradara.calmetra.core.library.GhRemoteConfig.Param.REMOTE_CONFIG_EXPIRATION
import com.bradara.calmetra.core.library.GhRemoteConfig.Param.REMOTE_CONFIG_VERSION
import com.bradara.calmetra.core.library.api.CalmeTraApi
import java.io.BufferedReader
import java.io.File
import java.io.OutputStreamWriter
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class GhRemoteConfig(
    context: Context,
    @RawRes rawResId: Int,
    private val apiKey: String
) {
    enum class Param(ident: String = "") {
        REMOTE_CONFIG_VERSION,
        REMOTE_CONFIG_EXPIRATION,
        ;

        /**
         * Without an explicit ident the name is lowercased, so REMOTE_CONFIG_VERSION looks up
         * "remote_config_version".
         */
        val identifier: String = ident.ifBlank { name.lowercase() }
    }

    companion object {
        private val defaultExpiration: Long = 15.minutes.inWholeMilliseconds
        /**
         * Keyed by apiKey and shared across instances; init fills an entry only when the key is
         * not yet present.
         */
        private val cache: MutableMap<String, GhRemoteConfigData> = mutableMapOf()
    }

    init {
        if (!cache.containsKey(apiKey)) {
            val rawDataFromCacheFile: File? = try {
                // createNewFile makes an empty file when none exists, and readFile turns that into
                // null.
                File(context.filesDir, "gh_rc_$apiKey.json").apply { createNewFile() }
            } catch (e: Throwable) {
                null
            }
            val rawDataFromCache = try {
                rawDataFromCacheFile?.inputStream()?.bufferedReader()?.use { it.readFile() }
            } catch (e: Throwable) {
                null
            }
            val rawDataFromRes: JSONObject? =
                context.resources.openRawResource(rawResId).bufferedReader().use { it.readFile() }
            // The copy with the higher config version wins; the cached one on a tie
            val max = arrayOf(rawDataFromCache, rawDataFromRes).maxBy {
                // A copy that failed to load scores -1, so a parsed copy wins even without a
                // version key, which optInt reads as 0.
                it?.optInt(REMOTE_CONFIG_VERSION.identifier) ?: -1
            }
            cache[apiKey] = GhRemoteConfigData(
                data = max,
                cacheFile = rawDataFromCacheFile,
            )
        }
        update()
    }

    fun getBoolean(param: String): Boolean {
        val res = get(param, Boolean::class)
        // A missing or non-boolean value reads as false.
        return res == true
    }

    fun getBoolean(param: Param): Boolean {
        val res = get(param.identifier, Boolean::class)
        return res == true
    }

    fun getLong(param: String): Long? {
        return get(param, Long::class)
    }

    fun getLong(param: Param): Long? {
        return get(param.identifier, Long::class)
    }

    fun getInt(param: String): Int? {
        return get(param, Int::class)
    }

    fun getInt(param: Param): Int? {
        return get(param.identifier, Int::class)
    }

    fun getString(param: String): String? {
        return get(param, String::class)
    }

    fun getString(param: Param): String? {
        return get(param.identifier, String::class)
    }

    fun getList(param: String): JSONArray? {
        return get(param, JSONArray::class)
    }

    fun getList(param: Param): JSONArray? {
        return get(param.identifier, JSONArray::class)
    }

    inline fun <reified T : Any> get(param: Param): T? {
        return get(param.identifier, T::class)
    }

    inline fun <reified T : Any> get(param: String): T? {
        return get(param, T::class)
    }

    private fun BufferedReader.readFile(): JSONObject? {
        val json = readText()
        // Blank or unparsable text yields null instead of throwing.
        if (json.isBlank()) return null
        val res = runCatching {
            JSONObject(json)
        }

        return res.getOrNull()
    }

    private inline fun <reified T : Any> getInternal(param: Param): T? {
        return getInternal(param.identifier, T::class)
    }

    private fun traverse(list: List<String>): JSONObject? {
        var curr: JSONObject? = cache[apiKey]?.data
        list.forEach {
            curr = curr?.optJSONObject(it)
        }
        return curr
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    @OptIn(ExperimentalStdlibApi::class)
    private fun <T : Any> getInternal(param: String, clazz: KClass<T>): T? {
        // Only the first segment is the key; the rest name nested objects, so "timeout.network"
        // reads "timeout" inside the "network" object.
        val split = param.split(".")
        val param = split.first()
        val path = split.drop(1)
        val startNode = traverse(path)

        // Missing keys, wrong types and unlisted classes all end as null.
        return runCatching {
            when (clazz) {
                String::class -> startNode?.getString(param)
                Int::class -> startNode?.getInt(param)
                Long::class -> startNode?.getLong(param)
                Boolean::class -> startNode?.getBoolean(param)
                JSONArray::class -> startNode?.getJSONArray(param)
                else -> null
            }
        }.getOrNull() as? T
    }

    operator fun <T : Any> get(identifier: String, clazz: KClass<T>): T? {
        // Any fetch started here completes later, so this read still returns the current data.
        update()
        return getInternal(identifier, clazz)
    }

    private fun update() {
        val value = cache[apiKey] ?: return
        val current = System.currentTimeMillis()
        val expiration = getInternal(REMOTE_CONFIG_EXPIRATION.identifier, Long::class)
            ?: defaultExpiration
        // With updated starting at 0, the first check normally fetches; after that, with the
        // default 900000 ms, the next fetch waits 15 minutes from when the last one began.
        if (current > (value.updated + expiration)) {
            value.updated = current
            val version = getInternal(REMOTE_CONFIG_VERSION.identifier, Int::class) ?: 0
            CoroutineScope(Dispatchers.Main).launch {
                val response = CalmeTraApi().remoteConfig(version.toString(), apiKey)
                val updateValue =
                    response.data?.maxByOrNull { it.revision }?.parameters ?: return@launch

                value.data = updateValue
                // A failed file write is ignored; the new data still applies in memory.
                runCatching {
                    value.cacheFile?.let {
                        OutputStreamWriter(it.outputStream(), Charsets.UTF_8).use { writer ->
                            writer.write(updateValue.toString())
                        }
                    }
                }
            }
        }
    }
}
