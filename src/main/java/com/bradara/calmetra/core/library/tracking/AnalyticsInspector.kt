/*
 * Posts analytics events as JSON to a configurable endpoint on background threads. setup must run
 * first with a non-empty address: it creates the HTTP client and reads the consumer id, and an
 * empty address turns sending off. send and sendUserProperty start one thread per event. That
 * thread builds the URL from the base address and an event path, converts the Bundle to JSON, and
 * posts it, ignoring network failures. All state lives in companion fields that every caller
 * shares.
 */
package com.bradara.calmetra.core.library.tracking

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.CalmeTraConstants
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsInspector {
    companion object {
        private fun postEvent(eventName: String, platform: String, bundle: Bundle?) {
            try {
                // The response is closed without being read. Only IOException is caught, so a
                // failed delivery ends the thread quietly.
                client!!.newCall(
                    Request.Builder()
                        .url(url(eventName, platform))
                        .post(bundleToJson(bundle).toString().toRequestBody(JSON))
                        .build(),
                ).execute().close()
            } catch (_: IOException) {
                // delivery failures are ignored
            }
        }

        /**
         * Nested Bundles become nested objects, and ArrayList elements become array items, with
         * recursion for Bundles inside lists; other values go through JSONObject.wrap. A
         * JSONException drops only the key that raised it.
         */
        private fun bundleToJson(bundle: Bundle?): JSONObject {
            val json = JSONObject()
            for (key in bundle!!.keySet()) {
                try {
                    val value = bundle[key]
                    if (value is Bundle) {
                        json.put(key, bundleToJson(value))
                    } else if (value is ArrayList<*>) {
                        val jsonArray = JSONArray()
                        val list = value
                        for (element in list) {
                            if (element is Bundle) {
                                jsonArray.put(bundleToJson(element))
                            } else {
                                jsonArray.put(JSONObject.wrap(element))
                            }
                        }
                        json.put(key, jsonArray)
                    } else {
                        json.put(key, JSONObject.wrap(value))
                    }
                } catch (_: JSONException) {
                }
            }

            return json
        }

        private fun url(eventName: String, platform: String): String {
            // Example: base "b", event "purchase" and platform "firebase" give
            // b/events/purchase?consumer_uid=<consumer>&analytics_platform=firebase, where
            // consumer comes from setup.
            return (url + ACTION_POST).replace("{event_name}", eventName)
                .replace("{consumer}", consumer!!).replace("{platform}", platform)
        }

        internal fun send(platform: String, eventName: String, bundle: Bundle?) {
            if (client != null) {
                // Each event gets its own thread, so send returns at once and events may arrive
                // out of order. If setup has not created a client, the event is dropped.
                Thread { postEvent(eventName, platform, bundle) }.start()
            }
        }

        internal fun sendUserProperty(platform: String, name: String, value: String?) {
            // The property travels as a single-entry bundle, from name to value, under the
            // user-property event name.
            send(platform, EVENT_USER_PROPERTY, bundleOf(Pair(name, value)))
        }

        fun setup(uri: String?) {
            if (TextUtils.isEmpty(uri)) {
                client = null
                url = null
            } else {
                // The client and consumer are created only when no client exists. A later call
                // with a new address changes only url, while a call with an empty address clears
                // the client, so the next non-empty call reads consumer again.
                if (client == null) {
                    client = OkHttpClient()
                    consumer = CalmeTraConstants.config["client_id"] as String?
                }
                url = uri
            }
        }

        const val EVENT_ADVANCED: String = "setting_advance_event"
        private val JSON: MediaType? =
            "application/json; charset=utf-8".toMediaTypeOrNull()
        private var client: OkHttpClient? = null
        private var url: String? = null
        private var consumer: String? = null
        private const val EVENT_USER_PROPERTY = "setting_user_property"
        private const val PARAM_EVENT = "{event_name}"
        private const val PARAM_CONSUMER = "{consumer}"
        private const val PARAM_PLATFORM = "{platform}"
        /**
         * Built once when the class loads as
         * "/events/{event_name}?consumer_uid={consumer}&analytics_platform={platform}"; url()
         * replaces the placeholders.
         */
        private val ACTION_POST = String.format(
            "/events/%s?consumer_uid=%s&analytics_platform=%s",
            PARAM_EVENT, PARAM_CONSUMER, PARAM_PLATFORM,
        )
    }
}
