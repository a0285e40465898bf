/*
 * Loads optional per-game UI modules by reflection, either as a top-level composable function or
 * as a View with a Context constructor, and falls back to a caller-supplied composable when
 * neither is found. Game lookups try the raw game id first and then the name from getGameName().
 * The same companion builds argument bundles for tracking, downloads and saves files to MediaStore
 * or the app cache through FileProvider, and reports errors to Crashlytics. It also caches API
 * item lists in CalmeTraDataStore and pushes enabled notification channels to tracking once. None
 * of the helpers keeps mutable state of its own; persistent flags and lists live in
 * CalmeTraDataStore.
 */
package com.bradara.calmetra.core.library

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.StringDef
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.bradara.calmetra.core.library.api.CalmeTraApi
import com.bradara.calmetra.core.library.api.Resource
import com.bradara.calmetra.core.library.api.responses.Items
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException

class CalmeTraUtil {
    companion object {
        const val COMPONENT_CARD = "Card"
        const val COMPONENT_GAME_CARD = "GameCard"
        const val COMPONENT_GAME = "Game"
        const val COMPONENT_SHOWCASE = "Showcase"
        /**
         * Compared with the configured client_id in isGamingApp.
         */
        internal const val GAMING_CONSUMER = "GH_APP_ANDROID"

        /**
         * Lookup order is the composable for gameId, then the composable for the game name, then
         * fallback; currentComposer is passed on unchanged as the reflective call's composer
         * argument.
         */
        @Composable
        fun ComposableGameComponent(
            currentComposer: Any,
            @Component component: String,
            gameId: String,
            data: Bundle? = null,
            fallback: @Composable () -> Unit
        ) {
            // try with the provided gameId
            tryCompose(component, data, currentComposer, gameId) {
                // try with the provided gameName
                tryCompose(component, data, currentComposer, gameId.getGameName()) {
                    fallback()
                }
            }
        }

        /**
         * Unlike ComposableGameComponent, this looks for a View class: first for gameId, then for
         * the game name, and it renders fallback only when both lookups give null.
         */
        @Composable
        fun ViewGameComponent(
            context: Context,
            @Component component: String,
            gameId: String,
            data: Bundle? = null,
            fallback: @Composable () -> Unit
        ) {

            // try with the provided gameId
            val v = getView(component, context, data, gameId)

                // try with the provided gameName
                ?: getView(component, context, data, gameId.getGameName())

            if (v == null) {
                fallback()
            } else {
                // Keyed on v, so the factory lambda is replaced only when a different View
                // instance is built; the factory ignores its Context and returns the View that
                // already exists.
                val fn = remember(v) { { _: Context -> v } }
                AndroidView(factory = fn, modifier = Modifier.fillMaxSize())
            }
        }

        @Composable
        private fun tryCompose(
            @Component component: String,
            data: Bundle?,
            currentComposer: Any,
            gameId: String,
            fallback: @Composable () -> Unit
        ) {
            val fnMethod = getGameComposeMethod(gameId, component)
            if (fnMethod != null) {
                try {
                    fnMethod.isAccessible = true
                    // The receiver is null because a top-level function becomes a static method;
                    // it gets data, the composer and two zero ints. Any exception, whether a
                    // signature mismatch or an error inside the game code, is swallowed and leads
                    // to fallback.
                    fnMethod.invoke(null, data, currentComposer, 0, 0)
                    return
                } catch (e: Exception) {
                    // noop
                }
            }
            fallback()
        }

        /**
         * Returns null when the class or its Context constructor is missing or construction
         * throws; gameView.initialize(data) runs before the View is handed to AndroidView.
         */
        private fun getView(@Component component: String, context: Context, data: Bundle?, gameId: String?): View? {
            try {
                val ctor = getGameViewConstructor(gameId, component)
                val gameView = ctor?.newInstance(context)
                // Only classes that implement CalmeTraView are accepted. Any other constructed
                // object is dropped and null is returned.
                if (gameView is CalmeTraView) {
                    gameView.initialize(data)
                    return gameView as View
                }
            } catch (e: Exception) {
                // noop
            }
            return null
        }

        private fun componentClass(
            gameId: String?,
            @Component component: String,
            compose: Boolean = false
        ): Class<*> {
            // Builds the class name, e.g. gameId "abc" and "Card" give
            // "com.bradara.calmetra.abc.Card". With compose the name becomes
            // "com.bradara.calmetra.abc.CardKt", the class Kotlin generates for top-level functions
            // in Card.kt.
            val uri = String.format("com.bradara.calmetra.%s.%s" + if (compose) "Kt" else "", gameId, component)
            // Throws ClassNotFoundException when the module is absent; both lookup helpers catch
            // Throwable, so absence becomes null.
            return Class.forName(uri)
        }

        private fun getGameComposeMethod(gameId: String?, @Component component: String): Method? {
            return try {
                val clazz = componentClass(gameId, component, true)
                // Class.methods lists public methods, inherited ones included; with overloads of
                // the same name the first one listed is taken, and that order is not fixed.
                clazz.methods.firstOrNull { it.name == component }
            } catch (e: Throwable) {
                null
            }
        }

        private fun getGameViewConstructor(gameId: String?, @Component component: String): Constructor<*>? {
            return try {
                // Only a public constructor taking exactly one Context matches; anything else
                // throws NoSuchMethodException and yields null.
                componentClass(gameId, component).getConstructor(Context::class.java)
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Returns null for an invalid URL or for any exception from the request, the body or
         * saving, because runCatching wraps everything. execute() blocks, so it belongs off the
         * main thread.
         */
        internal fun downloadFile(
            context: Context,
            url: String?,
            collection: Uri? = null,
            relativePath: String? = null
        ): Uri? {
            return runCatching {
                if (!URLUtil.isValidUrl(url)) null else {
                    val cl = OkHttpClient.Builder()
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build()
                    val response = cl.newCall(Request.Builder().url(url!!).build()).execute()
                    // The content-type header picks the file extension in saveFile; collection and
                    // relativePath decide between MediaStore and the cache directory.
                    saveFile(context, response.body!!.bytes(), response.header("content-type"), collection, relativePath)
                }
            }.getOrNull()
        }

        internal fun <T> getAdapter(type: Type): JsonAdapter<T> {
            return getMoshi().adapter<T>(type)
        }

        /**
         * Maps the configured environment to a host suffix: "pre" gives "-pre", "int" gives
         * "-int", and a missing or other value gives "".
         */
        fun getApiEnv() = when (CalmeTraConstants.config["environment"] as String? ?: "") {
            "pre" -> "-pre"
            "int" -> "-int"
            else -> ""
        }

        /**
         * A new Moshi with no custom adapters is built on every call, so getAdapter only handles
         * types Moshi supports out of the box.
         */
        internal fun getMoshi(): Moshi {
            return Moshi.Builder().build()
        }

        fun getProps(
            listName: String? = null,
            listIndex: Int? = null,
            data: Bundle? = null,
            competitionId: Int? = null,
            competitionSeason: String? = null,
            screenParams: Bundle? = null
        ): Bundle = bundleOf().apply {
            // An explicit non-zero competitionId wins; otherwise the id comes from data, where
            // getInt returns 0 for a missing key and takeIf turns that 0 into null.
            val id = competitionId?.takeIf { it != 0 } ?: data?.getInt("competitionId")?.takeIf { it != 0 }
            if (id != null) {
                val competition = id.getCompetition()
                if (competition != null) {
                    putInt("competitionId", competition.code)
                    putString("brand", competition.abr)
                    putString("competitionTrackingName", competition.abr)
                    putString("competitionTrackingYear", competition.season)
                }
            }

            // Season precedence: the argument, then data's "season", then the season looked up for
            // the resolved id; with none of these the key is left out.
            val season = competitionSeason ?: (data?.getString("season") ?: if (id != null) id.getCompetitionSeason() else null)
            season?.let {
                putString("season", it)
            }

            if (!listName.isNullOrEmpty()) {
                putString("list", listName)
            }
            listIndex?.let {
                putInt("index", it)
            }

            screenParams?.let {
                putBundle("screen_params", it)
            }

            data?.let {
                putBundle("data", it)
            }
        }

        /**
         * With client_id "X" and gameId "abc" this gives "X-abc"; a missing client_id is formatted
         * as "null".
         */
        internal fun getRegCampaign(gameId: String) =
            String.format("%s-%s", CalmeTraConstants.config["client_id"], gameId)

        fun isGamingApp() = CalmeTraConstants.config["client_id"] == GAMING_CONSUMER

        fun isGamingLink(url: String): Boolean {
            val env = when(CalmeTraConstants.config["environment"] as String?) {
                "int" -> "-int"
                "pre" -> "-pre"
                else -> ""
            }
            val pos = url.indexOf(":")
            // A colon at index 0 or no colon at all keeps the whole string, which cannot start
            // with "://" unless the string itself does.
            val u = url.substring(if (pos > 0) pos else 0)
            return u.startsWith("://gaming$env.hub.example")
        }

        /**
         * Runs the same four lookups the render functions use and stops at the first one that
         * succeeds.
         */
        fun isIntegratedGameComponent(gameId: String, @Component component: String): Boolean {
            val altGameId = gameId.getGameName()
            return (getGameComposeMethod(gameId, component) != null)
                    || (getGameViewConstructor(gameId, component) != null)
                    || (getGameComposeMethod(altGameId, component) != null)
                    || (getGameViewConstructor(altGameId, component) != null)
        }

        /**
         * In debug builds an Exception is turned into its full stack trace through a StringWriter;
         * any other data is turned into text with toString.
         */
        fun log(data: Any, tag: String = "GH.CORE") {
            if (CalmeTra.context.isDebug) {
                val msg = if (data is Exception) {
                    val sw = StringWriter()
                    data.printStackTrace(PrintWriter(sw))
                    sw.toString()
                } else {
                    data
                }

                msg.toString()
            }
        }

        fun logCrashlytics(t: Throwable, tag: String = "GH.CORE", msg: String? = null, data: Boolean = false) {
            // With data set, only HttpException and JsonDataException are reported; with data
            // false, every throwable is reported.
            if (!data || (t is HttpException || t is JsonDataException)) {
                t.printStackTrace()
                try {
                    val cl = FirebaseCrashlytics.getInstance()
                    if (t is HttpException) {
                        t.response()?.let {
                            // For HTTP errors the error body and the raw request line are logged
                            // as breadcrumbs before recordException, so both appear alongside the
                            // crash report.
                            it.errorBody()?.string()?.let { body ->
                                cl.log(body)
                            }
                            cl.log(it.raw().request.toString())
                        }
                    }
                    msg?.let { cl.log(it) }
                    cl.recordException(t)
                } catch (ex: Throwable) {
                    log("FirebaseCrashlytics is not available", tag)
                }
            }
        }

        fun openLink(context: Context, uri: Uri) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as
                // the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.gh_core_lib_error_open_link, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Fresh API items, even an empty list, overwrite the stored copy and are returned; when
         * the resource or its items are null, the stored list is used, or an empty list if nothing
         * is stored.
         */
        suspend fun <T> resolveApiData(
            key: Preferences.Key<String>,
            clazz: Class<T>,
            data: Resource<Items<T>>?
        ): List<T> {
            val items = data?.data?.items
            return if (items != null) {
                CalmeTraDataStore.put(key, clazz, items)
                items
            } else {
                CalmeTraDataStore.getList(key, clazz) ?: arrayListOf()
            }
        }

        internal fun saveBitmap(
            context: Context,
            bitmap: Bitmap?,
            format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
            quality: Int = 95
        ): Uri? {
            if (bitmap == null) {
                return null
            }
            return saveFile(
                context,
                { bitmap.compress(format, quality, it) },
                getFilename(bitmap.generationId.toLong(), format.name.split("_").first()),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(format.name.split("_").first().lowercase())
            )
        }

        /**
         * Hashes the big-endian byte form of the number with CRC32 and prints it as eight
         * uppercase hex digits, so the same generationId with "PNG" always gives the same
         * "GH_FILE_XXXXXXXX.png".
         */
        private fun getFilename(random: Long, ext: String): String {
            val crc = CRC32()
            crc.update(BigInteger.valueOf(random).toByteArray())
            return String.format(
                "GH_FILE_%08X.%s",
                crc.value,
                ext.lowercase()
            )
        }

        internal fun saveFile(
            context: Context,
            content: ByteArray,
            type: String? = null,
            collection: Uri? = null,
            relativePath: String? = null
        ): Uri? {
            // The name comes from the content's CRC, so identical bytes produce the same file
            // name, and in the cache branch the same file.
            val crc = CRC32()
            crc.update(content)
            // A null type or one with no known mapping gets the extension "tmp"; unlike
            // getFilename, the extension is not lowercased here.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "tmp"
            return saveFile(
                context,
                { it.write(content) },
                String.format("GH_FILE_%08X.%s", crc.value, ext),
                type,
                collection,
                relativePath
            )
        }

        internal fun saveFile(
            context: Context,
            writeContent: (OutputStream) -> Unit,
            name: String,
            type: String?,
            collection: Uri? = null,
            relativePath: String? = null
        ): Uri? {
            var os: OutputStream? = null
            var pfd: ParcelFileDescriptor? = null
            val uri: Uri?
            if (!TextUtils.isEmpty(relativePath)) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, type)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // RELATIVE_PATH exists only from Android Q, so on older versions the row
                        // is inserted without it.
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    }
                }
                uri = resolver.insert(collection!!, contentValues)
                // A null result from insert makes uri!! throw; no row is written, and the
                // exception reaches the caller.
                os = resolver.openOutputStream(uri!!)
            } else {
                val path = File(context.cacheDir, context.getString(R.string.gh_core_lib__cache))
                if (path.exists() || path.mkdirs()) {
                    uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + context.getString(R.string.gh_core_lib__file_provider),
                        File(path, name)
                    )
                    pfd = context.contentResolver?.openFileDescriptor(uri, "rw")
                    os = FileOutputStream(pfd!!.fileDescriptor)
                } else {
                    // When the cache directory can neither be found nor created, nothing is
                    // written and null is returned.
                    uri = null
                }
            }

            // The finally block closes the stream and the descriptor even when writeContent
            // throws; the exception still propagates.
            try {
                os?.let {
                    writeContent(it)
                }
            } finally {
                os?.close()
                pfd?.close()
            }
            return uri
        }

        suspend fun setNotificationsPref(context: Context, ignoreAlreadySet: Boolean) {
            if (!ignoreAlreadySet && CalmeTraDataStore.get(CalmeTraDataStore.keyNotificationPrefsSent, false)) {
                return
            }
            // The sent flag is stored before the API call, so a failed call is not retried later
            // unless ignoreAlreadySet is true.
            CalmeTraDataStore.put(CalmeTraDataStore.keyNotificationPrefsSent, true)

            val data = CalmeTraApi().notificationChannels()
            if (data.data != null) {
                val res = arrayListOf<String>()
                // Collects appId values of enabled channels at group level and inside each game of
                // the group; duplicates are kept, and the property is sent only if at least one
                // appId was collected.
                for (g in data.data?.items.orEmpty()) {
                    g.channels.filter { it.state }.forEach { res.add(it.appId) }
                    g.games.forEach { game ->
                        game.channels.filter { it.state }.forEach { res.add(it.appId) }
                    }
                }
                if (res.isNotEmpty()) {
                    CalmeTraTracking.setUserProperties(
                        context,
                        "mobile_gh_app_notification_pref",
                        res,
                        CalmeTraTracking.Provider.ElriFen
                    )
                }
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        COMPONENT_CARD,
        COMPONENT_GAME_CARD,
        COMPONENT_GAME,
        COMPONENT_SHOWCASE,
    )
    annotation class Component
}
