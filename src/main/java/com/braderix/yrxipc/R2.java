/*
 * Groups int view ids by resource kind in nested classes, as static final fields that Java treats
 * as compile-time constants, so they can appear in annotation arguments and switch labels. Only
 * the id group has entries, and every other nested class is empty.
 */
package com.braderix.yrxipc;

/**
 * ButterKnife's ids: the ones the annotations name, with the values R gives them.
 */
public final class R2 {
  public static final class anim {
  }

  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  /**
   * Each value is a literal, so it stays a constant expression wherever it is used.
   */
  public static final class id {
    public static final int animation_view = 2131362009;
    public static final int btnDone = 2131362115;
    public static final int btnNext = 2131362146;
    public static final int container = 2131362702;
    public static final int ivLeft = 2131363406;
    public static final int ivRight = 2131363446;
    public static final int tvGoHome = 2131365017;
    public static final int tvNoFlashing = 2131365085;
    public static final int tvOwnerName = 2131365096;
    public static final int tvTitle = 2131365183;
  }

  public static final class layout {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
  }
}
