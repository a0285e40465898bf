package com.bradara.feature.lineups.presentation;

public final class R {
  public static final class drawable {
  }
}
