package com.bradara.calmetra.ui.shared.theme.euro;

public final class R {
  private R() {
  }

  public static final class font {
    public static int gh_core_ui_theme_euro_uefa_euro = 2131296263;

    public static int uefa_euro_bold = 2131296281;

    public static int uefa_euro_heavy_extended = 2131296282;

    public static int uefa_euro_heavy_narrow = 2131296283;

    private font() {
    }
  }
}
