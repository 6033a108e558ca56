/*
 * Shows one folder at a time from the FoldersViewModel and routes every change through it.
 * onViewCreated wires the list, the buttons and a back callback. It then either starts a load for
 * the folderId argument or reloads the folder the model kept. Each load ends in currentFolder,
 * which onFolderLoaded turns into a title, button visibility and list items, while folderPosition
 * reports progress during loading. Opening a sub-folder, sync, sort and delete each call the model
 * and wait for the next currentFolder value.
 */
package org.velvetec.android.ui.folders

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HeaderListBinding
import app.export.AppPreferences
import app.extensions.showClubPromotionFullFeature
import app.fastitem.BindingItemAdapter
import app.fastitem.BindingItemAdapter.WrappedItem
import app.fastitem.FastItemAdapter
import app.folder.FolderAdapter
import app.folder.FolderInfoAdapter
import app.folder.FolderInfoItem
import app.hike.HikeAdapter
import app.sortdialog.SortDialogs
import com.mikepenz.fastadapter.FastAdapter
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.ConfirmDialog
import org.velvetec.android.components.dialogs.ConfirmationDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.Folder
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.services.sync.SyncManager
import org.velvetec.android.services.sync.SyncTask
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs
import org.velvetec.android.ui.views.HikeItemView

/**
 * My hikes (folderId 0, the folder tree) and Favourites (folderId -1, navigation off): the hikes
 * of the folder shown, its sub-folders, and the folder actions (new, rename, delete). A folder is
 * opened in place; back goes to its parent.
 */
class FoldersFragment : BaseFoldersFragment() {

    /**
     * Obtained with the fragment as owner, so it outlives the view; that is how a returning view
     * finds currentFolder already set.
     */
    private lateinit var model: FoldersViewModel
    private lateinit var binding: HeaderListBinding
    /**
     * One adapter serves folders, hikes and the placeholder. The BindingItemAdapter picks a row
     * renderer by the wrapped item's class, as registered in onViewCreated.
     */
    private val itemAdapter = FastItemAdapter(BindingItemAdapter())

    /**
     * Defaults used when the fragment has no arguments: the root folder with navigation on.
     */
    private var folderId = 0
    private var navigationEnabled = true

