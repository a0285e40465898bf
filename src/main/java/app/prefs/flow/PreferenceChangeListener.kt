/*
 * Turns SharedPreferences change callbacks into values sent to a coroutine producer. Each callback
 * is first filtered by key, depending on mode. Only a matching key causes a fresh value to be read
 * and passed to producer.g. Mode 0 reads a boolean through the getter function, defaulting to
 * false, while other modes ask the d_2 store.
 */
package app.prefs.flow

import android.content.SharedPreferences
import com.torsano.device.userattibutes.d_2
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards preference changes to a producer. Mode 0 watches the clip subtitle flag,
 * any other mode watches the followed categories.
 */
class PreferenceChangeListener(
    @JvmField val producer: ProducerScope<Any?>,
    @JvmField val getter: Any,
    @JvmField val mode: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (mode) {
            0 -> {
                // In mode 0, getter must be a three-argument function, or this cast throws when
                // the first change arrives.
                val read = getter as Function3<SharedPreferences, String, Boolean, Any?>
                if (key == "CLIP_SUBTITLE_ENABLED") {
                    // The !! throws if a callback comes with null preferences for the watched key;
                    // callbacks for other keys never reach it.
                    producer.g(read(sharedPreferences!!, "CLIP_SUBTITLE_ENABLED", false))
                }
            }

            else -> {
                // In any mode other than 0, getter must be a d_2, because the cast runs before the
                // key check on every callback.
                val store = getter as d_2
                if (key == "userFollowedCategories") {
                    producer.g(store.b())
                }
            }
        }
    }
}
