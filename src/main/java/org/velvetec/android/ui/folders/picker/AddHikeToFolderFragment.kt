/*
 * Lets the user browse a folder tree and add one hike, whose id comes from the fragment arguments,
 * to the folder on screen. onCreate reads the hike id, onViewCreated loads the root folder (appId
 * 0) through FoldersViewModel and observes currentFolder, so each load, whether started here, by a
 * subfolder tap or by the back callback, redraws the list in onFolderLoaded. The add action row
 * calls addHike and then pops the back stack, while the retry button opens a create-folder dialog
 * for club members. The loading, error and content panes of the shared HeaderListBinding are
 * switched by visibility.
 */
package org.velvetec.android.ui.folders.picker

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.fastadapter.FastAdapter
import app.databinding.HeaderListBinding
import app.extensions.showClubPromotionFullFeature
import app.extensions.showShortToast
import app.folder.FolderActionsAdapter
import app.folder.FolderActionsItem
import app.folder.FolderAdapter
import app.folder.FolderInfoAdapter
import app.folder.FolderInfoItem
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.ConfirmDialog
import app.fastitem.BindingItemAdapter
import app.fastitem.BindingItemAdapter.WrappedItem
import app.fastitem.FastItemAdapter
import org.velvetec.android.data.entities.Folder
import org.velvetec.android.ui.activities.MainActivity
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView
import org.velvetec.android.ui.folders.FoldersViewModel
import app.export.AppPreferences

class AddHikeToFolderFragment : AddHikeToFolderFragmentBase() {

  companion object {

    /**
     * Builds the bundle that onCreate reads back through AddHikeToFolderFragmentArgs.fromBundle.
     */
    fun createArguments(hikeId: Int): Bundle {
      return AddHikeToFolderFragmentArgs.Builder().setHikeId(hikeId).build().toBundle()
    }
  }

  private lateinit var model: FoldersViewModel
  private lateinit var binding: HeaderListBinding
  private val itemAdapter = FastItemAdapter(BindingItemAdapter())
  /**
   * Stays -1 when the fragment is created without arguments.
   */
  private var hikeId = -1

  private val folderClickListener = object : FolderAdapter.FolderClickListener {

    override fun onFolderClick(folder: Folder) {
      // The loaded folder is not returned here; it arrives through the currentFolder observer and
      // is drawn by onFolderLoaded.
      model.loadFolder(folder.appId, null, false, false, true)
    }
  }

  private val folderActionsListener = object : FolderActionsAdapter.FolderActionsListener {

    override fun onAddClicked() {
      // The action row calls addHike for hikeId, and the result goes to onHikeAdded.
      model.addHike(hikeId) { success ->
        onHikeAdded(success)
      }
    }

    private fun onHikeAdded(success: Boolean) {
      // The context checks skip the work if the fragment was detached before the callback ran,
      // since requireContext would throw then; the toast uses an empty name if no folder is
      // loaded.
      if (success && context != null) {
        showShortToast(
          requireContext(),
          text = requireContext().getString(
            R.string.folder_add_hike_success,
            model.currentFolder.value?.name ?: ""
          )
        )
      }
      // This runs whether or not the addition succeeded, so the picker is left in both cases.
      if (context != null) {
        NavHostFragment.findNavController(this@AddHikeToFolderFragment).popBackStack()
      }
    }
  }

