package util.interpolate;

import android.view.animation.Interpolator;

/**
 * 分段线性 Interpolator 抽象类.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
  /**
   * 插值结果数组. 对应输出 {@code [0f ~ 1f]} 区间的 {@code values.length} 个线性点.
   */
  public final float[] values;

  /**
   * 步长.
   */
  public final float step;

  /**
   * 构造方法.
   *
   * @param values 插值点数组
   */
  public PiecewiseInterpolator(final float[] values) {
    this.values = values;
    // values needs at least two points. With one, step is infinite and pid becomes -1.
    step = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(final float t) {
    // t outside (0, 1) returns exactly 0 or 1, whatever the end values are.
    if (t >= 1f) {
      return 1f;
    }

    if (t <= 0f) {
      return 0f;
    }

    // Clamping to length-2 keeps pid+1 in range. Example: values {0, 0.2, 1} and t 0.75 give pid
    // 1, rate 0.5 and result 0.6.
    int pid = Math.min((int) ((values.length - 1) * t), values.length - 2);
    float lower = step * pid;
    float rate = (t - lower) / step;
    float base = values[pid];
    float difference = values[pid + 1] - values[pid];
    return base + difference * rate;
  }
}
