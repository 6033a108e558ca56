/*
 * Tag-and-message logging contract from verbose through fatal. Most levels have both a plain and a
 * throwable-taking variant; debug has only the plain form, and fatal only the throwable form.
 */
package app.logging2;

import androidx.annotation.NonNull;

public interface Logger {
  void logVerbose(@NonNull String tag, @NonNull String message);

  void logVerboseWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);

  void logDebug(@NonNull String tag, @NonNull String message);

  void logInfo(@NonNull String tag, @NonNull String message);

  void logInfoWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable tr);

  void logWarningWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable tr);

  void logWarning(@NonNull String tag, @NonNull String message);

  void logErrorWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable tr);

  void logError(@NonNull String tag, @NonNull String message);

  void logFatalWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable tr);
}
