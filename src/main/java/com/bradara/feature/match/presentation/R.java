package com.bradara.feature.match.presentation;

public final class R {
  public static final class raw {
  }
}
