/*
 * Builds Reed-Solomon codewords with ZXing's encoder over its QR and Aztec parameter fields,
 * corrupts one word, and checks that the GaloisField counterpart, driven through Adapter, restores
 * the codeword exactly.
 */
package util.galois;

import static org.junit.Assert.assertArrayEquals;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import org.junit.Test;

import util.compat.Adapter;

public class GaloisFieldTest {

    // Words that ZXing encodes for a QR code and for an Aztec mode message come back after one is broken
    @Test
    public void correctsQrAndAztecParameterWords() throws Exception {
        assertCorrected(GaloisField.QR_CODE_FIELD_256, GenericGF.QR_CODE_FIELD_256,
                new int[]{32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236, 17, 236, 17, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10);
        assertCorrected(GaloisField.AZTEC_PARAM_FIELD, GenericGF.AZTEC_PARAM, new int[]{5, 9, 0, 0, 0, 0, 0}, 5);
    }

    static void assertCorrected(GaloisField field, GenericGF encoding, int[] words, int ecWords) throws Exception {
        // ZXing writes the check words into the last ecWords slots of the array in place, so the
        // trailing zeros become the expected codeword.
        new ReedSolomonEncoder(encoding).encode(words, ecWords);
        int[] received = words.clone();
        // XOR with 3 damages the second word only, one error, within the 5 and 2 errors that 10
        // and 5 check words can correct.
        received[1] ^= 3;
        new Adapter(field).correctErrors(received, ecWords);
        assertArrayEquals(words, received);
    }
}
