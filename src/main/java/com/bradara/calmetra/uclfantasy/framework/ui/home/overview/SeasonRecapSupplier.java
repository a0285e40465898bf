/*
 * Returns the value of one of four SeasonRecapBottomSheetKt getters, chosen by the id. No other
 * state is kept, so every call on one instance goes to the same getter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import kotlin.jvm.functions.Function0;

// Adapta los callbacks de SeasonRecapBottomSheetKt a Function0.
public final class SeasonRecapSupplier implements Function0 {
  public final int classId;

  public SeasonRecapSupplier(int i) {
    this.classId = i;
  }

  @Override
  public final Object invoke() {
    // Ids 0 to 2 map to the first three getters; 3 and any other value, negatives included, reach
    // the fourth.
    switch (this.classId) {
      case 0:
        return SeasonRecapBottomSheetKt.getNoOpFirst();
      case 1:
        return SeasonRecapBottomSheetKt.getNoOpSecond();
      case 2:
        return SeasonRecapBottomSheetKt.getNoOpThird();
      default:
        return SeasonRecapBottomSheetKt.getNoOpFourth();
    }
  }
}
