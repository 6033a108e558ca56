/*
 * Runs a three-step dialog for creating a report: the user picks a category, then a subcategory,
 * then reviews and saves the report with an optional photo. Which step view is visible is the only
 * record of progress; showStep sets it, currentStep reads it back, and showPreviousStep, reached
 * from back presses and each view's previous button, moves one step back. Categories are fetched
 * only when LocationClientManager has a last location; otherwise the screen is closed. Photos from
 * the picker or camera go to the view model, whose report LiveData then refreshes the subcategory
 * and save views.
 */
package org.velvetec.android.ui.report.create

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.whenResumed
import androidx.lifecycle.lifecycleScope
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.report.Category
import org.velvetec.android.databinding.FragmentCreateReportBinding
import org.velvetec.android.services.location.LocationClientManager
import org.velvetec.android.ui.map.PermissionsRequester
import org.velvetec.android.ui.report.create.category.CreateReportCategoryAdapter
import org.velvetec.android.ui.report.create.category.sub.CreateReportSubCategoryAdapter
import org.velvetec.android.ui.report.create.save.CreateReportSaveView.OnSaveActionListener.SaveAction as Event
import app.export.PermissionHelper
import app.chart.DateFormatter

class CreateReportDialogFragment : CreateReportDialogFragmentBase(R.layout.fragment_create_report) {

    private val viewModel by viewModels<CreateReportViewModel>()
    private val binding by viewBinding(FragmentCreateReportBinding::bind)
    /**
     * The TakePicture callback reports only success, so the Uri given to the camera is kept here
     * between launch and result.
     */
    private var photoUri: Uri? = null

