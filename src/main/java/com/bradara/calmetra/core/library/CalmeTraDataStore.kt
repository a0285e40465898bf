/*
 * Keeps app values in a Preferences DataStore and stores objects, lists and string-keyed maps of
 * lists as Moshi JSON strings. Reads go through the suspend get, which takes one snapshot of the
 * store on the IO dispatcher and gives null when the read fails. Typed reads then parse that
 * string with an adapter built for the requested class. Writes turn the value into a string and
 * pass it to the generic put, which starts the edit on a dedicated thread under a mutex and
 * returns the Job without waiting. Failed reads and writes are sent to Crashlytics with the key
 * name attached.
 */
package com.bradara.calmetra.core.library

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * The property delegate gives one DataStore per process for this file name, and every read and
 * write below reaches it through CalmeTra.context.
 */
internal val Context.ghCoreDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "gh_lib_datastore1"
)

internal object CalmeTraDataStore {
    val keyUser = stringPreferencesKey("user")
    val keyToken = stringPreferencesKey("token")
    val keyGames = stringPreferencesKey("gamesNew")
    val keyNotifications = stringPreferencesKey("notifications")
    val keyNotificationPrefsSent = booleanPreferencesKey("notificationPrefsSent")
    val keyRail = stringPreferencesKey("rail")

    // With one thread, edits are started one at a time in the order put was called.
    private val writeDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // The lock is held across the whole edit, including its suspension points, so a second write
    // cannot begin while the first is still suspended inside edit.
    private val writeMutex = Mutex()

    private fun <T> getAdapter(c: Class<T>): JsonAdapter<T> {
        return CalmeTraUtil.getMoshi().adapter(c)
    }

    private fun <T> getListAdapter(c: Class<T>): JsonAdapter<List<T>> {
        return CalmeTraUtil.getAdapter(Types.newParameterizedType(List::class.java, c))
    }

    // Builds the type Map<String, List<c>> so Moshi can handle a nested generic that a plain Class
    // cannot describe; for example, c = String gives Map<String, List<String>>.
    private fun <T> getMapListAdapter(c: Class<T>): JsonAdapter<Map<String, List<T>>> {
        val listType = Types.newParameterizedType(List::class.java, c)
        val mapType = Types.newParameterizedType(Map::class.java, String::class.java, listType)
        return CalmeTraUtil.getAdapter(mapType)
    }

    // Gives null both when the key is absent and when reading the store failed, while malformed
    // JSON makes fromJson throw to the caller.
    suspend fun <T> get(key: Preferences.Key<String>, c: Class<T>): T? = get(key)?.let {
        getAdapter(c).fromJson(it)
    }

    fun getKey(key: String) = stringPreferencesKey(key)

    suspend fun <T> getList(key: Preferences.Key<String>, c: Class<T>): List<T>? =
        get(key)?.let {
            getListAdapter(c).fromJson(it)
        }

    suspend fun <T> getMapList(key: Preferences.Key<String>, c: Class<T>): Map<String, List<T>>? =
        get(key)?.let {
            getMapListAdapter(c).fromJson(it)
        }

    // Converts the object with the single-object adapter, then stores the resulting string through
    // the generic put.
    fun <T> put(key: Preferences.Key<String>, clazz: Class<T>, o: T?) {
        put(key, getAdapter(clazz).toJson(o))
    }

    // Writes asynchronously on a single writer thread, in call order; a null value removes the key.
    fun <T : Any> put(key: Preferences.Key<T>, value: T?): Result<Job> = runCatching {
        CoroutineScope(writeDispatcher).launch {
            writeMutex.withLock {
                CalmeTra.context.ghCoreDataStore.edit {
                    // A null value removes the key, so the readers report it as null.
                    if (value != null) it[key] = value else it.remove(key)
                }
            }
        }
    }.onFailure {
        // The runCatching wrapper stops a Crashlytics error from escaping put, and the original
        // failure is still returned inside the Result.
        runCatching {
            FirebaseCrashlytics.getInstance().run {
                setCustomKey("gh_ds_set", "key: ${key.name} - value: $value")
                recordException(it)
            }
        }
    }

    fun <T> put(key: Preferences.Key<String>, clazz: Class<T>, list: List<T>?) {
        put(key, getListAdapter(clazz).toJson(list))
    }

    fun <T> put(key: Preferences.Key<String>, clazz: Class<T>, map: Map<String, List<T>>?) {
        put(key, getMapListAdapter(clazz).toJson(map))
    }

    // Uses the default when the key is missing or the read failed.
    suspend fun <T> get(key: Preferences.Key<T>, defaultValue: T): T = get(key) ?: defaultValue

    suspend fun <T> get(key: Preferences.Key<T>): T? = withContext(Dispatchers.IO) {
        runCatching {
            // first() takes one current snapshot instead of collecting the flow, and the key is
            // looked up in it only after error handling.
            CalmeTra.context.ghCoreDataStore.data.first()
        }.onFailure { e ->
            runCatching {
                // Cancellation is not reported, but getOrNull still turns it into a null result.
                if (e !is CancellationException) {
                    FirebaseCrashlytics.getInstance().run {
                        setCustomKey("gh_ds_get", "key: ${key.name}")
                        recordException(e)
                    }
                }
            }
        }.getOrNull()?.get(key)
    }
}
