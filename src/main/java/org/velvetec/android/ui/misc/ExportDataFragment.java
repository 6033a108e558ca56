/*
 * Exports every stored hike into a new timestamped subfolder of a directory the user picks. The
 * action button opens the system folder picker. Its callback passes the tree URI to
 * exportToFolder, which hides the card and button. Then, on the blocking pool, it creates the
 * subfolder, fetches the tracks, runs GpxExporter with progress posted to the main executor, and
 * toasts the outcome. The bottom bar stays hidden from onCreate until onDestroy.
 */
package org.velvetec.android.ui.misc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.navigation.fragment.NavHostFragment;

import app.data.dao.HikeDao;
import app.databinding.LoadingCardBinding;
import app.executor.ThreadPools;
import app.export.GpxExporter;
import app.extensions.ViewKt;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class ExportDataFragment extends HiltExportDataBaseFragment {

   public ThreadPools appExecutors;

   public HikeDao hikeDao;

   private LoadingCardBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requireMainActivity().bottomBarVisible = false;
   }

   /**
    * Registered as a field initializer, so registration happens while the fragment is constructed
    * and before it starts, as the Activity Result API requires.
    */
   private final ActivityResultLauncher<Intent> folderPickerLauncher = this.registerForActivityResult(
           new ActivityResultContracts.StartActivityForResult(), result -> {
              if (result.getResultCode() == Activity.RESULT_OK) {
                 Intent data = result.getData();
                 // Only an OK result that carries a tree URI starts an export; a cancelled picker
                 // leaves the screen unchanged.
                 if ((data != null ? data.getData() : null) != null) {
                    exportToFolder(result.getData().getData());
                 }
              }
           }
   );

   private void exportToFolder(Uri rootFolderUri) {
      ViewKt.hide(this.binding.card);
      ViewKt.hide(this.binding.actionButton);
      LoadingErrorView.updateContent$default(this.binding.loadingError, this.getString(R.string.data_export_progress) + " 0%", 0, null, null, false, 30, null);
      this.getAppExecutors().getBlockingPool().execute(() -> {
         try {
            // Locale.ENGLISH keeps the digits ASCII. kk counts hours 1 to 24, so 14:05:09 gives
            // the suffix _140509, and half past midnight gives 24 as the hour.
            String folderName = new SimpleDateFormat("yyyy-MM-dd_kkmmss", Locale.ENGLISH)
                    .format(Long.valueOf(System.currentTimeMillis()));
            DocumentFile rootFolder = DocumentFile.fromTreeUri(this.requireContext(), rootFolderUri);
            DocumentFile exportFolder = rootFolder != null ? rootFolder.createDirectory(folderName) : null;
            // Continues only if the subfolder was created and is writable; otherwise it falls
            // through to the generic error toast.
            if (exportFolder != null && exportFolder.isDirectory() && exportFolder.canWrite()) {
               // get() blocks this pool thread until the single executor returns the tracks; a
               // query failure surfaces here and reaches the outer catch.
               List hikes = (List) this.getAppExecutors().getSingleExecutor()
                       .submit(() -> this.getHikeDao().getTracks()).get();
               boolean exported;
               try {
                  // The progress callback runs on the exporting thread, so each update is posted
                  // to the main executor before it touches the view. Returning Unit satisfies the
                  // Kotlin function type.
                  GpxExporter.Companion.exportHikes(this.requireContext(), exportFolder, hikes, progress -> {
                     this.getAppExecutors().getMainExecutor().execute(() ->
                             LoadingErrorView.updateContent$default(this.binding.loadingError,
                                     this.getString(R.string.data_export_progress) + " " + progress + "%", 0, null, null, false, 30, null));
                     return Unit.INSTANCE;
                  });
                  exported = true;
               } catch (Throwable throwable) {
                  exported = false;
               }
               // Copied into a final local because the main-thread lambda may capture only
               // effectively final variables.
               final boolean success = exported;
               this.getAppExecutors().getMainExecutor().execute(() -> {
                  if (success) {
                     // The message receives the hike count and the path as root folder name, a
                     // slash, then the subfolder name.
                     Toast.makeText(this.requireContext(),
                             this.getString(R.string.data_export_done, hikes.size(), rootFolder.getName() + "/" + exportFolder.getName()),
                             Toast.LENGTH_LONG).show();
                     // Closes the screen unless the user has already left it while the export ran.
                     if (this.isAdded()) NavHostFragment.findNavController(this).popBackStack();
                  } else {
                     Toast.makeText(this.requireContext(), "Error", Toast.LENGTH_SHORT).show();
                  }
               });
               return;
            }
            this.getAppExecutors().getMainExecutor().execute(() ->
                    Toast.makeText(this.requireContext(), "Error", Toast.LENGTH_SHORT).show());
         } catch (Throwable thrown) {
            // Anything thrown outside the export call, such as by the query, is rethrown unchanged
            // on the pool thread.
            throw sneakyThrow(thrown);
         }
      });
   }

   public final ThreadPools getAppExecutors() {
      return this.appExecutors;
   }

   public final HikeDao getHikeDao() {
      return this.hikeDao;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = LoadingCardBinding.inflate(inflater, container, false);
      this.binding.actionButton.setOnClickListener(view ->
              this.folderPickerLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE")));
      return this.binding.getRoot();
   }

   @Override
   public void onDestroy() {
      this.requireMainActivity().bottomBarVisible = true;
      super.onDestroy();
   }

   // Rethrows a checked exception from the background task without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