    /**
     * Starts disabled and is switched on only by onFolderLoaded. The on-screen back button calls
     * handleOnBackPressed directly, ignoring isEnabled, so the hasParent check is what guards that
     * path.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (model.hasParent()) {
                showLoading()
                model.loadParentFolder()
            }
        }
    }

    private val folderClickListener = object : FolderAdapter.FolderClickListener {
        override fun onFolderClick(folder: Folder) {
            showLoading()
            // Same load as the first visit, but never syncing.
            model.loadFolder(folder.appId, null, false, false, true)
        }
    }

    private val hikeListener = object : HikeAdapter.HikeAdapterListener {
        override fun onHikeClick(hike: Hike) {
            openHike(hike)
        }

        override fun onFavoriteClick(hike: Hike) {
            // Sends the opposite of the hike's current flag.
            model.setFavourite(hike, !hike.isFavorite)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Read once per fragment instance; the values stay while the view is recreated.
        if (arguments != null) {
            val args = FoldersFragmentArgs.fromBundle(requireArguments())
            folderId = args.folderId
            navigationEnabled = args.isNavigationEnabled
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = HeaderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = ViewModelProvider(this)[FoldersViewModel::class.java]

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = FastAdapter.with(listOf(itemAdapter))
        (itemAdapter.itemBinding as BindingItemAdapter)
            .registerBinding(Folder::class.java, FolderAdapter(folderClickListener))
            .registerBinding(Hike::class.java, HikeAdapter(hikeListener, true, true, true, true,
                HikeItemView.StepsNumberVisibility.VISIBLE_IF_PARENT, null))
            .registerBinding(FolderInfoItem::class.java, FolderInfoAdapter())

        binding.backButton.setOnClickListener { backCallback.handleOnBackPressed() }
        binding.retryButton.setOnClickListener { onNewFolderClicked() }
        binding.renameFolderButton.setOnClickListener { onRenameClicked() }
        binding.deleteFolderButton.setOnClickListener { onDeleteClicked() }
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed, and
        // adding it again on a new view does not stack duplicates.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        model.currentFolder.observe(viewLifecycleOwner, ::onFolderLoaded)
        // Only the second half of each pair, the progress number, is shown.
        model.folderPosition.observe(viewLifecycleOwner) { showLoading(it.second) }

        // Null means the model has not loaded yet, that is, this is the first view of this
        // fragment instance.
        if (model.currentFolder.value == null) {
            showLoading()
            // Hikes are read afresh on each visit; My hikes syncs first when signed in.
            model.resetFolders()
            // Example: folderId 0 while signed in syncs first; folderId -1, or 0 while signed out,
            // loads what is stored.
            val sync = folderId == 0 && AppPreferences.isLoggedIn(requireContext())
            model.loadFolder(folderId, null, sync, false, true)
        } else {
            // Back from a hike: its folders may have changed meanwhile.
            model.resetFolders()
            model.reloadCurrentFolder()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_folders, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sync -> sync()
            R.id.action_sort_field -> SortDialogs.Companion.showSortFieldDialog(requireContext(),
                AppPreferences.getHikesFolderSortBy(requireContext()), sortListener)
            R.id.action_sort_order -> SortDialogs.Companion.showSortOrderDialog(requireContext(),
                AppPreferences.getHikesFolderOrderBy(requireContext()), sortListener)
            else -> return super.onOptionsItemSelected(item)
        }
        // Consumed for the three handled items; others go to the superclass.
        return true
    }

    /**
     * Each choice is saved to preferences before the reload is requested.
     */
    private val sortListener = object : SortDialogs.SortListener {
        override fun onSortOrderSelected(sortOrder: SortDialogs.SortOrder) {
            AppPreferences.setHikesFolderOrderBy(requireContext(), sortOrder)
            model.reloadCurrentFolder()
        }

        override fun onSortFieldSelected(sortField: SortDialogs.SortField) {
            AppPreferences.setHikesFolderSortBy(requireContext(), sortField)
            model.reloadCurrentFolder()
        }
    }

    /**
     * My hikes syncs everything the folder tree shows, then reloads the root; Favourites syncs the
     * favourites, then reloads itself. Signed-out users get the sign-in sheet.
     */
    private fun sync() {
        if (!AppPreferences.isLoggedIn(requireContext())) {
            mainActivityOrNull?.showLoginDialog()
            return
        }
        model.resetFolders()
        if (navigationEnabled) {
            showLoading()
            // Always loads the root folder with sync on, even when a sub-folder was open.
            model.loadFolder(0, null, true, true, true)
        } else {
            // The model is handed to FoldersSyncListener, and no loading state is shown on this
            // path.
            SyncManager.INSTANCE.start(requireContext().applicationContext, false,
                SyncTask.Params(listOf(SyncTask.SyncType.FAVORITES), true, true),
                FoldersSyncListener(true, model))
        }
    }

    private fun onFolderLoaded(folder: Folder) {
        // The root is My hikes; a folder shows its own name.
        mainActivityOrNull?.updateTitle(if (folder.appId == 0) getString(R.string.menu_my_hikes) else folder.name ?: "", null)
        // Example: the root (appId 0) hides the navigation bar and disables back. A sub-folder
        // with a parent shows the bar and enables back, so system back climbs one level.
        val showNavigation = navigationEnabled && folder.appId != 0
        backCallback.isEnabled = showNavigation && model.hasParent()
        binding.folderNavigationButtonsConstraintLayout.visibility = if (showNavigation) View.VISIBLE else View.GONE
        binding.folderNameText.text = folder.name
        // Stored folders and the root take new folders; only stored folders are renamed or deleted.
        binding.folderActionsButtonsConstraintLayout.visibility =
            if (navigationEnabled && folder.appId >= 0) View.VISIBLE else View.GONE
        binding.renameFolderButton.visibility = if (folder.appId > 0) View.VISIBLE else View.GONE
        binding.deleteFolderButton.visibility = if (folder.appId > 0) View.VISIBLE else View.GONE

        val items = mutableListOf<WrappedItem>()
        // Favourites list hikes only, even if the folder has sub-folders.
        if (navigationEnabled) {
            items.addAll(WrappedItem.wrapAll(folder.subFolders))
        }
        items.addAll(WrappedItem.wrapAll(folder.hikes))
        // Example: Favourites (appId -1) with no hikes shows no_favorite; any other empty folder
        // shows folder_empty_content.
        if (items.isEmpty()) {
            items.add(WrappedItem(FolderInfoItem(if (folder.appId == -1) R.string.no_favorite else R.string.folder_empty_content)))
        }
        itemAdapter.setItems(items)
        showContent()
    }

