package com.bradara.calmetra.ui.shared.theme.uel;

public final class R {
  private R() {
  }
}
