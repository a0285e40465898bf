package com.bradara.ucl.ui.uefatv;

import android.os.Bundle;

/**
 * Arguments of UefaTvFragment: the required flag, stored under "shouldShowBackButton".
 */
public final class UefaTvFragmentBuilder {
  public final Bundle bundle = new Bundle();

  public UefaTvFragmentBuilder(boolean shouldShowBackButton) {
    bundle.putBoolean("shouldShowBackButton", shouldShowBackButton);
  }
}
