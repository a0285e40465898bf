/*
 * Records the view model's fully qualified class name as a string key for the key module's provide
 * binding, with the annotated typed field linking it to the real class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PriceFilterPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceFilterPopupViewModel";

    @KeepFieldType
    static PriceFilterPopupViewModel keepFieldType;
}
