package com.bradara.android.core.component.ui.audioPlayer;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
