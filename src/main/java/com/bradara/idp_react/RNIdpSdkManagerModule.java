/*
 * Exposes IdpWebView to React Native as a native view component, so JS can place it and drive it
 * through props. Each prop setter stores its value on the view and immediately reloads the view
 * through updateWebView. At creation, each view gets the shared events listener and a bridge bound
 * to the current activity, and it loads at once only when a non-empty screen is already set. Web
 * view callbacks come back through that listener, are turned into WritableMaps, and are dispatched
 * to JS as direct events addressed by view id. Those events are exposed as onReady, onLoadStart,
 * onLoadEnd, onRequestClose and onError.
 */
package com.bradara.idp_react;

import android.util.Log;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.JsonObject;
import com.bradara.idp.IdpWebView;
import com.bradara.idp.IdpWebViewEventsListener;

import java.util.Map;

public class RNIdpSdkManagerModule extends SimpleViewManager<WebView> {

    private static final String TAG = RNIdpSdkManagerModule.class.getCanonicalName();

    /**
     * The application context is kept for two jobs: reading the current activity and reaching the
     * JS event emitter. It differs from the ThemedReactContext that is passed into
     * createViewInstance.
     */
    private final ReactApplicationContext reactContext;

    public RNIdpSdkManagerModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @ReactProp(name = "screen")
    public void setScreen(IdpWebView webView, String screen) {
        // Every prop setter ends with updateWebView, so when several props change together the
        // view reloads once per prop.
        webView.setScreen(screen);
        webView.updateWebView();
    }

    @ReactProp(name = "locale")
    public void setLocale(IdpWebView webView, String locale) {
        webView.setLocale(locale);
        webView.updateWebView();
    }

    @ReactProp(name = "registrationToken")
    public void setRegistrationToken(IdpWebView webView, String registrationToken) {
        webView.setRegistrationToken(registrationToken);
        webView.updateWebView();
    }

    @ReactProp(name = "errorCode")
    public void setErrorCode(IdpWebView webView, String code) {
        webView.setErrorCode(code);
        webView.updateWebView();
    }

    @ReactProp(name = "resetPasswordToken")
    public void setPasswordResetToken(IdpWebView webView, String resetPasswordToken) {
        webView.setPasswordResetToken(resetPasswordToken);
        webView.updateWebView();
    }

    @Override
    public String getName() {
        return "RNIdpSdk";
    }

    @Override
    public WebView createViewInstance(ThemedReactContext reactContext) {
        // The listener is attached before the bridge is set up and before any load, so events
        // raised by the first load already have somewhere to go.
        IdpWebView webView = new IdpWebView(reactContext);
        webView.setWebViewEventsListener(webViewEventsListener);
        // The bridge gets whatever activity is current at creation time, taken from the stored
        // application context rather than from the view's own context.
        webView.initBridge(this.reactContext.getCurrentActivity());
        // When a screen is set, the view that React mounts is the WebView returned by
        // updateWebView, not necessarily the instance created above.
        if (shouldUpdateWebView(webView)) {
            return webView.updateWebView();
        } else {
            return webView;
        }
    }

    /**
     * False for a null or empty screen, so a view created without a screen stays unloaded until
     * the screen prop arrives. Any non-empty string returns true.
     */
    private boolean shouldUpdateWebView(IdpWebView webView) {
        if (webView.getScreen() == null) {
            return false;
        }
        return !webView.getScreen().isEmpty();
    }

    // Export any events you want to receive here
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each key is the native event name that sendEvent passes, and registrationName is the JS
        // prop that receives it. For example, sendEvent(id, "loadEnd", map) reaches the
        // component's onLoadEnd handler.
        return MapBuilder.<String, Object>builder()
                .put("ready", MapBuilder.of("registrationName", "onReady"))
                .put("loadStart", MapBuilder.of("registrationName", "onLoadStart"))
                .put("loadEnd", MapBuilder.of("registrationName", "onLoadEnd"))
                .put("requestClose", MapBuilder.of("registrationName", "onRequestClose"))
                .put("error", MapBuilder.of("registrationName", "onError"))
                .build();
    }

    /**
     * One listener serves every view this manager creates. The id each callback receives is passed
     * on as the target view of receiveEvent, which is how events reach the right component.
     */
    private IdpWebViewEventsListener webViewEventsListener = new IdpWebViewEventsListener() {

        @Override
        public void ready(int id, JsonObject data) {
            // A conversion failure is logged at debug level and the event is dropped, so JS gets
            // nothing. A null data object still sends the event, with a null payload.
            try {
                sendEvent(id, "ready", GigyaApiResponseConverter.jsEventToNativeMap(data));
            } catch (Exception e) {
                Log.d(TAG, "Couldn't send event ready : " + e.toString());
            }
        }

        @Override
        public void requestClose(int id, JsonObject data) {
            try {
                sendEvent(id, "requestClose", GigyaApiResponseConverter.jsEventToNativeMap(data));
            } catch (Exception e) {
                Log.d(TAG, "Couldn't send event requestClose : " + e.toString());
            }
        }

        @Override
        public void loadStart(int id, String url) {
            // Load events carry only the URL, built directly into a map with no JSON parsing, so
            // these handlers need no try block.
            WritableMap map = Arguments.createMap();
            map.putString("url", url);
            sendEvent(id, "loadStart", map);
        }

        @Override
        public void loadEnd(int id, String url) {
            WritableMap map = Arguments.createMap();
            map.putString("url", url);
            sendEvent(id, "loadEnd", map);
        }

        @Override
        public void error(int id, JsonObject eventData) {
            try {
                sendEvent(id, "error", GigyaApiResponseConverter.jsEventToNativeMap(eventData));
            } catch (Exception e) {
                Log.d(TAG, "Couldn't send event error : " + e.toString());
            }
        }

    };

    /**
     * receiveEvent delivers the event to the component registered under viewId. The name must
     * match a key exported above for the JS handler to fire.
     */
    private void sendEvent(int viewId, String eventName, WritableMap event) {
        reactContext
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(viewId, eventName, event);
        Log.d(TAG, "Sending event \"" + eventName + "\" through bridge");
    }

}
