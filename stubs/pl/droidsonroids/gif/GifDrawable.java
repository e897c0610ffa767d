// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable, whose native decoder can't load on the JVM).
// It reads the GIF's size, frame delays and loop count itself, shows the first frame (decoded by BitmapFactory)
// and times the loops on the main thread, telling its AnimationListeners when each loop ends.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {
  /** Browsers play frames with a delay of 10 ms or less at this delay. */
  private static final int DEFAULT_FRAME_DELAY_MS = 100;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Runnable loopEnd = this::onLoopEnd;
  private final int width;
  private final int height;
  /** Sum of all frame delays: the length of one loop in ms at speed 1. */
  private final int duration;
  @Nullable
  private Bitmap firstFrame;
  /** 0 plays forever. */
  private int loopCount;
  private int loopsDone;
  private float speed = 1f;
  /** Like the library, a new drawable counts as running; its loops are timed once it is drawn or started. */
  private boolean running = true;
  private boolean scheduled;
  private boolean recycled;

  public GifDrawable(@NonNull Resources res, int id) throws Resources.NotFoundException, IOException {
    this(readAll(res.openRawResource(id)));
  }

  private GifDrawable(byte[] data) throws IOException {
    if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
      throw new IOException("Not a GIF");
    }
    width = u16(data, 6);
    height = u16(data, 8);
    int[] timing = readTiming(data);
    duration = timing[0];
    loopCount = timing[1];
    firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
  }

  /** Returns {total delay in ms, loop count (0 = forever)} read from the GIF's blocks. */
  private static int[] readTiming(byte[] d) throws IOException {
    int total = 0;
    int loops = 1;
    int pendingDelay = -1;
    int p = 13;
    int packed = d[10] & 0xff;
    if ((packed & 0x80) != 0) {
      p += 3 * (1 << ((packed & 7) + 1));
    }
    while (p < d.length) {
      int block = d[p++] & 0xff;
      if (block == 0x3b) {
        break;
      } else if (block == 0x21) {
        int label = d[p++] & 0xff;
        if (label == 0xf9 && p + 4 < d.length) {
          pendingDelay = u16(d, p + 2) * 10;
        } else if (label == 0xff && p + 14 < d.length
            && new String(d, p + 1, 8, "US-ASCII").equals("NETSCAPE") && (d[p + 13] & 0xff) == 1) {
          loops = u16(d, p + 14);
        }
        p = skipSubBlocks(d, p);
      } else if (block == 0x2c) {
        int imagePacked = d[p + 8] & 0xff;
        p += 9;
        if ((imagePacked & 0x80) != 0) {
          p += 3 * (1 << ((imagePacked & 7) + 1));
        }
        p = skipSubBlocks(d, p + 1);
        total += pendingDelay > 10 ? pendingDelay : DEFAULT_FRAME_DELAY_MS;
        pendingDelay = -1;
      } else {
        throw new IOException("Malformed GIF block " + block);
      }
    }
    return new int[] {total, loops};
  }

  private static int skipSubBlocks(byte[] d, int p) {
    while (p < d.length) {
      int size = d[p++] & 0xff;
      if (size == 0) {
        break;
      }
      p += size;
    }
    return p;
  }

  private static int u16(byte[] d, int p) {
    return (d[p] & 0xff) | (d[p + 1] & 0xff) << 8;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } finally {
      in.close();
    }
  }

  public void addAnimationListener(@NonNull AnimationListener listener) {
    listeners.add(listener);
  }

  public boolean removeAnimationListener(AnimationListener listener) {
    return listeners.remove(listener);
  }

  /** How many loops to play; 0 plays forever. */
  public void setLoopCount(int loopCount) {
    this.loopCount = loopCount;
  }

  public void setSpeed(float factor) {
    if (factor <= 0f || Float.isNaN(factor)) {
      throw new IllegalArgumentException("Speed factor is not positive");
    }
    speed = factor;
  }

  /** Length of one loop in ms. */
  public int getDuration() {
    return duration;
  }

  @Override
  public void start() {
    if (recycled) {
      return;
    }
    running = true;
    scheduleLoopEnd();
    invalidateSelf();
  }

  @Override
  public void stop() {
    running = false;
    unschedule();
  }

  @Override
  public boolean isRunning() {
    return running && !recycled;
  }

  /** Frees the frame; the drawable draws nothing and can't be started after this. */
  public void recycle() {
    stop();
    recycled = true;
    if (firstFrame != null) {
      firstFrame.recycle();
      firstFrame = null;
    }
  }

  public boolean isRecycled() {
    return recycled;
  }

  private void scheduleLoopEnd() {
    if (scheduled) {
      return;
    }
    if (loopCount != 0 && loopsDone >= loopCount) {
      // Finished earlier: starting again plays the loops from the beginning.
      loopsDone = 0;
    }
    scheduled = true;
    handler.postDelayed(loopEnd, Math.max(1L, (long) (duration / speed)));
  }

  private void unschedule() {
    scheduled = false;
    handler.removeCallbacks(loopEnd);
  }

  private void onLoopEnd() {
    scheduled = false;
    if (!running || recycled) {
      return;
    }
    int loopNumber = loopsDone++;
    if (loopCount != 0 && loopsDone >= loopCount) {
      running = false;
    } else {
      scheduleLoopEnd();
    }
    invalidateSelf();
    for (AnimationListener listener : listeners) {
      listener.onAnimationCompleted(loopNumber);
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if (firstFrame != null) {
      canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }
    if (running && !recycled && !scheduled && (loopCount == 0 || loopsDone < loopCount)) {
      scheduleLoopEnd();
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return width;
  }

  @Override
  public int getIntrinsicHeight() {
    return height;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