    /**
     * Launchers are registered as field initializers, so registration happens while the fragment
     * is constructed, which registerForActivityResult requires.
     */
    private val choosePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                viewModel.attachPhoto(uri)
            }
        }

    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess == true) {
                viewModel.attachPhoto(photoUri)
            }
        }

    /**
     * Enabled from creation, so each back press on the dialog steps back instead of doing the
     * default handling; it is added to the dialog's dispatcher in onViewCreated.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = showPreviousStep()
    }

    /**
     * Once camera permission is granted, a fresh Uri from the view model is stored in photoUri
     * before the camera launches, so the result callback attaches that same Uri.
     */
    private val cameraPermissionRequester = PermissionsRequester<Void>(
        this,
        arrayOf(Manifest.permission.CAMERA),
        { _, _ ->
            val uri = viewModel.createImageUri()
            photoUri = uri
            takePhotoLauncher.launch(uri)
        },
        PermissionHelper.instance::handleForReportCamera
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setExpandOnShow(true)
        (getDialog() as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(backPressCallback)

        // Starts in the loading state so no step is shown before categories arrive.
        showLoadingState()
        binding.title.setClickEventListener { dismiss() }

        binding.reportViewCategory.setOnPreviousClickListener(::showPreviousStep)
        binding.reportViewCategory.setListener(object : CreateReportCategoryAdapter.OnCategoryClickListener {
            override fun onCategoryClick(category: Category) {
                // Each category click starts a draft in the view model before the subcategory step
                // is shown.
                viewModel.startDraft(category)
                showStep(ReportStep.CHILD)
            }
        })

        binding.reportViewSubCategory.setOnPreviousClickListener(::showPreviousStep)
        binding.reportViewSubCategory.setListener(object : CreateReportSubCategoryAdapter.OnSubCategoryClickListener {
            override fun onSubCategoryClick(subCategory: Category.SubCategory) {
                viewModel.selectSubCategory(subCategory)
                showStep(ReportStep.SAVE)
            }
        })

        binding.reportViewSave.setOnPreviousClickListener(::showPreviousStep)
        binding.reportViewSave.setOnClickEventListener { event ->
            when (event) {
                Event.CHOOSE_PHOTO -> choosePhotoLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                Event.TAKE_PHOTO -> cameraPermissionRequester.request(null, false)
                // Deleting reuses attachPhoto with a null Uri.
                Event.DELETE_PHOTO -> viewModel.attachPhoto(null)
                Event.SAVE -> {
                    // The report is sent, the screen closed and the success dialog shown straight
                    // away; nothing here waits for the outcome of sendReport.
                    viewModel.sendReport(null)
                    DateFormatter.closeScreen(this)
                    MessageDialog.Factory.createAndShow(
                        context, null, null, null, null, null,
                        R.string.report_success_title, R.string.report_success_message, R.string.got_it, null,
                        null, null, null,
                    )
                }
            }
        }

        // Null reports are skipped, so the step views keep their last content.
        viewModel.reportLiveData.observe(this) { report ->
            if (report != null) {
                binding.reportViewSubCategory.setReport(report)
                binding.reportViewSave.showReport(report)
            }
        }

        if (LocationClientManager.lastLocation != null) {
            viewModel.fetchCategories { result ->
                if (result.isLoading()) {
                    // Each result state is applied inside whenResumed, so view changes wait until
                    // the fragment is resumed whenever the callback fires.
                    lifecycleScope.launch {
                        this@CreateReportDialogFragment.whenResumed {
                            showLoadingState()
                        }
                    }
                }
                if (result.isSuccess()) {
                    lifecycleScope.launch {
                        this@CreateReportDialogFragment.whenResumed {
                            val categories = result.data
                            // A null or empty list counts as a load error, since the first step
                            // would have nothing to pick.
                            if (categories != null && categories.isNotEmpty()) {
                                binding.reportViewCategory.setCategories(categories)
                                showStep(ReportStep.PARENT)
                            } else {
                                showLoadError()
                            }
                        }
                    }
                }
                if (result.isError()) {
                    lifecycleScope.launch {
                        this@CreateReportDialogFragment.whenResumed {
                            // When the result carries no throwable, one is built from its message,
                            // or from "Unknown error" if that is null too.
                            val throwable = result.throwable
                                ?: Throwable(result.message ?: "Unknown error")
                            showLoadError(throwable)
                        }
                    }
                }
            }
        } else {
            MessageDialog.Factory.createInfo(context)
            DateFormatter.closeScreen(this)
        }
    }

    private fun showLoadError(throwable: Throwable? = null) {
        binding.loadingErrorView.isVisible = true
        binding.reportViewCategory.isVisible = false
        binding.reportViewSubCategory.isVisible = false
        binding.reportViewSave.isVisible = false
        binding.loadingErrorView.showErrorState(null, R.string.report_categories_error, R.drawable.ic_loading_error)
    }

    private fun showLoadingState() {
        binding.loadingErrorView.isVisible = true
        binding.reportViewCategory.isVisible = false
        binding.reportViewSubCategory.isVisible = false
        binding.reportViewSave.isVisible = false
    }

    private fun showPreviousStep() {
        if (currentStep == ReportStep.PARENT) {
            dismiss()
        } else {
            // Steps back by enum order, for example SAVE at index 2 goes to CHILD at index 1;
            // getOrNull falls back to PARENT for an index out of range.
            showStep(ReportStep.entries.getOrNull(ReportStep.entries.indexOf(currentStep) - 1) ?: ReportStep.PARENT)
        }
    }

    private fun showStep(step: ReportStep) {
        binding.loadingErrorView.isVisible = false
        binding.reportViewCategory.isVisible = step == ReportStep.PARENT
        binding.reportViewSubCategory.isVisible = step == ReportStep.CHILD
        binding.reportViewSave.isVisible = step == ReportStep.SAVE
    }

    /**
     * While the loading or error view is shown none of the three step views is visible, so this
     * yields PARENT and a back press then dismisses the dialog.
     */
    private val currentStep: ReportStep
        get() {
            return when {
                binding.reportViewCategory.isVisible -> ReportStep.PARENT
                binding.reportViewSubCategory.isVisible -> ReportStep.CHILD
                binding.reportViewSave.isVisible -> ReportStep.SAVE
                else -> ReportStep.PARENT
            }
        }

    /**
     * Declaration order is the flow order that showPreviousStep relies on to go back.
     */
    private enum class ReportStep {
        PARENT,
        CHILD,
        SAVE
    }
}