    private fun openHike(hike: Hike) {
        val args = HikeDetailsTabsFragmentArgs.HikeDetailsTabsFragmentArgsBuilder()
        // A positive id means a stored hike; otherwise the server id is used. With neither, the
        // details screen gets no hike id.
        if (hike.id > 0) {
            args.setHikeAppId(hike.id)
        } else {
            hike.serverId?.let { args.setHikeServerId(it) }
        }
        NavHostFragment.findNavController(this).navigate(R.id.hikeDetailsTabsFragment, args.build().toBundle())
    }

    private fun onNewFolderClicked() {
        // Nothing happens before the first folder has loaded.
        val parent = model.currentFolder.value ?: return
        // Folders are a club feature: others get the promotion and no dialog.
        if (!AppPreferences.isClub(requireContext())) {
            mainActivityOrNull?.showClubPromotionFullFeature(ClubPromotionFullFeatureView.ClubPromotionFullFeature.FOLDERS)
            return
        }
        // parent is captured at click time, so the new folder goes under the folder shown then,
        // even if another folder loads before the dialog closes.
        showInputDialog(R.string.create_folder_title, R.string.create_folder_validate, null) { name ->
            model.createFolder(name, parent)
        }
    }

    private fun onRenameClicked() {
        val folder = model.currentFolder.value ?: return
        showInputDialog(R.string.folder_rename_title, R.string.folder_rename_validate, folder.name) { name ->
            model.renameCurrentFolder(name)
        }
    }

    private fun onDeleteClicked() {
        // Loading is shown only after confirmation; cancelling changes nothing.
        MessageDialog.Factory.showDialog(requireContext(), null, null, null, null,
            R.string.folder_delete_title, R.string.folder_delete_info, R.string.folder_delete_validate, R.string.create_folder_cancel, null,
            object : ConfirmationDialog.DialogCallbacks {
                override fun onPositive(dialog: ConfirmationDialog<*>) {
                    showLoading()
                    // deleteFolder takes no argument and acts on whatever folder the model holds.
                    model.deleteFolder()
                }
            })
    }

    /** A name dialog; a blank name is ignored. */
    private fun showInputDialog(@StringRes titleRes: Int, @StringRes validateRes: Int, text: String?, onName: (String) -> Unit) {
        ConfirmDialog(requireContext(), null, null, text, null, null, null, null,
            titleRes, null, null, null, validateRes, R.string.create_folder_cancel, null, null,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null,
            object : ConfirmDialog.Listener {
                // The entered name arrives through this callback and is trimmed, so "  Alps "
                // becomes "Alps".
                override fun onNotAskAnymoreClicked(dialog: ConfirmDialog, text: String) {
                    super.onNotAskAnymoreClicked(dialog, text)
                    if (text.isNotBlank()) {
                        onName(text.trim())
                    }
                }
            }).show()
    }

    private fun showContent() {
        binding.loadingErrorFrameLayout.visibility = View.GONE
        binding.contentConstraintLayout.visibility = View.VISIBLE
        // Posted so the scroll runs after the new items are laid out; the list opens at its top on
        // every load.
        binding.itemList.post { binding.itemList.scrollToPosition(0) }
    }

    private fun showLoading(progress: Int? = null) {
        binding.loadingErrorFrameLayout.visibility = View.VISIBLE
        // A null progress gives no progress line; 3 gives folder_loading_progress formatted with
        // 3.
        binding.loadingErrorView.updateContent(null, R.string.folder_loading_detail,
            progress?.let { getString(R.string.folder_loading_progress, it) }, null, false)
        binding.contentConstraintLayout.visibility = View.GONE
    }
}
