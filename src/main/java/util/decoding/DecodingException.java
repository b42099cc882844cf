package util.decoding;

/**
 * Thrown when error correction cannot repair a block of codewords. One shared instance serves
 * every throw.
 */
public final class DecodingException extends Exception {

    public static final DecodingException INSTANCE = new DecodingException();

    public static DecodingException getInstance() {
        return INSTANCE;
    }
}
