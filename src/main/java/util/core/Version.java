/*
 * Holds a three-part version whose components must each lie in 0..255. The components are packed
 * into one int as major<<16 | minor<<8 | patch. Comparison, equality and hashing all use that
 * single packed value.
 */
package util.core;

import util.ranges.IntRange;

public final class Version implements Comparable {
    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each component is checked against the inclusive range 0..255, so it fits in its 8 bits
        // of the packed value.
        boolean inRange = (new IntRange(0, 255)).contains(this.major) && (new IntRange(0, 255)).contains(this.minor) && (new IntRange(0, 255)).contains(this.patch);
        if (!inRange) {
            String message = "Version components are out of range: " + this.major + '.' + this.minor + '.' + this.patch;
            throw new IllegalArgumentException(message);
        } else {
            // For example, 1.7.10 packs to 65536 + 1792 + 10 = 67338.
            this.packed = this.major << 16 | this.minor << 8 | this.patch;
        }
    }

    public int compareTo(Object other) {
        Version version = (Version) other;
        // Packed values lie in 0..16777215, so this subtraction cannot overflow. The result is
        // negative, zero or positive when this version is older than, equal to or newer than the
        // other. A non-Version argument fails at the cast.
        return this.packed - version.packed;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version version = other instanceof Version ? (Version) other : null;
            if (version == null) {
                return false;
            } else {
                return this.packed == version.packed;
            }
        }
    }

    public int hashCode() {
        return this.packed;
    }

    public String toString() {
        return major + "." + minor + "." + patch;
    }

    public static final Version LATEST = new Version(1, 7, 10);
}
