/*
 * Holds the view model's fully qualified class name as a string key; the annotated typed field
 * ties that string to the real PriceFilterPopupViewModel class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PriceFilterPopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceFilterPopupViewModel";

    @KeepFieldType
    static PriceFilterPopupViewModel keepFieldType;
}
