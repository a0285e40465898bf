package com.bradara.calmetra.ui.shared.theme.weuro;

public final class R {
  private R() {
  }

  public static final class font {
    public static int gh_core_ui_theme_weuro_pf_beau_sans_pro = 2131296264;

    public static int pf_beau_sans_pro_bold = 2131296267;

    public static int pf_beau_sans_pro_light = 2131296268;

    public static int pf_beau_sans_pro_regular = 2131296269;

    public static int pf_beau_sans_pro_semi_bold = 2131296270;

    private font() {
    }
  }
}
