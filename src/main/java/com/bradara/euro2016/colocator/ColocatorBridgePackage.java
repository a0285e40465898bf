/*
 * Registers ColocatorBridgeModule as the package's only native module, with no view managers.
 * MainApplication adds this package to its React Native host, which calls these methods when it
 * creates the React context.
 */
package com.bradara.euro2016.colocator;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class ColocatorBridgePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        return Arrays.<NativeModule>asList(
                new ColocatorBridgeModule(context));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Arrays.<ViewManager>asList();
    }
}
