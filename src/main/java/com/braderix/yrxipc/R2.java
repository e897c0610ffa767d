package com.braderix.yrxipc;

/**
 * Every nested group is empty, so no resource id can be read through this class.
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

  public static final class id {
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
