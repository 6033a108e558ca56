/*
 * Shows the folders that hold one hike so the user can pick one to take the hike out of. onCreate
 * reads the hike id from the navigation arguments, and onCreateView builds the view and the list
 * adapter. onViewCreated then observes the view model's folder LiveData and asks it to load; each
 * list it emits either replaces the adapter's items or switches to the empty state. A tap goes
 * through FolderSelectionListener to the view model, whose callback shows a toast on success and
 * pops the back stack. The screen moves between its loading, empty and content states by toggling
 * the visibility of the binding's frames.
 */
package org.velvetec.android.ui.folders.picker

import com.mikepenz.fastadapter.FastAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FrameContainerBinding
import app.databinding.HeaderListBinding
import app.folder.FolderAdapter
import app.folder.FolderInfoAdapter
import app.folder.FolderInfoItem
import app.fastitem.FastItemAdapter
import app.fastitem.BindingItemAdapter
import org.velvetec.android.R
import org.velvetec.android.data.entities.Folder
import org.velvetec.android.ui.folders.FoldersViewModel

/**
 * Lists the folders the hike can be removed from, under one info header. Tapping a folder calls
 * removeHikeFromFolder and then navigates back.
 */
class RemoveHikeFromFolderFragment : RemoveHikeFromFolderFragmentBase() {
    private lateinit var model: FoldersViewModel
    private lateinit var binding: HeaderListBinding

    /**
     * One item adapter holds wrapped items of mixed types; the type-to-binding registrations made
     * in onCreateView decide how each item is drawn.
     */
    private val adapter: FastItemAdapter<BindingItemAdapter.WrappedItem, FrameContainerBinding> =
        FastItemAdapter(BindingItemAdapter())

    /**
     * -1 means no hike argument was given; onViewCreated then skips loading, so the screen stays
     * in its loading state.
     */
    private var hikeId = -1

    private val folderListener = FolderSelectionListener()

    /**
     * Both button bars are hidden because this screen only needs the list.
     */
    private fun showContent(): HeaderListBinding {
        binding.loadingErrorFrameLayout.visibility = View.GONE
        binding.loadingErrorView.visibility = View.GONE
        binding.contentConstraintLayout.visibility = View.VISIBLE
        binding.folderNavigationButtonsConstraintLayout.visibility = View.GONE
        binding.folderActionsButtonsConstraintLayout.visibility = View.GONE

        // Scroll to top
        binding.itemList.post {
            scrollToTop(binding)
        }

        return binding
    }

    private fun scrollToTop(binding: HeaderListBinding) {
        binding.itemList.scrollToPosition(0)
    }

    private fun showEmptyState() {
        binding.loadingErrorFrameLayout.visibility = View.VISIBLE
        binding.loadingErrorView.visibility = View.VISIBLE
        binding.loadingErrorView.showEmptyState(
            null, R.string.folder_hike_in_no_folder, R.drawable.ic_empty_state
        )
        binding.contentConstraintLayout.visibility = View.GONE
    }

    private fun showLoading() {
        binding.folderActionsButtonsConstraintLayout.visibility = View.GONE
        binding.loadingErrorFrameLayout.visibility = View.VISIBLE
        binding.loadingErrorView.visibility = View.VISIBLE
        binding.loadingErrorView.updateContent(null, R.string.loading_title, null, null, false)
        binding.contentConstraintLayout.visibility = View.GONE
    }

    /**
     * A non-empty list gets a header item first, so three folders give four adapter items: the
     * info header at index 0 and the folders at 1 to 3. An empty list leaves the adapter
     * untouched, so older items stay behind the hidden content frame.
     */
    private fun updateHikeFolders(list: List<Folder>) {
        if (list.isEmpty()) {
            showEmptyState()
        } else {
            val itemList: MutableList<BindingItemAdapter.WrappedItem> = mutableListOf()

            itemList.add(BindingItemAdapter.WrappedItem(FolderInfoItem(R.string.folder_choose_remove)))
            itemList.addAll(BindingItemAdapter.WrappedItem.wrapAll(list))
            adapter.setItems(itemList)
            showContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model = ViewModelProvider(this).get(FoldersViewModel::class.java)
        // Observed with the view lifecycle, so updates stop once the view is destroyed; binding is
        // already set by onCreateView when the first value arrives.
        model.getFolders().observe(viewLifecycleOwner, this::updateHikeFolders)

        if (hikeId >= 0) {
            model.loadFolderList(hikeId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments hikeId stays -1.
        if (arguments != null) {
            val args = RemoveHikeFromFolderFragmentArgs.fromBundle(requireArguments())
            hikeId = args.hikeId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using view binding
        binding = HeaderListBinding.inflate(inflater)
        // The loading state stays until the first folder list is delivered.
        showLoading()

        // Setup adapters
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // The cast below relies on itemBinding being the BindingItemAdapter passed to the
        // constructor; Folder items map to picker rows wired to folderListener, and FolderInfoItem
        // maps to the header.
        binding.itemList.adapter =
            FastAdapter.Companion.with(listOf(adapter))

        (adapter.itemBinding as BindingItemAdapter).registerBinding(
            Folder::class.java,
            FolderPickerItem(
                folderListener
            )
        )
            .registerBinding(FolderInfoItem::class.java, FolderInfoAdapter())

        return binding.root
    }

    private inner class FolderSelectionListener : FolderAdapter.FolderClickListener {

        override fun onFolderClick(folder: Folder) {
            val freshlyClicked = folder

            // Captures the clicked folder so the completion handler can name it in the toast.
            val callback: (Boolean) -> Unit = {
                onFolderUpdateDone(freshlyClicked, it)
            }

            model.removeHikeFromFolder(folder, hikeId, callback)
        }

        private fun onFolderUpdateDone(
            selectedFolder: Folder,
            success: Boolean
        ) {
            // The callback may arrive after the fragment is detached: no toast, no navigation then.
            if (context == null) return
            if (success) {
                val message = requireContext().getString(
                    R.string.folder_hike_removed,
                    selectedFolder.name
                )
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(requireContext(), message, duration)
                toast.show()
            }

            // Runs whether or not the removal succeeded, so a failure closes the picker without
            // any message.
            NavHostFragment.findNavController(this@RemoveHikeFromFolderFragment).popBackStack()
        }
    }
}
