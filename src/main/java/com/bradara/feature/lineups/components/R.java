package com.bradara.feature.lineups.components;

public final class R {
  public static final class drawable {}
}
