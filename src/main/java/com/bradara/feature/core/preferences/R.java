package com.bradara.feature.core.preferences;

public final class R {
  public static final class dimen {
  }
}
