/*
 * Mirrors analytics calls as HTTP POSTs to a configurable endpoint. setup stores the base URL and,
 * the first time or after mirroring was turned off, creates the shared OkHttpClient and reads the
 * consumer id from config; an empty URL turns mirroring off by clearing both client and URL. send
 * and sendUserProperty check the URL, then postEvent builds the request path from event name,
 * consumer and platform, turns the Bundle into a JSON body and runs the call synchronously on the
 * calling thread. Until setup has been called with a non-empty URL, every send is silently
 * dropped.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraConstants;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsInspector {
  /**
   * Event name used for every ElriFen advanced event, with the real event name carried as the body
   * key.
   */
  public static final String EVENT_ADVANCED = "setting_advance_event";
  private static final String EVENT_USER_PROPERTY = "setting_user_property";

  /**
   * Placeholders in ACTION_POST that url() replaces literally.
   */
  private static final String PARAM_EVENT = "{event_name}";
  private static final String PARAM_CONSUMER = "{consumer}";
  private static final String PARAM_PLATFORM = "{platform}";

  public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
  /**
   * For name "screenview", consumer "c1" and platform "firebase" the path becomes
   * /events/screenview?consumer_uid=c1&analytics_platform=firebase.
   */
  private static final String ACTION_POST = String.format("/events/%s?consumer_uid=%s&analytics_platform=%s", PARAM_EVENT, PARAM_CONSUMER, PARAM_PLATFORM);

  private static OkHttpClient client;
  private static String url = null;
  private static String consumer;

  /**
   * An empty URL nulls the client, so the next non-empty call builds a new client and reads
   * client_id again; repeated non-empty calls only swap the URL.
   */
  public static void setup(String url) {
    if (TextUtils.isEmpty(url)) {
      client = null;
      AnalyticsInspector.url = null;
    } else {
      if (client == null) {
        client = new OkHttpClient();
        consumer = (String) CalmeTraConstants.getConfig(null).get("client_id");
      }
      AnalyticsInspector.url = url;
    }
  }

  /**
   * The path is appended to the base URL with no separator added, so the base is used exactly as
   * given to setup.
   */
  private static String url(String name, String platform) {
    return url.concat(ACTION_POST
      .replace(PARAM_EVENT, name)
      .replace(PARAM_CONSUMER, consumer)
      .replace(PARAM_PLATFORM, platform));
                        }

  private static String body(Bundle event) {
    return bundleToJson(event).toString();
                }

  /**
   * Nested Bundles become nested objects, and lists become arrays whose Bundle elements are
   * converted recursively; any other value goes through JSONObject.wrap. A key whose put throws
   * JSONException is left out, and the rest of the object is still built.
   */
  private static JSONObject bundleToJson(Bundle event) {
    JSONObject json = new JSONObject();
    for (String key: event.keySet()) {
      try {
        Object o = event.get(key);
        if (o instanceof Bundle) {
          o = bundleToJson((Bundle)o);
        } else if (o instanceof ArrayList<?>) {
          JSONArray jArray = new JSONArray();
          for (Object i: (ArrayList<?>) o) {
            jArray.put(i instanceof Bundle ? bundleToJson((Bundle)i) : JSONObject.wrap(i));
          }
          o = jArray;
        } else {
          o = JSONObject.wrap(o);
        }
        json.put(key, o);
      } catch (JSONException ex) {
        // skip
              }
          }
    return json;
      }

  /**
   * Only reached when url is set, and setup only sets url once a client exists. The response is
   * closed unread to release the connection, and IOExceptions are dropped so a failed mirror never
   * reaches the tracking caller.
   */
  private static void postEvent(String name, String platform, Bundle data) {
    try {
      FirebasePerfOkHttpClient.execute(client.newCall(new Request.Builder()
        .url(url(name, platform))
        .post(RequestBody.create(JSON, body(data)))
        .build())).close();
    } catch (IOException e) {
      // skip
      }
    }

  /**
   * A property becomes a one-key body, e.g. name "language" and value "EN" post {"language":"EN"}
   * as setting_user_property.
   */
  public static void sendUserProperty(String platform, String name, String value) {
    Bundle data = new Bundle();
    data.putString(name, value);
    send(platform, EVENT_USER_PROPERTY, data);
      }

  public static void send(String platform, String name, Bundle data) {
    // A null URL is the off switch set by setup.
    if (url != null) {
      postEvent(name, platform, data);
    }
  }
}
