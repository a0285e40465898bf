package com.bradara.calmetra.ui.shared.editorial;

/**
 * R class for Editorial components.
 */
public final class R {
  private R() {
  }

  /**
   * Drawable resources for Editorial components.
   */
  public static final class drawable {
    public static int gh_core_ui_shared_editorial_ic_back = 2131231669;

    public static int gh_core_ui_shared_editorial_ic_share = 2131231670;

    private drawable() {
    }
  }

  /**
   * String resources for Editorial components.
   */
  public static final class string {
    public static int gh_core_ui_shared_editorial_all_articles = 2132018645;

    public static int gh_core_ui_shared_editorial_title = 2132018646;

    private string() {
    }
  }
}
