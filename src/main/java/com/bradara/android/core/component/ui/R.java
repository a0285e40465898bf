package com.bradara.android.core.component.ui;

public final class R {
  public static final class attr {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] attrIdsPrimary = {
      2130968913, 2130969058, 2130969120, 2130970164, 2130970165, 2130970241
    };

    public static final int[] attrIdsSecondary = {
      2130968714, 2130969639, 2130969676, 2130969847, 2130969850, 2130969853
    };
  }
}
