/*
 * Checks runtime permissions through ContextCompat one at a time; hasLocationPermissions requires
 * both coarse and fine location.
 */
package app.export;

import android.content.Context;

import java.util.List;

public final class PermissionUtils {
   public static final PermissionUtils.Helpers helpers = new PermissionUtils.Helpers(null);

   public static final class Helpers {
      private Helpers() {
      }

      public Helpers(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stops at the first denied permission. An empty list returns true.
       */
      public final boolean hasAllPermissions(Context context, List<String> permissions) {
         for (String permission : permissions) {
            if (!PermissionUtils.helpers.hasPermission(context, permission)) {
               return false;
            }
         }

         return true;
      }

      public final boolean hasLocationPermissions(Context context) {
         String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
         return this.hasAllPermissions(context, kotlin.collections.CollectionsKt.listOf(permissions));
      }

      public final boolean hasPermission(Context context, String permission) {
         // 0 is PackageManager.PERMISSION_GRANTED; a denied permission yields -1.
         return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0;
      }
   }
}
