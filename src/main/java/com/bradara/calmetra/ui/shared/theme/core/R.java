package com.bradara.calmetra.ui.shared.theme.core;

public final class R {
  private R() {
  }

  public static final class font {
    public static int champions_bold = 2131296256;

    public static int champions_extra_bold = 2131296257;

    public static int champions_light = 2131296258;

    public static int champions_regular = 2131296259;

    public static int europa_title_web_bold = 2131296260;

    public static int gh_core_ui_theme_core_champions = 2131296261;

    public static int gh_core_ui_theme_core_europa_title_web = 2131296262;

    private font() {
    }
  }
}
