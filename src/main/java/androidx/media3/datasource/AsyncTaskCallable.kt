package androidx.media3.datasource

import android.content.Context
import android.net.Uri
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.alletec.doris.sdk.beacon.BeaconPayload
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.galrefen.sdk.android.beacon.BeaconServiceImpl
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.Callable

/** Runs one of several background tasks, selected by [taskId], on [target] with [argument]. */
class AsyncTaskCallable(val taskId: Int, val target: Any?, val argument: Any?): Callable<Any?> {

    /**
     * The id picks the branch; any id other than 0 to 6 falls through to the beacon branch, so a
     * wrong pair of id and target fails with ClassCastException.
     */
    override fun call() : Any? {
        if (taskId == 0){
            val dataSourceBitmapLoader = target as DataSourceBitmapLoader
            val data = argument as ByteArray
            val options = BitmapUtil.a(data.size, data, dataSourceBitmapLoader.c)
            return if(dataSourceBitmapLoader.d) BitmapUtil.b(options) else options
        } else if (taskId == 1){
            val dataSourceBitmapLoader = target as DataSourceBitmapLoader
            val uri = argument as Uri
            val options = dataSourceBitmapLoader.b.a()
            // Close runs in finally, so the data source is closed even when open or readToEnd
            // throws.
            try {
                options.open(DataSpec(uri))
                val data = DataSourceUtil.readToEnd(options)
                val bitmapData = BitmapUtil.a(data.size, data, dataSourceBitmapLoader.c)
                return if(dataSourceBitmapLoader.d) BitmapUtil.b(bitmapData) else bitmapData
            } finally {
                options.close()
            }
        } else if (taskId == 2){
            val view = target as LottieAnimationView
            val cacheKey = argument as String?
            return if (view.f) {
                LottieCompositionFactory.b(view.context, cacheKey,"asset_$cacheKey")
            } else {
                LottieCompositionFactory.b(view.context, cacheKey,null)
            }
        } else if (taskId == 3){
            val inputStream = target as InputStream
            val cacheKey = argument as String?
            return LottieCompositionFactory.c(inputStream, cacheKey)
        } else if (taskId == 4){
            // Id 4 never returns; it always throws NullPointerException.
            throw NullPointerException()
        } else if (taskId == 5){
            val config = target as FirebaseRemoteConfig
            val remoteConfigSettings = argument as FirebaseRemoteConfigSettings
            val configMetadataClient = config.i

            // Both values are put and committed while holding the lock, so writers that share it
            // do not interleave; commit writes synchronously and its result is ignored.
            synchronized(configMetadataClient.b) {
                val editor = configMetadataClient.a.edit()
                // The timeout is fixed at 60 seconds; only the interval comes from the settings.
                val timeoutInSeconds: Long = 60
                val intervalInSeconds = remoteConfigSettings.a
                editor.putLong("fetch_timeout_in_seconds", timeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", intervalInSeconds)
                    .commit()
            }
        } else if (taskId == 6){
            val configCacheClient = target as ConfigCacheClient
            val configContainer = argument as ConfigContainer
            val configStorageClient = configCacheClient.b

            synchronized(configStorageClient) {
                // MODE_PRIVATE replaces any existing file content rather than appending.
                val fileOutputStream = configStorageClient.a.openFileOutput(configStorageClient.b, Context.MODE_PRIVATE)
                try {
                    fileOutputStream.write(configContainer.a.toString().toByteArray(Charset.forName("UTF-8")))
                } finally {
                    fileOutputStream.close()
                }
            }
        } else {
            val beaconService = target as BeaconServiceImpl
            val payload = argument as BeaconPayload
            return HttpResponse.Beacon(-1, beaconService.h).setProgress(payload.a())
        }
        // Ids 5 and 6 return null after their writes.
        return null
    }
}
