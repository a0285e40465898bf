package com.bradara.feature.core.network;

public final class R {
  public static final class string {
  }
}
