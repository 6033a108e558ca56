/*
 * Shows a bottom sheet that walks the user through filing a report in three steps: a parent
 * category, then a subcategory, then a comment, a photo and saving. A host builds it with
 * create(), which sets the fragment, and must call initialize() before any call that uses the view
 * model. initialize() gets a view model scoped to the fragment, wires the three step panels,
 * observes the report in progress and fetches categories if a last location exists. Category
 * results arrive in onViewStateChanged, which swaps between the loading/error panel and the step
 * panels. The current step is not stored but read back from which panel is visible.
 */
package org.velvetec.android.ui.report.create

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.whenResumed
import androidx.lifecycle.lifecycleScope
import app.resource.Resource
import app.databinding.CreateReportBinding2
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.components.fragments.VelvetecFragment
import org.velvetec.android.data.entities.report.Category
import org.velvetec.android.data.entities.report.Report
import org.velvetec.android.services.location.LocationClientManager
import org.velvetec.android.ui.map.BaseMapFragment2
import org.velvetec.android.ui.report.create.category.CreateReportCategoryAdapter
import org.velvetec.android.ui.report.create.category.sub.CreateReportSubCategoryAdapter
import org.velvetec.android.ui.report.create.save.CreateReportSaveView

class CreateReportView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ReportBottomSheetView(context, attrs) {

    var listener: Listener? = null
    // Set only by create(); initialize() throws and onViewStateChanged fails on `!!` while it is
    // null.
    private var attachedFragment: VelvetecFragment? = null
    // Assigned in initialize(); any earlier access throws, which isReportCreated() guards against
    // with isInitialized.
    private lateinit var createReportViewViewModel: CreateReportViewModel

    // Inflates straight into the base class's content container, so the panels exist as soon as
    // the view is constructed.
    private val binding = CreateReportBinding2.inflate(
        LayoutInflater.from(context),
        externalContentContainerFrameLayout,
        true,
    )

    init {
        behavior.setPeekHeight(0)
        setBottomSheetBackgroundColor(Color.WHITE)

        // The sheet opens on the loading panel until a category result arrives.
        showLoadingErrorView()
        postExpand()
    }

    // The action value is ignored; any title click collapses the sheet.
    private fun onTitleClicked(it: TitleReportView.OnClickEventListener.Action) {
        postCollapse()
    }

    private fun onSaveActionClicked(it: CreateReportSaveView.OnSaveActionListener.SaveAction) {
        when (it) {
            CreateReportSaveView.OnSaveActionListener.SaveAction.CHOOSE_PHOTO -> listener?.onChoosePhoto()
            CreateReportSaveView.OnSaveActionListener.SaveAction.TAKE_PHOTO -> listener?.onTakePhoto()
            CreateReportSaveView.OnSaveActionListener.SaveAction.DELETE_PHOTO -> createReportViewViewModel.attachPhoto(null)
            CreateReportSaveView.OnSaveActionListener.SaveAction.SAVE -> {
                // The typed comment goes to the view model, which returns the resulting report;
                // only a READY_TO_SEND report reaches the listener, any other state is reported as
                // null, yet the sheet collapses and the saved dialog shows either way.
                val report = createReportViewViewModel.sendReport(binding.save.getComment())
                when (report.state) {
                    Report.State.READY_TO_SEND -> listener?.onReportSaved(report)
                    else -> listener?.onReportSaved(null)
                }
                postCollapse()
                MessageDialog.Factory.createAndShow(
                    context, null, null, null, null, null,
                    null, R.string.create_report_saved, R.string.btn_ok, R.string.btn_ko, null,
                    null, null,
                )
            }
        }
    }

    private fun onReportChanged(report: Report?) {
        // A null report leaves both panels unchanged.
        report?.let {
            binding.subCategory.setReport(it)
            binding.save.showReport(it)
        }
    }

    // Each state is applied once the attached fragment's lifecycle allows it
    private fun onViewStateChanged(resource: Resource<List<Category>>) {
        // takeIf yields the fragment only when the resource is in this state, so at most one of
        // the three blocks launches a coroutine, which waits until the fragment is resumed.
        attachedFragment!!.takeIf { resource.isLoading() }?.run {
            lifecycleScope.launch {
                whenResumed { showLoadingErrorView() }
            }
        } ?: run {
            if (resource.isLoading()) showLoadingErrorView()
        }

        attachedFragment!!.takeIf { resource.isSuccess() }?.run {
            lifecycleScope.launch {
                whenResumed {
                    // A null or empty category list counts as an error, because the first step
                    // would have nothing to offer.
                    if (resource.data.isNullOrEmpty()) {
                        showError()
                    } else {
                        binding.category.setCategories(resource.data!!)
                        showStep(Step.PARENT)
                    }
                }
            }
        } ?: run {
            if (resource.isSuccess()) {
                if (resource.data.isNullOrEmpty()) {
                    showError()
                } else {
                    binding.category.setCategories(resource.data!!)
                    showStep(Step.PARENT)
                }
            }
        }

        attachedFragment!!.takeIf { resource.isError() }?.run {
            lifecycleScope.launch {
                whenResumed {
                    // The error panel is passed the resource's throwable, or else one built from
                    // its message, or from "Unknown error" when both are null.
                    showError(resource.throwable ?: Throwable(resource.message ?: "Unknown error"))
                }
            }
        } ?: run {
            if (resource.isError()) {
                showError(resource.throwable ?: Throwable(resource.message ?: "Unknown error"))
            }
        }
    }

