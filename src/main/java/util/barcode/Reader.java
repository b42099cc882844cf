package util.barcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Map;

import util.bitmap.BinaryBitmap;

/**
 * Decodes one kind of barcode from an image.
 */
public interface Reader {

  Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints);

  void reset();
}
