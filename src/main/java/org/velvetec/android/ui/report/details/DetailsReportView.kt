/*
 * Shows one report's details in a bottom sheet placed over a map fragment, with its category,
 * distance, photo, vote buttons and comments. The view is built through create, which stores the
 * host fragment, and initialize must then run before anything else, because it fetches the
 * fragment's ReportDetailsViewModel and subscribes to its reportState. Each Resource state that
 * arrives is routed by handleViewState into the loading, content or error views. These updates are
 * deferred with post and wait until the fragment is started. Votes, comments and photo taps go
 * back to the view model or open dialogs, and several of these actions collapse the sheet.
 */
package org.velvetec.android.ui.report.details

import com.mikepenz.fastadapter.FastAdapter
import app.fastitem.FastItemAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.CreateReportBinding
import app.databinding.TwoTextFrameBinding
import app.extensions.formatDateRes
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.showShortToast
import app.di.components.GlideApp
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.BaseDialog
import org.velvetec.android.components.dialogs.ConfirmDialog
import org.velvetec.android.components.dialogs.ImageViewerDialog
import org.velvetec.android.components.fragments.VelvetecFragment
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.data.entities.report.Comment
import org.velvetec.android.data.entities.report.Report
import org.velvetec.android.services.location.LocationClientManager
import org.velvetec.android.ui.map.BaseMapFragment2
import org.velvetec.android.ui.report.create.ReportBottomSheetView
import org.velvetec.android.ui.report.create.TitleReportView
import app.resource.Resource
import app.offlinemaps2.AbstractTask
import app.export.AppPreferences
import app.export.GeoDistance
import app.export.UnitFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class DetailsReportView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ReportBottomSheetView(context, attributeSet), ConfirmDialog.Listener {

    companion object {
        /**
         * Sets attachedFragment before the view is returned, because initialize throws without it.
         * The layout params give the sheet full width and only the height its content needs,
         * pinned to the bottom of the parent FrameLayout.
         */
        fun create(attachedFragment: BaseMapFragment2): DetailsReportView {
            return DetailsReportView(attachedFragment.requireContext()).apply {
                this.attachedFragment = attachedFragment
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    private var attachedFragment: VelvetecFragment? = null

    private val commentsAdapter: FastItemAdapter<Comment, TwoTextFrameBinding>

    private lateinit var detailsReportViewViewModel: ReportDetailsViewModel

    /**
     * Inflated straight into the base class's content container. This initializer runs before the
     * init block because it is declared above it, so init can already use binding.
     */
    private val binding: CreateReportBinding =
        CreateReportBinding.inflate(
            LayoutInflater.from(context), externalContentContainerFrameLayout,
            true
        )

    init {
        commentsAdapter = FastItemAdapter(CommentItemBinder())

        // A peek height of zero means a collapsed sheet shows nothing at all.
        behavior.setPeekHeight(0)

        setBottomSheetBackgroundColor(Color.WHITE)

        binding.reportCategoryList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FastAdapter.Companion.with(listOf(commentsAdapter))
        }
    }

    // The creation time is stored in seconds
    private fun formatCreationDate(resource: Report): CharSequence {
        // Both formatters use the default locale, and the results fill the two placeholders of the
        // created-format string. The Long literal makes the seconds-to-milliseconds product a
        // Long.
        val dateString = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(resource.creationDateTime * 1000L))
        val timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(resource.creationDateTime * 1000L))
        return context.getString(R.string.velvetec_createdFormat, dateString, timeString)
    }

    private fun queueReport(report: Report?): Boolean {
        // These queue helpers defer the UI change to the view's message queue and return whether
        // post accepted the runnable.
        return post { showReportContent(report) }
    }

    private fun queueError(error: Throwable): Boolean {
        return post { showError(error) }
    }

    private fun queueLoading(): Boolean {
        return post { showLoading() }
    }

    @SuppressLint("SetTextI18n")
    private fun bindComments(it: Report?): CreateReportBinding {
        val comments = it?.comments

        // The title is reset to the base string on every bind, so counts do not pile up. With 4
        // comments it reads "<title> (4)". When comments is null, the count is not added and the
        // adapter keeps its current items.
        binding.titleText.text = context.getString(R.string.velvetec_reportComments)

        if (it?.comments != null) {
            binding.titleText.text =
                binding.titleText.text.toString() + " (${it.comments.size})"

            commentsAdapter.setItems(comments)
        }
        return binding
    }

    private fun showReportContent(it: Report?) {
        binding.loadingError.makeGone()
        binding.reportLayoutGroup.makeVisible()
        // The hint is shown only for a non-null, empty list, and the list only for a non-empty
        // one. When comments is null, both are gone.
        binding.hintText.visibility = if (it?.comments?.isEmpty() == true) View.VISIBLE else View.GONE
        binding.reportCategoryList.visibility = if (it?.comments?.isNotEmpty() == true) View.VISIBLE else View.GONE

        it?.let {
            GlideApp.with(this).load(it.category?.icon).placeholder(R.drawable.ic_place_default_marker).error(
                R.drawable.ic_place_default_marker
            ).into(binding.icon)
            // If there is no subcategory, this fixed literal is shown as the value text.
            val categoryName = it.subCategory?.name ?: "e (1)"
            binding.valueText.text = categoryName

            // The distance line appears only when the report has coordinates and a last device
            // location is known. The haversine distance in meters is then formatted through
            // UnitFormatter.formatAltitude.
            if (it.latitude != null && it.longitude != null && LocationClientManager.lastLocation != null) {
                binding.dateText.makeVisible()
                binding.dateText.text = context.getString(
                    R.string.velvetec_reportListItemSubtitle, UnitFormatter.formatAltitude(
                        context,
                        GeoDistance.haversineMeters(
                            HikePoint(it.latitude!!, it.longitude!!),
                            HikePoint(LocationClientManager.lastLocation)
                        )
                    )
                )
            } else {
                binding.dateText.makeGone()
            }

            binding.subtitleText.text = formatCreationDate(it)

            if (!it.photo.isNullOrEmpty()) {
                GlideApp.with(context).load(it.photo).into(binding.cardIcon)
                // This replaces the cardIcon listener set in initialize, so the tap now opens this
                // report's photo. The !! in onPhotoClicked relies on this branch running only for
                // a non-empty photo.
                binding.cardIcon.setOnClickListener { view -> onPhotoClicked(it, view) }
            } else {
                GlideApp.with(context).clear(binding.cardIcon)
            }

            // timeText is the reverse of the photo: it is visible only when there is no photo.
            binding.timeText.visibility =
                if (!it.photo.isNullOrEmpty()) View.GONE else View.VISIBLE

            val upText =
                context.getString(R.string.velvetec_confirmReport)
            // The count is shown only when it is positive. For example, 5 up votes gives
            // "<confirm> (5)" and 0 gives the plain label.
            binding.reportLayoutSubmitButton.text =
                if (it.upVotes > 0) "$upText (${it.upVotes})" else upText

            val declineText =
                context.getString(R.string.velvetec_declineReport)
            // The count is shown only when downVotes is negative, and then as its absolute value.
            // For example, -3 gives "<decline> (3)", while 0 or a positive value gives the plain
            // label.
            binding.reportLayoutRetryButton.text =
                if (it.downVotes < 0) "$declineText (${abs(it.downVotes)})" else declineText

            binding.messageText.text = context.getString(
                R.string.velvetec_reportLastUpdateDate, formatDateRes(
                    it.updateDateTime,
                    context
                )
            )

            bindComments(it)
        }
    }

    private fun onPhotoClicked(it: Report, view: View) {
        ImageViewerDialog.Factory.show(context, it.photo!!)
    }

    private fun showError(error: Throwable) {
        this.binding.loadingError.showErrorState(
            null, if (error is AbstractTask.DefaultResourceException) R.string.velvetec_noReportDetailsFound else R.string.velvetec_error_default,
            R.drawable.ic_loading_error
        )
        this.binding.loadingError.makeVisible()
        this.binding.reportLayoutGroup.makeInvisible()
    }

    private fun showLoading() {
        binding.loadingError.updateContent("", R.string.loading_title, null, null, false)
        binding.reportLayoutGroup.makeInvisible()
        // Visible comment views keep their space while loading, the others are gone
        if (binding.hintText.visibility == View.VISIBLE) {
            binding.hintText.makeInvisible()
        } else if (binding.hintText.visibility != View.INVISIBLE) {
            binding.hintText.makeGone()
        }

        if (binding.reportCategoryList.visibility == View.VISIBLE) {
            binding.reportCategoryList.makeInvisible()
        } else if (binding.reportCategoryList.visibility != View.INVISIBLE) {
            binding.reportCategoryList.makeGone()
        }
    }

    fun initialize(reportId: Long) {
        // Throws unless create (or another setter of attachedFragment) ran first.
        val fragment =
            attachedFragment ?: throw RuntimeException("attachedFragment not set")

        // The view model is scoped to the host fragment, so it outlives this view for as long as
        // that fragment lives.
        detailsReportViewViewModel = fragment.viewModels<ReportDetailsViewModel>().value

        queueLoading()

        postExpand()

        this.binding.titleReportView.setClickEventListener {
            onTitleViewClicked(
                it
            )
        }
        this.binding.cardIcon.setOnClickListener { onPhotoViewClicked(it) }
        this.binding.reportLayoutSubmitButton.setOnClickListener { onUpVoteClicked(it) }
        this.binding.reportLayoutRetryButton.setOnClickListener { onDownVoteClicked(it) }
        this.binding.materialButton.setOnClickListener { onCommentButtonClicked(it) }

        // The first load starts 500 ms after initialize. The loading state queued above shows
        // until then.
        postDelayed({ refreshReport(reportId) }, 500)

        // The observer is added only when reportState has none, so repeated initialize calls do
        // not register duplicate handlers.
        if (!detailsReportViewViewModel.reportState.hasObservers()) {
            detailsReportViewViewModel.reportState.observe(fragment.viewLifecycleOwner) {
                handleViewState(it)
            }
        }
    }

    fun stopObserving() {
        val fragment =
            attachedFragment ?: return
        val owner = fragment.viewLifecycleOwner ?: return

        // Removes every observer tied to the fragment's view lifecycle, including the one added in
        // initialize.
        detailsReportViewViewModel.reportState.removeObservers(owner)
    }

    private fun refreshReport(reportId: Long) {
        detailsReportViewViewModel.loadReport(reportId)
    }

    private fun onUpVoteClicked(view: View) {
        // The sheet collapses only when voteReport returns true. Up votes send 1 and down votes
        // send -1.
        if (detailsReportViewViewModel.voteReport(1)) {
            postCollapse()
        }
    }

    private fun onDownVoteClicked(view: View) {
        if (detailsReportViewViewModel.voteReport(-1)) {
            postCollapse()
        }
    }

    private fun onCommentButtonClicked(view: View) {
        // A user who is not logged in gets a toast, and no dialog opens.
        if (!AppPreferences.isLoggedIn(context)) {
            context.showShortToast(R.string.velvetec_noLoginCommentsError)
        } else {
            // The dialog reports back to this view through ConfirmDialog.Listener. Its input field
            // accepts plain text with sentence capitalization.
            ConfirmDialog(
                context, null, null, null, null, null, null, null,
                R.string.velvetec_sendComment, null, null, null,
                R.string.noSymbol, null, R.string.velvetec_neverAskAgain,
                R.drawable.placeholder_image, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null,
                this
            ).show()
        }
    }

    private fun onTitleViewClicked(it: TitleReportView.OnClickEventListener.Action) {
        postCollapse()
    }

    private fun onPhotoViewClicked(view: View) {
        // Reads the photo from the latest reportState value. Nothing happens if there is no data
        // or no photo yet.
        detailsReportViewViewModel.reportState.value?.data?.photo?.apply {
            ImageViewerDialog.Factory.show(context, this)
        }
    }

    // Each state is applied once the fragment is at least started
    private fun handleViewState(state: Resource<Report>) {
        val fragment =
            attachedFragment!!

        // The three flags are checked on their own, not with else-if, so a state with more than
        // one flag set queues each matching update. Each update runs in its own coroutine in the
        // fragment's lifecycleScope.
        if (state.isLoading) {
            fragment.lifecycleScope.launch {
                fragment.whenStarted {
                    queueLoading()
                }
            }
        }

        val category = state.data
        if (state.isSuccess) {
            fragment.lifecycleScope.launch {
                fragment.whenStarted {
                    queueReport(category)
                }
            }
        }

        if (state.isError) {
            fragment.lifecycleScope.launch {
                fragment.whenStarted {
                    // A missing error is replaced by a Throwable built from the state's message,
                    // or from a fixed text when that is null too. Either way it maps to the
                    // generic error message.
                    queueError(state.error ?: Throwable(state.message ?: "Unknown error"))
                }
            }
        }

    }

    /**
     * Comments are sent from this callback with the text the dialog returns. The dialog calls it
     * from its continue button, which onCommentButtonClicked labels with noSymbol ("Send").
     */
    override fun onDismissed(dialog: BaseDialog<*>) =
        ConfirmDialog.Listener.DefaultImpls.onDismissed(this, dialog)

    override fun onCancelClicked(dialog: ConfirmDialog) =
        ConfirmDialog.Listener.DefaultImpls.onCancelClicked(this, dialog)

    override fun onContinueClicked(dialog: ConfirmDialog, text: String) =
        ConfirmDialog.Listener.DefaultImpls.onContinueClicked(this, dialog, text)

    /**
     * Of the dialog callbacks, only this one submits the entered text to the view model. It then
     * collapses the sheet after running the listener's default behavior.
     */
    override fun onNotAskAnymoreClicked(dialog: ConfirmDialog, text: String) {
        ConfirmDialog.Listener.DefaultImpls.onNotAskAnymoreClicked(this, dialog, text)
        detailsReportViewViewModel.submitComment(text)
        postCollapse()
    }

    override fun onSheetStateChanged(bottomSheet: View, newState: Int) {
        super.onSheetStateChanged(bottomSheet, newState)
        // When the sheet collapses, it is reset to the loading look with the content hidden. This
        // way the next expansion does not briefly show the previous report.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.loadingError.updateContent(null, R.string.loading_title, null, null, false)
            binding.reportLayoutGroup.visibility = View.INVISIBLE
        }
    }
}
