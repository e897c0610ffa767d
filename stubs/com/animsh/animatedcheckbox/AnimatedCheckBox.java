// Stand-in for com.animsh.animatedcheckbox.AnimatedCheckBox (animsh/AnimatedCheckBox, JitPack only):
// the tree only reads and sets its checked state, so a plain CheckBox.
package com.animsh.animatedcheckbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AnimatedCheckBox extends CheckBox {
  public AnimatedCheckBox(Context context) {
    super(context);
  }

  public AnimatedCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimatedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
