/*
 * Produces a downscaled JPEG copy of an image behind a content Uri and returns it as a File.
 * doWork opens the Uri three times. The first pass reads the EXIF orientation, the second decodes
 * only the pixel bounds, and the third decodes the bitmap with a power-of-two sample size worked
 * out from those bounds and reducedImageSize. The bitmap is written at JPEG quality 60 into the
 * app's external ReducedImages folder, and the orientation tag is then copied onto the new file,
 * because Bitmap.compress writes no EXIF data. If no bitmap can be decoded, doWork returns an
 * error Resource instead of a file.
 */
package app.offlinemaps2;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import app.executor.ThreadPools;
import app.export.TakePhotoHelper;
import app.extensions.CloseableKt;
import app.logging.Logger;
import app.resource.Resource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReduceImageTask extends AbstractTask<File> {
   private final Uri sourceImageUri;
   private final int reducedImageSize;

   /**
    * Doubles the sample size while both halved dimensions divided by it still exceed the requested
    * ones, so the decoded image never drops below the request. Example: height 3000, width 4000,
    * request 600x800 gives halves 1500 and 2000; factor 2 passes (750>600, 1000>800), factor 4
    * fails (375), so it returns 4. An image already within the request returns 1.
    */
   private final int calculateSampleSize(int height, int width, int reqHeight, int reqWidth) {
      int inSampleSize = 1;
      if (height > reqHeight || width > reqWidth) {
         int halfHeight = height / 2;

         // The loop body is empty, since all the work happens in the condition and the doubling
         // step.
         for(int halfWidth = width / 2; halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth; inSampleSize *= 2) {
            ;
         }
      }

      return inSampleSize;
   }

   /**
    * Returns 1, the normal EXIF orientation, when the stream is null or the tag is missing or
    * unreadable, but FileNotFoundException from openInputStream still leaves this method.
    */
   private final int readExifOrientation(Uri sourceImageUri) throws FileNotFoundException {
      int sourceImageOrientation = 1;
      InputStream inputStream = this.getApplication().getContentResolver().openInputStream(sourceImageUri);
      if (inputStream != null) {
         try {
            sourceImageOrientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
         } catch (Throwable e) {
            // Unreadable EXIF data falls back to the normal orientation
            sourceImageOrientation = 1;
         }

         // Closed outside the try, so the stream is released whether or not EXIF parsing failed.
         CloseableKt.closeCatching(inputStream);
      }

      return sourceImageOrientation;
   }

   @Override
   protected Resource<File> doWork() throws IOException {
      Logger logger = Logger.INSTANCE;
      logger.log("Visolog - ReduceImageTask.execute: sourceImageUri=" + this.sourceImageUri);
      int sourceImageOrientation = this.readExifOrientation(this.sourceImageUri);
      logger.log("Visolog - ReduceImageTask.execute: sourceImageOrientation=" + sourceImageOrientation);

      int sourceImageHeight = 0;
      int sourceImageWidth = 0;
      InputStream inputStream = this.getApplication().getContentResolver().openInputStream(this.sourceImageUri);
      if (inputStream != null) {
         try {
            // Only the image bounds are decoded here
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, boundsOptions);
            sourceImageHeight = boundsOptions.outHeight;
            sourceImageWidth = boundsOptions.outWidth;
         } catch (Throwable e) {
            // The size stays unknown when the bounds can't be decoded
         }

         CloseableKt.closeCatching(inputStream);
      }

      logger.log("Visolog - ReduceImageTask.execute: sourceImageHeight=" + sourceImageHeight + " sourceImageWidth=" + sourceImageWidth);
      // The shorter side is set to reducedImageSize and the longer side is scaled by the aspect
      // ratio. With size 600, an image 3000 high and 4000 wide gives height 600 and width
      // 600*4000/3000 = 800. A square image gets 600 on both sides.
      int reducedImageHeight = this.reducedImageSize;
      if (sourceImageHeight >= sourceImageWidth) {
         // Multiplying before dividing keeps the integer result exact to the pixel, instead of
         // truncating the ratio first.
         reducedImageHeight = this.reducedImageSize * sourceImageHeight / sourceImageWidth;
      }

      int reducedImageWidth = this.reducedImageSize;
      if (sourceImageWidth >= sourceImageHeight) {
         reducedImageWidth = this.reducedImageSize * sourceImageWidth / sourceImageHeight;
      }

      logger.log("Visolog - ReduceImageTask.execute: reducedImageHeight=" + reducedImageHeight + " reducedImageWidth=" + reducedImageWidth);
      int reducedInSampleSize = this.calculateSampleSize(sourceImageHeight, sourceImageWidth, reducedImageHeight, reducedImageWidth);
      logger.log("Visolog - ReduceImageTask.execute: reducedInSampleSize=" + reducedInSampleSize);
      // A fresh stream is needed because the bounds pass has already consumed the previous one.
      inputStream = this.getApplication().getContentResolver().openInputStream(this.sourceImageUri);
      Bitmap reducedBitmap = null;
      if (inputStream != null) {
         BitmapFactory.Options options = new BitmapFactory.Options();
         // Only sampling is applied, so the bitmap is at least the target size rather than exactly
         // that size, for example 750 high and 1000 wide for a 600x800 target.
         options.inSampleSize = reducedInSampleSize;
         reducedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
         CloseableKt.closeCatching(inputStream);
      }

      logger.log("Visolog - ReduceImageTask.execute: reducedBitmap=" + reducedBitmap);
      if (reducedBitmap != null) {
         // The folder lives in app-specific external storage; when it is unavailable the task ends
         // with an exception rather than with a Resource.
         File reducedFolder = this.getApplication().getExternalFilesDir("ReducedImages");
         if (reducedFolder == null) {
            throw new NullPointerException();
         }

         String reducedFileName = TakePhotoHelper.helpers.createFileName("REDUCED");
         File reducedFile = new File(reducedFolder, reducedFileName);
         // The folder is created if missing before the output stream opens the file.
         File parentFile = reducedFile.getParentFile();
         if (parentFile != null) {
            parentFile.mkdirs();
         }

         FileOutputStream outputStream = new FileOutputStream(reducedFile);
         reducedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
         CloseableKt.closeCatching(outputStream);
         logger.log("Visolog - ReduceImageTask.execute: compression jpeg OK");
         // The compressed JPEG keeps the orientation of the source image
         ExifInterface exifInterface = new ExifInterface(reducedFile);
         exifInterface.setAttribute("Orientation", String.valueOf(sourceImageOrientation));
         // This rewrites the file on disk, so it comes after the JPEG stream has been closed.
         exifInterface.saveAttributes();
         logger.log("Visolog - ReduceImageTask.execute: exif OK");
         return Resource.Companion.success(reducedFile);
      } else {
         // The error carries no message or cause, so callers only learn that decoding produced no
         // bitmap.
         return Resource.Companion.error$default(Resource.Companion, null, null, null, 7, null);
      }
   }

   public ReduceImageTask(Application application, Uri sourceImageUri, int reducedImageSize) {
      super(application, (ThreadPools)null, 2, null);
      this.sourceImageUri = sourceImageUri;
      this.reducedImageSize = reducedImageSize;
   }

   // Default-argument constructor: the reduced size is 600 when bit 4 of the mask is set
   public ReduceImageTask(Application application, Uri sourceImageUri, int reducedImageSize, int mask, DefaultConstructorMarker marker) {
      this(application, sourceImageUri, (mask & 4) != 0 ? 600 : reducedImageSize);
   }
}
