package com.bradara.calmetra.ui.shared.theme.uecl;

public final class R {
  private R() {
  }
}
