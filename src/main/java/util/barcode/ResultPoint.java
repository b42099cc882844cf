package util.barcode;

/**
 * A point in an image, with public x and y beside ZXing's getters.
 */
public class ResultPoint extends com.google.zxing.ResultPoint {

  public final float x;
  public final float y;

  public ResultPoint(float x, float y) {
    super(x, y);
    this.x = x;
    this.y = y;
  }
}