    private fun showError(throwable: Throwable? = null) = with(binding) {
        loadingError.visibility = View.VISIBLE
        category.visibility = View.GONE
        subCategory.visibility = View.GONE
        save.visibility = View.GONE
        loadingError.showErrorState(null, R.string.generic_error_message, R.drawable.ic_loading_error)
    }

    // Same panel layout as showError(), but it does not set an error state on the loading panel.
    private fun showLoadingErrorView() = with(binding) {
        loadingError.visibility = View.VISIBLE
        category.visibility = View.GONE
        subCategory.visibility = View.GONE
        save.visibility = View.GONE
    }

    private fun showPreviousStep() {
        if (currentStep == Step.PARENT) {
            postCollapse()
        } else {
            // Steps back by ordinal: SAVE (2) goes to CHILD (1), and CHILD goes to PARENT (0);
            // PARENT itself was handled above by collapsing.
            val previousStep = enumValues<Step>().getOrNull(enumValues<Step>().indexOf(currentStep) - 1) ?: Step.PARENT
            showStep(previousStep)
        }
    }

    // Hides the loading panel and shows exactly the one panel matching the step.
    private fun showStep(step: Step) = with(binding) {
        loadingError.visibility = View.GONE
        category.visibility = if (step == Step.PARENT) View.VISIBLE else View.GONE
        subCategory.visibility = if (step == Step.CHILD) View.VISIBLE else View.GONE
        save.visibility = if (step == Step.SAVE) View.VISIBLE else View.GONE
    }

    // The declaration order is the navigation order used by showPreviousStep().
    private enum class Step { PARENT, CHILD, SAVE }

    private val currentStep: Step
        get() = when {
            binding.category.visibility == View.VISIBLE -> Step.PARENT
            binding.subCategory.visibility == View.VISIBLE -> Step.CHILD
            binding.save.visibility == View.VISIBLE -> Step.SAVE
            else -> Step.SAVE
        }

    // True once the report in progress was saved for sending.
    fun isReportCreated(): Boolean =
        ::createReportViewViewModel.isInitialized &&
            createReportViewViewModel.reportLiveData.value?.state == Report.State.READY_TO_SEND

    fun onPhotoReceived(uri: Uri) {
        // The photo replaces the current one; DELETE_PHOTO clears it by passing null.
        createReportViewViewModel.attachPhoto(uri)
    }

    fun initialize() {
        val fragment = attachedFragment ?: throw RuntimeException("attachedFragment not set")
        // The view model belongs to the fragment, so a draft and its observers can outlive this
        // view and be shared by any later view created for the same fragment.
        createReportViewViewModel = fragment.viewModels<CreateReportViewModel>().value

        // Each initialize() restarts at the loading panel, even if a draft already exists.
        showLoadingErrorView()
        postExpand()

        binding.title.setClickEventListener { onTitleClicked(it) }
        binding.category.setOnPreviousClickListener(::showPreviousStep)
        binding.category.setListener(
            object : CreateReportCategoryAdapter.OnCategoryClickListener {
                override fun onCategoryClick(category: Category) {
                    // Picking a parent category starts a new draft before the subcategory step
                    // opens.
                    createReportViewViewModel.startDraft(category)
                    showStep(Step.CHILD)
                }
            },
        )
        binding.subCategory.setOnPreviousClickListener(::showPreviousStep)
        binding.subCategory.setListener(
            object : CreateReportSubCategoryAdapter.OnSubCategoryClickListener {
                override fun onSubCategoryClick(category: Category.SubCategory) {
                    createReportViewViewModel.selectSubCategory(category)
                    showStep(Step.SAVE)
                }
            },
        )
        binding.save.setOnPreviousClickListener(::showPreviousStep)
        binding.save.setOnClickEventListener { onSaveActionClicked(it) }
        // Observes the report only if the live data is not already observed
        if (!createReportViewViewModel.reportLiveData.hasActiveObservers()) {
            // Tied to the fragment's view lifecycle, so the observer is dropped when that view is
            // destroyed.
            createReportViewViewModel.reportLiveData.observe(
                attachedFragment!!.viewLifecycleOwner,
                ::onReportChanged,
            )
        }

        // If user doesn't have any current position, we have to notify it and hide de sheet...
        if (LocationClientManager.getLastLocation() != null) {
            // The result comes back through the callback, which drives the panels.
            createReportViewViewModel.fetchCategories(::onViewStateChanged)
        } else {
            MessageDialog.Factory.createInfo(context)
            postCollapse()
        }
    }

    /**
     * Stop receiving report updates.
     */
    fun stopObserving() {
        // Removes every observer registered with the fragment's view lifecycle owner, not only
        // this view's; it throws if initialize() never ran.
        attachedFragment?.viewLifecycleOwner?.let {
            createReportViewViewModel.reportLiveData.removeObservers(it)
        }
    }

    companion object {

        fun create(attachedFragment: BaseMapFragment2): CreateReportView {
            // The fragment is assigned right after construction, before initialize() needs it.
            return CreateReportView(attachedFragment.requireContext()).apply {
                this.attachedFragment = attachedFragment
                // Spans the parent's width at content height, pinned to the bottom of a
                // FrameLayout parent.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    // Callbacks to the host: the photo actions ask it to supply an image, which it returns via
    // onPhotoReceived(); onReportSaved gets null when the report was not ready to send.
    interface Listener {
        fun onReportSaved(report: Report?)
        fun onTakePhoto()
        fun onChoosePhoto()
    }
}
