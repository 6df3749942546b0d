package version;

final class CurrentVersion {
  private CurrentVersion() {}

  /**
   * @return the app's version; keep it equal to the manifest's versionName
   */
  static Version get() {
    return new Version(1, 0, 0);
  }
}
