// Stand-in for pl.droidsonroids.gif.AnimationListener (android-gif-drawable, whose native decoder can't load on the JVM).
package pl.droidsonroids.gif;

/** Told each time a GifDrawable finishes one loop of its animation. */
public interface AnimationListener {
  /** @param loopNumber 0-based number of the loop that has just finished */
  void onAnimationCompleted(int loopNumber);
}
