package com.bradara.android.core.api;

public final class R {
  public static final class string {
  }
}
