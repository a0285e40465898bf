package com.bradara.ucl.ui.uefatv;

import android.os.Bundle;

import com.bradara.feature.presentation.model.UefaTvContentModel;

/**
 * Arguments of UefaTvVideoFragment: the required content model, stored under "contentModel".
 */
public final class UefaTvVideoFragmentBuilder {
  public final Bundle bundle = new Bundle();

  public UefaTvVideoFragmentBuilder(UefaTvContentModel contentModel) {
    bundle.putParcelable("contentModel", contentModel);
  }
}
