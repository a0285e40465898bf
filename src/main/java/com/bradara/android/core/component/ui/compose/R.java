package com.bradara.android.core.component.ui.compose;

public final class R {
  public static final class drawable {
  }
}
