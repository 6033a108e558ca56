/*
 * Rebuilds ParcelModel objects from byte arrays produced by Parcel marshalling, either directly or
 * from an Intent byte-array extra.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

public final class ParcelUtils {
  @NonNull
  public static <T extends ParcelModel> T fromByteArray(@NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
    Preconditions.checkNotNull(creator);
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // After unmarshall, the read position is rewound to 0 so the creator reads from the start of
    // the data.
    parcel.setDataPosition(0);
    Object result = creator.createFromParcel(parcel);
    // The parcel goes back to the pool once the creator has returned the object.
    parcel.recycle();
    return (T) result;
  }

  @Nullable
  public static <T extends ParcelModel> T fromIntentExtra(@NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    byte[] bytes = intent.getByteArrayExtra(key);
    // A missing extra yields null instead of an exception.
    if (bytes == null) {
      return null;
    } else {
      return ParcelUtils.fromByteArray(bytes, creator);
    }
  }
}
