/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed when the
 * Android SDK level is 19 or higher or unknown, and defers to ThrowableSuppressor otherwise. The
 * SDK level is read reflectively just once, in SdkIntHolder's static initializer.
 */
package app.suppression;

import kotlin.jvm.internal.Intrinsics;

import app.throwable.ThrowableSuppressor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AndroidSuppressionStrategy extends ThrowableSuppressor {
  private final boolean isSdkAtLeast(int sdkVersion) {
    Integer sdkInt = SdkIntHolder.SDK_INT;
    // An unknown SDK level (null) counts as new enough, so addSuppressed is used where
    // android.os.Build cannot be read.
    return sdkInt == null||sdkInt >= sdkVersion;
  }

  @Override
  public void suppress(@NotNull Throwable cause, @NotNull Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");
    if (isSdkAtLeast(19)) {
      cause.addSuppressed(exception);
    } else {
      super.suppress(cause, exception);
    }

  }

  private static final class SdkIntHolder {
    public static final SdkIntHolder INSTANCE = new SdkIntHolder();
    @Nullable
    public static final Integer SDK_INT;

    private SdkIntHolder() {
    }

    static {
      Integer sdkInt;
      try {
        // Reflection is used so the class still loads without android.os.Build; any throwable here
        // leaves the level unknown.
        Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        if (value instanceof Integer) {
          sdkInt = (Integer) value;
        } else {
          sdkInt = null;
        }
      } catch (Throwable e) {
        sdkInt = null;
      }

      // Non-positive values are treated as unknown, like a missing value.
      SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : null;
    }
  }
}
