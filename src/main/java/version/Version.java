package version;

import version.util.preconditions.Preconditions;

/**
 * Version representation class for library components.
 *
 * @property major A major version component.
 * @property minor A minor version component.
 * @property patch A patch version component.
 */
public final class Version implements Comparable<Version> {

  public final static Version CURRENT;

  static {
    new VersionCompanion();
    CURRENT = CurrentVersion.get();
  }

  private final int major, minor, patch;

  /**
   * Code for equality, comparing and good hash code.
   *
   * The code constant is packed using these formula:
   * code = (major << 16) + (minor << 8) + patch
   */
  private final int code;

  /**
   * Constructs a version from major, minor and patch components.
   */
  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;

    this.code = packVersion(this.major, this.minor, this.patch);
  }

  private int packVersion(int major, int minor, int patch) {
    // Each component must fit in 0..255 to own one byte of the code. For example, 1.2.3 packs to
    // 65536 + 512 + 3 = 66051.
    if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
      throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
    }
    return (major << 16) + (minor << 8) + patch;
  }

  /**
   * Checks equality of this version object compared to other.
   *
   * @returns true if this.toString() == other.toString() else false.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    Version otherVersion = (other instanceof Version ? (Version) other : null);
    // Equal codes mean equal components, since packing in-range values is one-to-one.
    return otherVersion != null && this.code == otherVersion.code;
  }

  /**
   * Returns a hash code value for the object.
   */
  @Override
  public int hashCode() {
    return code;
  }

  /**
   * Returns a string representation of the object in "major.minor.patch" form.
   */
  @Override
  public String toString() {
    return major + "." + minor + "." + patch;
  }

  /**
   * Compares this object with the specified object for order. Returns zero if this object is equal to the specified other object,
   * a negative number if it's less than other, or a positive number if it's greater than other.
   */
  @Override
  public int compareTo(Version other) {
    Preconditions.checkNotNullNamed(other, "other");
    // Subtraction cannot overflow because codes lie in 0..16777215. Order is by major, then minor,
    // then patch.
    return this.code - other.code;
  }

  public final static class VersionCompanion {
    private VersionCompanion() {}
  }
}
