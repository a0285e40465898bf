package com.bradara.idp_react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Package providing the sign-in module: the promise-based RNIdpSdk module and the sign-in web
 * view's manager.
 */
public class RNIdpSdkPackage implements ReactPackage {

    public RNIdpSdkPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // One module per React context; each construction makes it the shared Idp's event listener.
        return Collections.<NativeModule>singletonList(new RNIdpSdkModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new RNIdpSdkManagerModule(reactContext));
    }
}
