package com.bradara.calmetra.ui.shared.theme.gh;

public final class R {
  private R() {
  }
}