  /**
   * Created enabled; onFolderLoaded turns it off at the root (appId 0) so back then leaves the
   * screen. When enabled but hasParent is false, the press is consumed and nothing happens.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (model.hasParent()) {
        model.loadParentFolder()
      }
    }
  }

  private val onAddClickListener = View.OnClickListener { onAddClicked(it) }

  private fun onAddClicked(v: View) {
    // Clicks from any other view do nothing.
    if (v == binding.retryButton) {
      // Non-club users see the folders promotion and no dialog is opened.
      if (!AppPreferences.isClub(requireContext())) {
        (activity as? MainActivity)?.showClubPromotionFullFeature(
          ClubPromotionFullFeatureView.ClubPromotionFullFeature.FOLDERS
        )
        return
      }
      // A text-input dialog (sentence capitalisation) with the create-folder title and
      // validate/cancel labels.
      ConfirmDialog(
        requireContext(), null, null, null, null, null, null, null,
        R.string.create_folder_title, null, null, null,
        R.string.create_folder_validate, R.string.create_folder_cancel, null, null,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null,
        object : ConfirmDialog.Listener {
          override fun onNotAskAnymoreClicked(dialog: ConfirmDialog, text: String) {
            super.onNotAskAnymoreClicked(dialog, text)
            // The typed text becomes a new folder inside the current one; the !! throws if no
            // folder has been loaded yet.
            model.createFolder(text, model.currentFolder.value!!)
          }
        }
      ).show()
    }
  }

  /**
   * Example: a root (appId 0) whose subfolders all have appId <= 0 shows folder_empty; a folder
   * with appId 5 and two subfolders gets the info header, the add row and two folder rows.
   */
  private fun onFolderLoaded(folder: Folder) {
    (activity as MainActivity).updateTitle(if (folder.appId > 0) folder.name else "", null)
    backCallback.isEnabled = folder.appId != 0
    // Subfolders without a positive appId are never listed.
    val subFolders = folder.subFolders.filter { it.appId > 0 }
    if (folder.appId == 0 && subFolders.isEmpty()) {
      showError(R.string.folder_empty)
    } else {
      val list = mutableListOf<WrappedItem>()
      list.add(WrappedItem(FolderInfoItem(R.string.folders_choose_folder)))
      if (folder.appId > 0) {
        list.add(WrappedItem(FolderActionsItem(FolderActionsAdapter.FolderActionMode.ADD)))
      }
      list.addAll(WrappedItem.wrapAll(subFolders))
      // Report items that share the same id
      list.forEachIndexed { index, wrappedItem ->
        val id = (itemAdapter.itemBinding as BindingItemAdapter).getItemId(wrappedItem)
        list.forEachIndexed { index2, wrappedItem2 ->
          if (itemAdapter.itemBinding.getItemId(wrappedItem2) == id && index != index2) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Duplicate IDS in FolderFragment"))
          }
        }
      }
      itemAdapter.setItems(list)
      showContent()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // binding is already set here because onCreateView runs first.
    showLoading(R.string.folder_loading_detail)
    model = ViewModelProvider(this)[FoldersViewModel::class.java]
    model.loadFolder(0, null, false, false, true)
    // Tied to the view lifecycle so the callback is removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    binding.itemList.layoutManager = LinearLayoutManager(requireContext())
    binding.itemList.adapter = FastAdapter.with(listOf(itemAdapter))
    binding.retryButton.setOnClickListener(onAddClickListener)
    // LiveData delivers only once the view is started, so the bindings registered below are in
    // place before onFolderLoaded first runs.
    model.currentFolder.observe(viewLifecycleOwner, ::onFolderLoaded)
    (itemAdapter.itemBinding as BindingItemAdapter)
      .registerBinding(FolderActionsItem::class.java, FolderActionsAdapter(folderActionsListener))
      .registerBinding(Folder::class.java, FolderAdapter(folderClickListener))
      .registerBinding(FolderInfoItem::class.java, FolderInfoAdapter())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without arguments hikeId keeps -1.
    if (arguments != null) {
      val args = AddHikeToFolderFragmentArgs.fromBundle(requireArguments())
      hikeId = args.hikeId
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = HeaderListBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Hides the navigation, rename and delete controls that this picker does not use.
   */
  private fun showContent(): HeaderListBinding {
    binding.loadingErrorFrameLayout.visibility = View.GONE
    binding.loadingErrorView.visibility = View.GONE
    binding.contentConstraintLayout.visibility = View.VISIBLE
    binding.folderNavigationButtonsConstraintLayout.visibility = View.GONE
    binding.renameFolderButton.visibility = View.GONE
    binding.deleteFolderButton.visibility = View.GONE
    val shownBinding = binding
    // Posted so the scroll runs after the list has taken the new items.
    shownBinding.itemList.post { scrollToTop(shownBinding) }
    return shownBinding
  }

  private fun scrollToTop(binding: HeaderListBinding) {
    binding.itemList.scrollToPosition(0)
  }

  /**
   * Replaces the content pane with the error state and icon.
   */
  private fun showError(@StringRes msg: Int) {
    binding.loadingErrorFrameLayout.visibility = View.VISIBLE
    binding.loadingErrorView.visibility = View.VISIBLE
    binding.loadingErrorView.showErrorState(null, msg, R.drawable.ic_loading_error)
    binding.contentConstraintLayout.visibility = View.GONE
  }

  /**
   * Same panes as showError, but in the loading state without an icon.
   */
  private fun showLoading(@StringRes msg: Int) {
    binding.loadingErrorFrameLayout.visibility = View.VISIBLE
    binding.loadingErrorView.visibility = View.VISIBLE
    binding.loadingErrorView.updateContent(null, msg, null, null, false)
    binding.contentConstraintLayout.visibility = View.GONE
  }
}
