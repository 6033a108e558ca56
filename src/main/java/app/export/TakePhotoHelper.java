/*
 * Gets an image for a fragment, either from the media picker or from the camera, and passes its
 * URI to an OnPhotoListener. For a camera shot, the photo is written to a FileProvider URI. The
 * constructor registers both activity-result launchers. pickMedia and takePhoto store the listener
 * they receive, then launch. The callbacks later report to whichever listener is stored at that
 * moment. takePhoto also records the target URI in pendingPhotoUri, which onPhotoTaken reads when
 * the camera reports success.
 */
package app.export;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TakePhotoHelper {
   public static final TakePhotoHelper.Helpers helpers = new TakePhotoHelper.Helpers(null);
   private final Fragment fragment;
   private final String takePhotoUriPrefix;
   private TakePhotoHelper.OnPhotoListener listener;
   private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
   private final ActivityResultLauncher<Uri> takePhotoLauncher;
   private Uri pendingPhotoUri;

   public TakePhotoHelper(Fragment fragment, String takePhotoUriPrefix, TakePhotoHelper.OnPhotoListener listener) {
      this.fragment = fragment;
      this.takePhotoUriPrefix = takePhotoUriPrefix;
      this.listener = listener;
      // registerForActivityResult has to run before the fragment is started, so the helper must be
      // built during the fragment's setup.
      this.pickMediaLauncher = fragment.registerForActivityResult(new PickVisualMedia(), uri -> onMediaPicked(this, uri));
      this.takePhotoLauncher = fragment.registerForActivityResult(new TakePicture(), success -> onPhotoTaken(this, success));
   }

   // Applies the default values of the arguments whose bit is set in mask.
   public TakePhotoHelper(Fragment fragment, String takePhotoUriPrefix, TakePhotoHelper.OnPhotoListener listener, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Bit 2 replaces the prefix with TEMP and bit 4 replaces the listener with null; a mask of 6
      // keeps only fragment.
      this(fragment, (mask & 2) != 0 ? "TEMP" : takePhotoUriPrefix, (mask & 4) != 0 ? null : listener);
   }

   private static final void onMediaPicked(TakePhotoHelper helper, Uri uri) {
      // A null URI means the picker closed without a selection, and nothing is reported.
      if (uri != null) {
         TakePhotoHelper.OnPhotoListener photoListener = helper.listener;
         if (photoListener != null) {
            photoListener.onPhotoReady(uri);
         }
      }

   }

   private static final void onPhotoTaken(TakePhotoHelper helper, Boolean success) {
      // Only an explicit true counts. False or null, from a cancelled or failed capture, leaves
      // the listener uncalled.
      if (Intrinsics.areEqual(success, Boolean.TRUE)) {
         Uri photoUri = helper.pendingPhotoUri;
         if (photoUri != null) {
            TakePhotoHelper.OnPhotoListener photoListener = helper.listener;
            if (photoListener != null) {
               Intrinsics.checkNotNull(photoUri);
               photoListener.onPhotoReady(photoUri);
            }
         }
      }

   }

   public final void pickMedia(TakePhotoHelper.OnPhotoListener listener) {
      this.listener = listener;
      this.pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.ImageOnly.INSTANCE));
   }

   public final void takePhoto(TakePhotoHelper.OnPhotoListener listener) {
      this.listener = listener;
      Helpers companion = helpers;
      Context context = this.fragment.requireContext();
      // The URI is stored before launching because the camera result carries only a Boolean, and
      // onPhotoTaken needs this field to know where the photo went.
      Uri photoUri = this.pendingPhotoUri = companion.getTempUri(context, this.takePhotoUriPrefix);
      this.takePhotoLauncher.launch(photoUri);
   }

   public static final class Helpers {
      private Helpers() {
      }

      public Helpers(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds prefix_yyyyMMdd_HHmmss.jpg from the current time in the default locale. Two calls
       * within the same second get the same name.
       */
      public final String createFileName(String prefix) {
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
         StringBuilder builder = new StringBuilder();
         builder.append(prefix);
         builder.append("_");
         builder.append(dateFormat.format(new Date()));
         builder.append(".jpg");
         return builder.toString();
      }

      public final Uri getTempUri(Context context, String prefix) {
         File directory = context.getExternalFilesDir("TakePhotos");
         // getExternalFilesDir returns null when external storage is unavailable, and the check
         // then throws instead of building a path.
         Intrinsics.checkNotNull(directory);
         // The authority must match a FileProvider the app declares, with TakePhotos covered by
         // its paths, or getUriForFile throws IllegalArgumentException.
         Uri uri = FileProvider.getUriForFile(context, "org.velvetec.android.pictures.provider", new File(directory, this.createFileName(prefix)));
         return uri;
      }
   }

   public interface OnPhotoListener {
      void onPhotoReady(Uri uri);
   }
}
