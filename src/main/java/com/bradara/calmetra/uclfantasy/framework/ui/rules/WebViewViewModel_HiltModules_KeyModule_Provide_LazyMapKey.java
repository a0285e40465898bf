/*
 * Key-module counterpart of the binds-module holder: lazyClassKeyName spells WebViewViewModel's
 * fully qualified name, and the KeepFieldType field ties that name to the real type.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewViewModel";
    @KeepFieldType
    static WebViewViewModel keepFieldType;
}
