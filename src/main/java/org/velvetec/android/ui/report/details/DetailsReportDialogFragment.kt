/*
 * Shows one report's details in a dialog: the reportAppId from the arguments is passed to
 * ReportDetailsViewModel, whose Resource states are observed and routed to loading, error or
 * content rendering. Each rendering step is deferred until the fragment's lifecycle is at least
 * started, and it switches between loadingErrorView and contentConstraintLayout. Content covers
 * the category icon, subcategory, distance from the last known location, the creation date, vote
 * counts and one inflated row per comment. Text typed into a ConfirmDialog comes back through the
 * listener callback and is submitted through the view model.
 */
package org.velvetec.android.ui.report.details

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.extensions.formatDate3
import app.extensions.formatDateRes
import app.extensions.getArgumentsOrEmpty
import app.di.components.GlideApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.ConfirmDialog
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.data.entities.report.Report
import org.velvetec.android.databinding.FragmentDetailsReportBinding
import app.databinding.TwoTextFrameBinding
import org.velvetec.android.services.location.LocationClientManager
import app.resource.Resource
import app.export.GeoDistance
import app.export.UnitFormatter
import app.offlinemaps2.AbstractTask

/**
 * DialogFragment to display report's details
 *
 */
class DetailsReportDialogFragment : DetailsReportDialogFragmentBase(R.layout.fragment_details_report), DialogInterface.OnShowListener,
    ConfirmDialog.Listener {

    private val binding by viewBinding(FragmentDetailsReportBinding::bind)
    private val viewModel: ReportDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setExpandOnShow(true)
        showLoading()
        binding.reportTitle.setOnClickEventListener { dismiss() }
        binding.cancelButton.setOnClickListener(this::onCommentButtonClick)
        val reportAppId = DetailsReportDialogFragmentArgs.fromBundle(getArgumentsOrEmpty()).reportAppId
        viewModel.loadReport(reportAppId)
        // Every emitted state goes through handleViewState, so each new emission redraws the
        // dialog.
        viewModel.reportState.observe(this, this::handleViewState)
    }

    /**
     * The base handling runs first, and only then is the typed text sent as a comment.
     */
    override fun onNotAskAnymoreClicked(dialog: ConfirmDialog, text: String) {
        super.onNotAskAnymoreClicked(dialog, text)
        viewModel.submitComment(text)
    }

    private fun onCommentButtonClick(v: View) {
        // The text typed arrives in onNotAskAnymoreClicked, the dialog's send button.
        ConfirmDialog(
            requireContext(), null, null, null, null, null, null, null,
            R.string.report_comment_title, null, null, null,
            R.string.action_cancel, null, R.string.action_send,
            null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null,
            this
        ).show()
    }

    /**
     * The three checks are independent ifs rather than else branches, so a resource with more than
     * one flag set triggers every matching branch.
     */
    private fun handleViewState(resource: Resource<*>) {
        if (resource.isLoading) {
            lifecycleScope.launch {
                whenStarted {
                    showLoading()
                }
            }
        }
        if (resource.isSuccess) {
            lifecycleScope.launch {
                whenStarted {
                    // The cast is needed because the observed Resource is star-projected, so its
                    // data is untyped.
                    renderReport(resource.data as Report?)
                }
            }
        }
        if (resource.isError) {
            lifecycleScope.launch {
                whenStarted {
                    // When no throwable is present, the message is wrapped, falling back to
                    // "Unknown error". Such a plain Throwable never matches
                    // DefaultResourceException, so showError picks the generic text.
                    showError(resource.throwable ?: Throwable(resource.message ?: "Unknown error"))
                }
            }
        }
    }

    /**
     * The same instant is formatted twice with the default locale. For example, creationDateTime
     * 90 becomes Date(90000).
     */
    private fun formatCreationDate(report: Report): CharSequence {
        val datePattern = "d MMM yyyy"
        val timePattern = "HH:mm"
        // creation time is stored in seconds
        return getString(
            R.string.report_creation_date,
            SimpleDateFormat(datePattern, Locale.getDefault()).format(Date(report.creationDateTime * 1000L)),
            SimpleDateFormat(timePattern, Locale.getDefault()).format(Date(report.creationDateTime * 1000L))
        )
    }

    private fun renderReport(report: Report?) {
        binding.loadingErrorView.isVisible = false
        binding.contentConstraintLayout.isVisible = true
        // This is true only when the comment list exists and is empty. If the report or its
        // comments are null, the comparison gives false, so the comments layout is shown but left
        // empty.
        binding.noCommentTextView.isVisible = report?.comments?.isEmpty() == true
        binding.commentsLinearLayout.isVisible = !binding.noCommentTextView.isVisible
        // Without a report or a category, only the visibility changes above take effect, and every
        // text field keeps its previous value.
        report?.category?.let { category ->
            GlideApp.with(this).load(category.icon).into(binding.photo)
            // The not-null assertion throws if a report has a category but no subCategory.
            binding.note.text = report.subCategory!!.name
            // If the coordinates or the last location are missing, the address keeps its previous
            // text. Otherwise the haversine distance in meters is formatted with formatAltitude.
            if (report.latitude != null && report.longitude != null && LocationClientManager.lastLocation != null) {
                binding.address.text = getString(
                    R.string.report_distance,
                    UnitFormatter.formatAltitude(
                        requireContext(),
                        GeoDistance.haversineMeters(
                            HikePoint(report.latitude!!, report.longitude!!),
                            HikePoint(LocationClientManager.lastLocation)
                        )
                    )
                )
            }
            binding.titleText.text = formatCreationDate(report)
            val upLabel = getString(R.string.report_up_button)
            // For example, 3 up votes give the label followed by "(3)", while 0 gives the bare
            // label.
            binding.nextButton.text =
                if (report.upVotes > 0) "${upLabel} (${report.upVotes})" else upLabel

            val downLabel = getString(R.string.report_down_button)
            binding.submitButton.text =
                if (report.downVotes > 0) "${downLabel} (${report.downVotes})" else downLabel

            binding.description.text =
                getString(R.string.report_creation_duration, formatDateRes(report.creationDateTime, context))
            bindComments(report)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindComments(report: Report?) = binding.apply {
        // The title is reset before the count is appended, so rendering again does not stack
        // counts.
        subtitle.text = getString(R.string.report_comments)
        // If comments is null, the title is shown without a count. An empty list shows "(0)".
        report?.comments?.size?.let { count ->
            subtitle.text = "${subtitle.text} ($count)"
        }
        // Old rows are cleared so that repeated successful loads do not duplicate comments.
        commentsLinearLayout.removeAllViews()
        // Each row is inflated with attach set to true, so rows are appended in list order.
        report?.comments?.forEach { currentComment ->
            val frameBinding = TwoTextFrameBinding.inflate(
                LayoutInflater.from(context),
                commentsLinearLayout,
                true
            )
            frameBinding.subtitleText.text =
                getString(
                    R.string.report_comment_label,
                    currentComment.author,
                    formatDate3(currentComment.creationTime, context)
                )
            frameBinding.titleText.text = currentComment.text
        }
    }

    private fun showError(error: Throwable) {
        // A DefaultResourceException shows the not-found message, and any other error shows the
        // generic one.
        binding.loadingErrorView.showErrorState(
            null, if (error is AbstractTask.DefaultResourceException) R.string.report_not_found else R.string.generic_error,
            R.drawable.ic_loading_error
        )
        binding.contentConstraintLayout.isGone = true
    }

    private fun showLoading() {
        // The loading title is shown and the content is hidden until renderReport makes it visible
        // again.
        binding.loadingErrorView.updateContent(null, R.string.loading_title, null, null, false)
        binding.contentConstraintLayout.isGone = true
    }
}
