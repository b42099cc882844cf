/*
 * Decodes a Data Matrix symbol from a binarized image by turning it into a grid of module bits and
 * passing that grid to the shared Decoder. With the PURE_BARCODE hint, the image is taken to hold
 * only the symbol, upright and unrotated, and modules are read straight from the bounding box of
 * its dark pixels. Otherwise GridDetector finds four corners, transition counts pick out the solid
 * L edges and the symbol's dimensions, and the grid is sampled through those corners. The decoded
 * text, raw bytes, corner points and any metadata then go into one Result.
 */
package util.datamatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import util.barcode.NotFoundException;
import util.barcode.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import util.barcode.ResultPoint;
import util.bitmap.BinaryBitmap;
import util.common.BitMatrix;
import util.common.DecoderResult;
import util.detect.GridDetector;
import util.payload.Decoder;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

    /**
     * Shared zero-length array used as the points of every pure-barcode result, because that path
     * locates no corners.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    /**
     * One Decoder built with the reader and reused by every decode call.
     */
    public final Decoder decoder = new Decoder(0);

    /**
     * data-matrix code 를 find 와 decode
     *
     * @param image image to decode
     * @param hints passed as a {@link java.util.Map} 디코딩을 도울 수 있는 hints
     *
     * @return The contents of the decoded barcode
     * @throws NotFoundException 발견되지않음
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) {
        // Every failure, NotFoundException included, leaves through the catch below unchanged.
        try {
            DecoderResult decoderResult;
            ResultPoint[] points;

            if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
                BitMatrix bits = image.getBlackMatrix();

                // The first and last dark pixels bound the symbol. A null from either one ends the
                // search with NotFoundException.
                int[] leftTopBlack = bits.getTopLeftOnBit();
                int[] rightBottomBlack = bits.getBottomRightOnBit();

                if (leftTopBlack == null || rightBottomBlack == null) {
                    throw NotFoundException.INSTANCE;
                }

                int width = bits.width;

                int x = leftTopBlack[0];
                int y = leftTopBlack[1];
                // Walks right along the top row while pixels stay dark, and the run length is
                // taken as one module's width. Example: with the top-left dark pixel at (10, 10)
                // and pixels 10 to 13 dark, x stops at 14, giving a module size of 4.
                while (x < width && bits.get(x, y)) {
                    x++;
                }
                // A run that reaches the right edge of the image leaves no end to measure, so the
                // symbol is rejected.
                if (x == width) {
                    throw NotFoundException.INSTANCE;
                }

                int moduleSize = x - leftTopBlack[0];
                // Guards the divisions below against a zero module size.
                if (moduleSize == 0) {
                    throw NotFoundException.INSTANCE;
                }

                int top = leftTopBlack[1];
                int bottom = rightBottomBlack[1];
                int left = leftTopBlack[0];
                int right = rightBottomBlack[0];

                // Example: left 10, right 49 and module size 4 give (49 - 10 + 1) / 4 = 10
                // columns. Integer division drops any partial module.
                int matrixWidth = (right - left + 1) / moduleSize;
                int matrixHeight = (bottom - top + 1) / moduleSize;
                if (matrixWidth <= 0 || matrixHeight <= 0) {
                    throw NotFoundException.INSTANCE;
                }

                // Sample each module at its center
                int nudge = moduleSize / 2;
                // With module size 4 the nudge is 2, so columns are read at x = 12, 16, 20 and so
                // on, the middle of each module rather than its edge.
                top += nudge;
                left += nudge;

                BitMatrix sampled = new BitMatrix(matrixWidth, matrixHeight);
                for (int j = 0; j < matrixHeight; j++) {
                    int iOffset = top + j * moduleSize;
                    for (int i = 0; i < matrixWidth; i++) {
                        // Each dark sample sets one bit, and unset bits stay light.
                        if (bits.get(left + i * moduleSize, iOffset)) {
                            sampled.set(i, j);
                        }
                    }
                }
                decoderResult = decoder.decode(sampled);
                points = EMPTY_POINTS;
            } else {
                // The detector holds the black matrix and counts light-dark transitions along
                // lines between points.
                GridDetector detector = new GridDetector(image.getBlackMatrix());

                // Reads indices 0 to 3, so detect must return at least four points. The sides
                // below pair A-B, A-C, B-D and C-D, which treats A and D as diagonally opposite
                // corners.
                ResultPoint[] cornerPoints = detector.finder.detect();
                ResultPoint pointA = cornerPoints[0];
                ResultPoint pointB = cornerPoints[1];
                ResultPoint pointC = cornerPoints[2];
                ResultPoint pointD = cornerPoints[3];

                ArrayList<GridDetector.PointTransitions> transitions = new ArrayList<>(4);
                transitions.add(detector.transitionsBetween(pointA, pointB));
                transitions.add(detector.transitionsBetween(pointA, pointC));
                transitions.add(detector.transitionsBetween(pointB, pointD));
                transitions.add(detector.transitionsBetween(pointC, pointD));
                // After sorting with CountComparator, the first two entries are used as the solid
                // edges of the L finder pattern. Those edges cross far fewer light-dark changes
                // than the alternating edges.
                Collections.sort(transitions, new GridDetector.CountComparator());

                GridDetector.PointTransitions lSideOne = transitions.get(0);
                GridDetector.PointTransitions lSideTwo = transitions.get(1);

                HashMap<ResultPoint, Integer> pointCount = new HashMap<>();
                // If the two chosen sides share a corner, that corner is counted 2 and each other
                // endpoint is counted 1.
                GridDetector.increment(pointCount, lSideOne.from);
                GridDetector.increment(pointCount, lSideOne.to);
                GridDetector.increment(pointCount, lSideTwo.from);
                GridDetector.increment(pointCount, lSideTwo.to);

                // The corner lying on both sides is counted twice
                ResultPoint maybeTopLeft = null;
                ResultPoint sharedCorner = null;
                ResultPoint maybeBottomRight = null;
                for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
                    ResultPoint point = entry.getKey();
                    if (entry.getValue().intValue() == 2) {
                        sharedCorner = point;
                        continue;
                    }
                    // The two single-count points fill the remaining slots in map iteration order.
                    // Which one is which is settled by orderBestPatterns below.
                    if (maybeTopLeft == null) {
                        maybeTopLeft = point;
                        continue;
                    }
                    maybeBottomRight = point;
                }

                // If the two sides share no corner, as with the opposite sides A-B and C-D, no
                // count reaches 2 and the symbol is rejected.
                if (maybeTopLeft == null || sharedCorner == null || maybeBottomRight == null) {
                    throw NotFoundException.INSTANCE;
                }

                ResultPoint[] corners = {maybeTopLeft, sharedCorner, maybeBottomRight};
                // After ordering, indices 0, 1 and 2 are read as bottom-right, bottom-left and
                // top-left, so the shared L corner is expected in the middle.
                ResultPoint.orderBestPatterns(corners);
                ResultPoint bottomRight = corners[0];
                ResultPoint bottomLeft = corners[1];
                ResultPoint topLeft = corners[2];

                // The fourth corner is the one not on either side
                ResultPoint topRight = pointA;
                // topRight is whichever of A to D is not a key in pointCount, meaning the one
                // corner that lies on neither solid side.
                if (pointCount.containsKey(pointA)) {
                    if (!pointCount.containsKey(pointB)) {
                        topRight = pointB;
                    } else if (!pointCount.containsKey(pointC)) {
                        topRight = pointC;
                    } else {
                        topRight = pointD;
                    }
                }

                int transitionsTop = detector.transitionsBetween(topLeft, topRight).transitions;
                int transitionsRight = detector.transitionsBetween(bottomRight, topRight).transitions;
                // Transition counts along the alternating edges are rounded up to even, and 2 is
                // added to estimate the modules per side. Example: 15 transitions gives 16 + 2 =
                // 18.
                int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
                int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

                int dimensionX;
                int dimensionY;
                // Sides within a 7:4 ratio of each other are treated as square. Example: 18 and 18
                // pass, since 72 < 126 both ways. 12 and 26 fail, since 26 * 4 = 104 is not below
                // 12 * 7 = 84.
                if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                    // Square symbol
                    float dimension = Math.min(dimensionRight, dimensionTop);

                    // candidate1 pushes topRight one module further along the top-edge direction,
                    // with one module taken as the bottom edge length over the dimension.
                    // candidate2 does the same along the right-edge direction, using the left edge
                    // length.
                    float correction = GridDetector.distance(bottomLeft, bottomRight) / dimension;
                    int norm = GridDetector.distance(topLeft, topRight);
                    float cos = (topRight.x - topLeft.x) / norm;
                    float sin = (topRight.y - topLeft.y) / norm;
                    ResultPoint candidate1 = new ResultPoint(topRight.x + cos * correction, topRight.y + sin * correction);

                    correction = GridDetector.distance(bottomLeft, topLeft) / dimension;
                    norm = GridDetector.distance(bottomRight, topRight);
                    cos = (topRight.x - bottomRight.x) / norm;
                    sin = (topRight.y - bottomRight.y) / norm;
                    ResultPoint candidate2 = new ResultPoint(topRight.x + cos * correction, topRight.y + sin * correction);

                    // If only one candidate is valid, it wins. If both are valid, the one whose
                    // transition counts from top-left and bottom-right differ least wins, and ties
                    // go to candidate1. If neither is valid, topRight stays as detected.
                    if (!detector.isValid(candidate1)) {
                        if (!detector.isValid(candidate2)) {
                            candidate2 = null;
                        }
                    } else if (!detector.isValid(candidate2)
                            || Math.abs(detector.transitionsBetween(topLeft, candidate1).transitions
                                    - detector.transitionsBetween(bottomRight, candidate1).transitions)
                            <= Math.abs(detector.transitionsBetween(topLeft, candidate2).transitions
                                    - detector.transitionsBetween(bottomRight, candidate2).transitions)) {
                        candidate2 = candidate1;
                    }
                    if (candidate2 != null) {
                        topRight = candidate2;
                    }

                    // The larger count plus 1, rounded up to even, gives the square size. Example:
                    // a maximum of 17 gives 18, and a maximum of 18 gives 19 and then 20.
                    int dimensionCorrected = Math.max(detector.transitionsBetween(topLeft, topRight).transitions,
                            detector.transitionsBetween(bottomRight, topRight).transitions) + 1;
                    dimensionX = (dimensionCorrected & 1) == 1 ? dimensionCorrected + 1 : dimensionCorrected;
                    dimensionY = dimensionX;
                } else {
                    // Rectangular symbol
                    float correction = (float) GridDetector.distance(bottomLeft, bottomRight) / dimensionTop;
                    int norm = GridDetector.distance(topLeft, topRight);
                    float cos = (topRight.x - topLeft.x) / norm;
                    float sin = (topRight.y - topLeft.y) / norm;
                    ResultPoint candidate1 = new ResultPoint(topRight.x + cos * correction, topRight.y + sin * correction);

                    correction = (float) GridDetector.distance(bottomLeft, topLeft) / dimensionRight;
                    norm = GridDetector.distance(bottomRight, topRight);
                    cos = (topRight.x - bottomRight.x) / norm;
                    sin = (topRight.y - bottomRight.y) / norm;
                    ResultPoint candidate2 = new ResultPoint(topRight.x + cos * correction, topRight.y + sin * correction);

                    if (!detector.isValid(candidate1)) {
                        if (!detector.isValid(candidate2)) {
                            candidate2 = null;
                        }
                    } else if (detector.isValid(candidate2)) {
                        int l1 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate1).transitions)
                                + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate1).transitions);
                        int l2 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate2).transitions)
                                + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate2).transitions);
                        if (l1 <= l2) {
                            candidate2 = candidate1;
                        }
                    } else {
                        candidate2 = candidate1;
                    }
                    if (candidate2 != null) {
                        topRight = candidate2;
                    }

                    // Each side is rounded up to even on its own, without the +1 used for square
                    // symbols.
                    int dimensionTopCorrected = detector.transitionsBetween(topLeft, topRight).transitions;
                    int dimensionRightCorrected = detector.transitionsBetween(bottomRight, topRight).transitions;
                    dimensionX = (dimensionTopCorrected & 1) == 1 ? dimensionTopCorrected + 1 : dimensionTopCorrected;
                    dimensionY = (dimensionRightCorrected & 1) == 1 ? dimensionRightCorrected + 1 : dimensionRightCorrected;
                }

                // Samples a dimensionX by dimensionY grid through the four corners. The same
                // corners are returned as the result points.
                BitMatrix bits = GridDetector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, topRight,
                        dimensionX, dimensionY);
                points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
                decoderResult = decoder.decode(bits);
            }

            Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
            List<?> byteSegments = decoderResult.byteSegments;
            // Metadata is attached only when the decoder supplies it.
            if (byteSegments != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = decoderResult.ecLevel;
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            // Checked exceptions pass through without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * There is nothing to clear, because the only state is the decoder, which is kept across
     * calls.
     */
    @Override
    public void reset() {
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, whatever
        // its type.
        throw (T) thrown;
    }

}
