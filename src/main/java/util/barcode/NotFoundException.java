package util.barcode;

/**
 * Thrown when no barcode is found in an image. One shared instance serves every throw, as in
 * ZXing; it is unchecked here.
 */
public final class NotFoundException extends RuntimeException {

  public static final NotFoundException INSTANCE = new NotFoundException();
}
