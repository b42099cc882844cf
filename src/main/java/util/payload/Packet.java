/*
 * Pairs an integer code with a byte array, both fixed at construction.
 */
package util.payload;

public final class Packet {
  public final int code;
  public final byte[] data;

  public Packet(int code, byte[] data) {
    this.code = code;
    this.data = data;
  }
}
