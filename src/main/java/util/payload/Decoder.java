/*
 * Each instance holds one ZXing Data Matrix decoder and one MaxiCode decoder; decode converts the
 * grid to ZXing's BitMatrix, runs the decoder that format picks, and wraps ZXing's result.
 */
package util.payload;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import util.common.BitMatrix;
import util.common.DecoderResult;

/**
 * Decodes a sampled symbol grid with ZXing's decoder for its format: 0 is Data Matrix, 1 MaxiCode.
 */
public final class Decoder {

    public final int format;

    public final com.google.zxing.datamatrix.decoder.Decoder dataMatrix = new com.google.zxing.datamatrix.decoder.Decoder();

    public final com.google.zxing.maxicode.decoder.Decoder maxiCode = new com.google.zxing.maxicode.decoder.Decoder();

    public Decoder(int format) {
        this.format = format;
    }

    public DecoderResult decode(BitMatrix bits) throws FormatException, ChecksumException {
        com.google.zxing.common.BitMatrix matrix = bits.toZxing();
        // Any format other than 0 goes to MaxiCode; ZXing's FormatException and ChecksumException
        // pass straight through.
        return new DecoderResult(format == 0 ? dataMatrix.decode(matrix) : maxiCode.decode(matrix));
    }
}
