package com.bradara.calmetra.totw;

public final class R {
  private R() {}

  public static final class string {
    public static int game_version = 2132018353;

    private string() {}
  }
}
