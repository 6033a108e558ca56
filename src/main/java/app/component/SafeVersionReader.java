package app.component;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

/**
 * Utility class that reads a version in a way that tolerates the class being missing at runtime.
 */
public final class SafeVersionReader {

  /**
   * Gets the version or null if it cannot be retrieved.
   */
  @Nullable
  public static String getVersionOrNull() {
    try {
      // Only NoClassDefFoundError is caught; any other error thrown while reading the version
      // still propagates.
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      // The class is not available, so there is no version to report.
      return null;
    }
  }
}
