package com.bradara.calmetra.ui.shared.theme.ucl;

public final class R {
  private R() {
  }
}
