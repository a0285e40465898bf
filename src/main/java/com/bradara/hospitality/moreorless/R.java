package com.bradara.hospitality.moreorless;

public final class R {
  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class layout {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] attrs = {2130969689, 2130969690, 2130969691, 2130969692, 2130969693,
        2130969694, 2130969695, 2130969696, 2130969697};
  }
}
