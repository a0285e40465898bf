package com.bradara.gaminghubrncorelibrary;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Package providing the CalmeTra native module.
 */
public class CalmeTraPackage implements ReactPackage {

    public CalmeTraPackage() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // One CalmeTraModule per React context. Each construction replaces the module's static
        // context, which all events are sent through.
        return Collections.<NativeModule>singletonList(new CalmeTraModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // This package adds no native views.
        return Collections.emptyList();
    }

}
