/*
 * Runs a screen for editing one hike's title, introduction, locomotion, difficulty and duration,
 * and shows the hike's publication status. onCreate gets the view model, listens for the rich-text
 * editor's result and starts loading the hike by its id. onCreateView wires the widgets, and
 * onViewCreated observes hikeLiveData so every emitted hike redraws the screen through
 * updateViews. Edits change the Hike held in hikeLiveData in place rather than emitting a new
 * value, so each edit handler then calls updateViews or updateDurationView itself. Saving and
 * publishing both go through the view model's saveHike, whose progress, success and error states
 * come back to handleSaveResult.
 */
package org.velvetec.android.ui.hike.edit2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import app.databinding.EditHikeBinding
import app.hike.task.UpdateHikeTask
import app.extensions.argumentsOrEmpty
import app.extensions.getColor
import app.extensions.getStringArray
import app.extensions.hideKeyboard
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.navigate
import app.extensions.setEnabledWithElevation
import app.extensions.showLongSnackbar
import app.extensions.showLongToast
import app.extensions.showSnackbar
import kotlinx.coroutines.launch
import app.logging.Logger
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.ConfirmationDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.Hike
import app.resource.Resource
import app.chart.HikeHelper.formatDurationHm
import app.util.DimensionUtils.dpToPx

/**
 * Acts as its own click listener for the publish, confirm, status label and similar-hikes views;
 * onClick tells them apart by comparing the clicked view.
 */
class HikeEdit2Fragment : HikeEdit2FragmentBase(), View.OnClickListener {
    companion object {
        /**
         * Maps a locomotion apiId to a label and an icon. Declaration order matters: the dialog
         * lists labels in this order, and onLocomotionSelected turns the tapped position back into
         * an entry with values()[i].
         */
        private enum class LocomotionType(
            @StringRes val labelRes: Int,
            @DrawableRes val imageRes: Int,
            val apiId: Int

        ) {
            UNDEFINED(
                R.string.hike_locomotion_undefined,
                R.drawable.ic_undefined,
                0
            ),
            WALKING(
                R.string.hike_locomotion_walking,
                R.drawable.ic_load_lock_walk,
                1
            ),
            MOUNTAIN_BIKING(
                R.string.hike_locomotion_mountain_biking,
                R.drawable.ic_near_me_drawable_26dp,
                2
            ),
            SKIING(
                R.string.hike_locomotion_skiing,
                R.drawable.ic_near_me_drawable_25dp,
                4
            ),
            HORSE_RIDING(
                R.string.hike_locomotion_horse_riding,
                R.drawable.ic_map_drawable,
                5
            ),
            SNOWSHOEING(
                R.string.hike_locomotion_snowshoeing,
                R.drawable.ic_map_drawable_2,
                6
            ),
            BOATING_CANOEING_KAYAKING(
                R.string.hike_locomotion_boating_canoeing_kayaking,
                R.drawable.ic_map_next_24dp,
                7
            ),
            TOURING_GRAVEL(
                R.string.hike_locomotion_touring_gravel,
                R.drawable.ic_near_me_drawable_27dp,
                8
            ),
            ROAD_BIKING(
                R.string.hike_locomotion_road_biking,
                R.drawable.ic_near_me_drawable,
                9
            );

            companion object {
                /**
                 * Looks an entry up by apiId rather than by position, so fromApiId(4) gives
                 * SKIING, the fourth entry. The id must belong to some entry, because an unmatched
                 * id makes indexOfFirst return -1 and indexing with -1 throws.
                 */
                fun fromApiId(id: Int) = values()[values().indexOfFirst { it.apiId == id }]
                /**
                 * Builds labels in declaration order, so label n belongs to values()[n].
                 */
                fun getLabels(context: Context): Array<String> {
                    return Array(values().size) { index ->
                        context.getString(values()[index].labelRes)
                    }
                }
            }
        }

        /**
         * Maps a difficulty apiId to a label and an icon. Here each apiId equals the entry's
         * position, and EASY through DIFFICULT (apiIds 1 to 3) are the levels for which a walking
         * hike gets an estimated duration.
         */
        private enum class Difficulty(
            @StringRes val labelRes: Int,
            @DrawableRes val imageRes: Int,
            val apiId: Int
        ) {
            UNDEFINED(
                R.string.hike_difficulty_undefined,
                R.drawable.ic_undefined,
                0
            ),
            EASY(
                R.string.hike_difficulty_easy,
                R.drawable.ic_hike_difficulty,
                1
            ),
            MODERATE(
                R.string.hike_difficulty_moderate,
                R.drawable.ic_hike_difficulty_2,
                2
            ),
            DIFFICULT(
                R.string.hike_difficulty_difficult,
                R.drawable.ic_hike_difficulty_3,
                3
            ),
            VERY_DIFFICULT(
                R.string.hike_difficulty_very_difficult,
                R.drawable.ic_hike_difficulty_5,
                4
            ),
            EXTREME(
                R.string.hike_difficulty_extreme,
                R.drawable.ic_hike_difficulty_4,
                5
            );

            companion object {
                /**
                 * Same lookup as LocomotionType.fromApiId, with the same need for a matching id.
                 * For example, fromApiId(3) gives DIFFICULT.
                 */
                fun fromApiId(id: Int) = values()[values().indexOfFirst { it.apiId == id }]
                fun getLabels(context: Context): Array<String> {
                    return Array(values().size) { index ->
                        context.getString(values()[index].labelRes)
                    }
                }
            }
        }

        /**
         * Holds the label, detail text and colours for each publication status. The apiIds are not
         * in declaration order (PUBLISHING_TO_REWORK is 2 but comes last), so lookups always match
         * on apiId and never on position. UNKNOWN (-1) is the fallback for any unmatched value.
         */
        private enum class PublicationStatus(
            val apiId: Int,
            @StringRes val labelRes: Int,
            @StringRes val detailsRes: Int,
            @ColorRes val textColorRes: Int,
            @ColorRes val backgroundRes: Int,
            @ColorRes val strokeRes: Int,
        ) {
            UNKNOWN(
                apiId = -1,
                labelRes = R.string.publication_status_unknown,
                detailsRes = R.string.publication_status_unknown_details,
                textColorRes = R.color.publication_status_text_default,
                backgroundRes = R.color.publication_status_background_default,
                strokeRes = R.color.publication_status_stroke_default
            ),
            UNPUBLISHED(
                apiId = 0,
                labelRes = R.string.publication_status_unpublished,
                detailsRes = R.string.publication_status_unpublished_details,
                textColorRes = R.color.publication_status_text_default,
                backgroundRes = R.color.publication_status_background_default,
                strokeRes = R.color.publication_status_stroke_default
            ),
            PUBLISHED(
                apiId = 1,
                labelRes = R.string.publication_status_published,
                detailsRes = R.string.publication_status_published_details,
                textColorRes = R.color.publication_status_text_published,
                backgroundRes = R.color.publication_status_background_published,
                strokeRes = R.color.publication_status_stroke_published
            ),
            PUBLISHING_SENT(
                apiId = 3,
                labelRes = R.string.publication_status_publishing_sent,
                detailsRes = R.string.publication_status_publishing_sent_details,
                textColorRes = R.color.publication_status_text_publishing_sent,
                backgroundRes = R.color.publication_status_background_publishing_sent,
                strokeRes = R.color.publication_status_stroke_publishing_sent
            ),
            PUBLISHING_WAITING_CHANGE(
                apiId = 4,
                labelRes = R.string.publication_status_publishing_waiting_change,
                detailsRes = R.string.publication_status_publishing_waiting_change_details,
                textColorRes = R.color.publication_status_text_publishing_waiting_change,
                backgroundRes = R.color.publication_status_background_publishing_waiting_change,
                strokeRes = R.color.publication_status_stroke_publishing_waiting_change
            ),
            PUBLISHING_TO_REWORK(
                apiId = 2,
                labelRes = R.string.publication_status_publishing_to_rework,
                detailsRes = R.string.publication_status_publishing_to_rework_details,
                textColorRes = R.color.publication_status_text_publishing_to_rework,
                backgroundRes = R.color.publication_status_background_publishing_to_rework,
                strokeRes = R.color.publication_status_stroke_publishing_to_rework
            ),
        }
    }

    /**
     * Is true until the first updateViews call. The title field is filled from the hike only once,
     * so later redraws, such as after picking a difficulty, do not replace what the user is
     * typing.
     */
    private var initialTitlePending = true

    /**
     * Set in onCreate, before any view code reads it.
     */
    private lateinit var hikeEdit2ViewModel: HikeEdit2ViewModel
    /**
     * Set in onCreateView; the click and redraw handlers need the view to exist.
     */
    private lateinit var binding: EditHikeBinding

    /**
     * Runs before each picker dialog so the keyboard does not cover it and the title field stops
     * editing.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.titleView.clearFocus()
        requireActivity().hideKeyboard()
    }

    /**
     * Handles the editor result registered in onCreate. A missing "content" becomes an empty
     * string, which hides the introduction WebView on redraw. updateViews runs even when no hike
     * is loaded and then shows the not-found toast.
     */
    private fun onWysiwygResult(arguments: Bundle) {
        val hike = hikeEdit2ViewModel.hikeLiveData.value
        if (hike != null) {
            val content = arguments.getString("content") ?: ""
            hike.parsedIntro = content
        }
        updateViews(hikeEdit2ViewModel.hikeLiveData.value)
    }

    /**
     * Writes each keystroke straight into the held Hike, so the typed title survives redraws
     * without emitting a LiveData value.
     */
    private fun onTitleChanged(text: CharSequence) {
        hikeEdit2ViewModel.hikeLiveData.value?.title = text.toString()
    }

    /**
     * Opens the rich-text editor with the current introduction and a 1000-character limit. Nothing
     * happens until a hike is loaded. The edited text returns through the "WysiwygFragmentResult"
     * listener.
     */
    private fun onIntroClicked() {
        val hike = hikeEdit2ViewModel.hikeLiveData.value ?: return
        val args = WysiwygFragmentArgs.Builder()
            .setTitleRes(R.string.hike_intro)
            .setContent(hike.parsedIntro)
            .setMaxContentLength(1000)
            .build()
            .toBundle()
        navigate(R.id.dialog_to_wysiwyg_graph, args)
    }

    private fun onLocomotionClicked() {
        showLocomotionDialog()
    }

    private fun onDifficultyClicked() {
        showDifficultyDialog()
    }

    private fun onDurationClicked() {
        showDurationDialog()
    }

    /**
     * Reads the title from the field rather than from hike.title. isNew is true only on the
     * publish path, after the user confirms in onClick.
     */
    private fun saveHike(isNew: Boolean) {
        val titleValue = binding.titleView.text.toString()

        hikeEdit2ViewModel.saveHike(titleValue, isNew) { result ->
            handleSaveResult(isNew, result)
        }
    }

    /**
     * May be called once per state change. The three checks are independent, and each UI change
     * runs inside whenStarted, so it waits until the fragment is at least started.
     */
    private fun handleSaveResult(isNewHike: Boolean, result: Resource<*>) {
        if (result.isLoading) {
            lifecycleScope.launch {
                whenStarted {
                    binding.contentNestedScrollView.makeGone()
                    // A messageResId of 0 means no message was given; the text then falls back to
                    // the publishing text for a new hike or the saving text otherwise.
                    binding.loadingErrorView.updateContent(
                        null, result.messageResId.takeIf { it != 0 }
                            ?: if (isNewHike) R.string.hike_publishing else R.string.hike_saving, null, null, false
                    )
                    requireActivity().hideKeyboard()
                }
            }
        }
        if (result.isSuccess) {
            lifecycleScope.launch {
                whenStarted {
                    val hike = result.data as Hike?

                    activity.showSnackbar(if (isNewHike) R.string.hike_published else R.string.hike_saved)
                    // Reports RESULT_OK under "HikeEdit2FragmentResult" before leaving, so the
                    // screen below can react to the saved hike.
                    parentFragmentManager.setFragmentResult(
                        "HikeEdit2FragmentResult",
                        Bundle().apply { putInt("result", Activity.RESULT_OK) }
                    )
                    findNavController().navigateUp()
                }
            }
        }
        // Brings the form back and hides the loading view, so the user can retry after closing the
        // dialog.
        if (result.isError) {
            lifecycleScope.launch {
                whenStarted {
                    binding.contentNestedScrollView.makeVisible()
                    binding.loadingErrorView.makeGone()

                    // When the result has no throwable, one is built from its message, or from
                    // "Unknown error". Sync and publish failures from UpdateHikeTask get an extra
                    // details message in the dialog.
                    val error = result.error ?: Throwable(result.message ?: "Unknown error")
                    val isHikeError = error is UpdateHikeTask.UpdateHikeError.SyncFailedError
                        || error is UpdateHikeTask.UpdateHikeError.PublishFailedError

                    MessageDialog.Factory.showDefault(
                        context = context,
                        message = result.message,
                        titleRes = R.string.hike_update_failed,
                        messageRes = if (isHikeError) R.string.hike_update_failed_details else null,
                        positiveRes = R.string.close
                    )
                }
            }
        }
    }

    /**
     * The items come from LocomotionType.getLabels, so the tapped index is an entry's position.
     */
    private fun showLocomotionDialog() {
        clearFocusAndHideKeyboard()

        AlertDialog.Builder(requireActivity())
            .setItems(LocomotionType.getLabels(requireContext())) { di, i ->
                onLocomotionSelected(di, i)
            }
            .show()
    }

    /**
     * Sets the locomotion, resets the duration choice to index 0 and recomputes the estimate. The
     * locomotion is written first because the estimate check reads it back. For example, WALKING
     * with difficulty 2 stores the view model's estimate, while SKIING stores null.
     */
    private fun onLocomotionSelected(di: DialogInterface?, i: Int) {
        di?.dismiss()

        hikeEdit2ViewModel.hikeLiveData.value?.locomotionType = LocomotionType.values()[i].apiId
        // Index 0 clears any chosen preset, so updateDurationView shows either the estimate label
        // or the first duration entry.
        hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.indexDuration = 0

        // The estimate only applies to walking with difficulty apiId 1..3 (EASY to DIFFICULT).
        // Otherwise the minimum is cleared to null.
        hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.minDuration =
            if (hikeEdit2ViewModel.hikeLiveData.value?.locomotionType == LocomotionType.WALKING.apiId
                && hikeEdit2ViewModel.hikeLiveData.value?.difficulty in 1..3
            ) hikeEdit2ViewModel.getEstimatedDurationMinutes() else null

        updateViews(hikeEdit2ViewModel.hikeLiveData.value)
    }

    /**
     * The items come from Difficulty.getLabels, so the tapped index is an entry's position.
     */
    private fun showDifficultyDialog() {
        clearFocusAndHideKeyboard()

        AlertDialog.Builder(requireActivity())
            .setItems(Difficulty.getLabels(requireContext())) { di, i ->
                onDifficultySelected(di, i)
            }
            .show()
    }

    /**
     * Mirrors onLocomotionSelected, with the difficulty written before the check. For example, for
     * a walking hike, choosing EXTREME (apiId 5) falls outside 1..3 and clears minDuration to
     * null.
     */
    private fun onDifficultySelected(di: DialogInterface?, i: Int) {
        di?.dismiss()

        hikeEdit2ViewModel.hikeLiveData.value?.difficulty = Difficulty.values()[i].apiId
        hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.indexDuration = 0

        hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.minDuration =
            if (hikeEdit2ViewModel.hikeLiveData.value?.locomotionType == LocomotionType.WALKING.apiId
                && hikeEdit2ViewModel.hikeLiveData.value?.difficulty in 1..3
            ) hikeEdit2ViewModel.getEstimatedDurationMinutes() else null

        updateViews(hikeEdit2ViewModel.hikeLiveData.value)
    }

    /**
     * Lists the hike_duration array entries. A walking hike also gets the estimated duration
     * inserted at position 1.
     */
    private fun showDurationDialog() {
        clearFocusAndHideKeyboard()

        val items = mutableListOf<String>()
        items.addAll(getStringArray(R.array.hike_duration))

        if (hikeEdit2ViewModel.hikeLiveData.value?.locomotionType == LocomotionType.WALKING.apiId) {
            items.add(1, getString(
                R.string.hike_duration_walking_label,
                hikeEdit2ViewModel.getEstimatedDurationText()
            ))
        }

        AlertDialog.Builder(requireActivity())
            .setItems(items.toTypedArray()) { di, i ->
                // When walking, item 1 is the estimated duration and the array items are shifted by one
                val index = if (hikeEdit2ViewModel.hikeLiveData.value?.locomotionType == LocomotionType.WALKING.apiId) {
                    // Walking list example: [array0, estimate, array1, array2, …]. Tap 0 gives
                    // array index 0, tap 2 gives array index 1, and tap 1 gives -10, the value
                    // onDurationSelected reads as "use the estimate".
                    when (i) {
                        0 -> 0
                        1 -> -10
                        else -> i - 1
                    }
                } else {
                    i
                }
                onDurationSelected(di, index)
            }
            .show()
    }

    /**
     * A value of -10 stores index 0 plus the estimated minutes; any other value stores that array
     * index and clears minDuration. Only the duration row is redrawn here, not the publish button
     * or the row's enabled state.
     */
    private fun onDurationSelected(di: DialogInterface?, i: Int) {
        if (i == -10) {
            hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.indexDuration = 0
            hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.minDuration = hikeEdit2ViewModel.getEstimatedDurationMinutes()
        } else {
            hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.indexDuration = i
            hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.minDuration = null
        }

        updateDurationView()
        di?.dismiss()
    }

    private fun updateLocomotionView(type: LocomotionType) {
        binding.actionOne.setStartImage(type.imageRes)
        binding.actionOne.setStartPrimaryText(type.labelRes, null)
    }

    private fun updateDifficultyView(difficulty: Difficulty) {
        binding.actionTwo.setStartImage(difficulty.imageRes)
        binding.actionTwo.setStartPrimaryText(difficulty.labelRes, null)
    }

    /**
     * Needs a loaded hike, because the !! throws on null. Label choice: an index above 0 shows
     * that array entry (index 3 shows entry 3); index 0 with an estimate on a walking hike shows
     * the estimate label; otherwise array entry 0.
     */
    private fun updateDurationView() {
        val hike = hikeEdit2ViewModel.hikeLiveData.value!!
        val hikeDuration = hike.createOrGetHikeDurations()

        val index = hikeDuration.indexDuration
        val minDurationIfWalking = hikeDuration.minDuration
        val locomotionType = hike.locomotionType

        binding.actionThree.setStartPrimaryText(
            null, if (index > 0) {
                getStringArray(R.array.hike_duration)[index]
            } else if (minDurationIfWalking != null && locomotionType == LocomotionType.WALKING.apiId) {
                getString(
                    R.string.hike_duration_walking_label,
                    hikeEdit2ViewModel.getEstimatedDurationText()
                )
            } else {
                getStringArray(R.array.hike_duration)[0]
            }
        )

        // The app-measured duration wins; otherwise the hike's duration truncated to Int is used,
        // and otherwise 0.
        val appDuration = hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.appDuration
            ?: hikeEdit2ViewModel.hikeLiveData.value?.duration?.toInt() ?: 0
        if (appDuration > 0) {
            binding.trackDurationTextView.text = getString(R.string.hike_duration_summary_label, formatDurationHm(appDuration.toLong()))
            binding.trackDurationTextView.makeVisible()
        } else {
            // With no recorded duration, the summary is hidden and the duration row gets an 8dp
            // top margin. This branch sets only that margin, and the other branch leaves it
            // unchanged.
            binding.actionThree.layoutParams =
                (binding.actionThree.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    setMargins(0, dpToPx(context, 8), 0, 0)
                }

            binding.trackDurationTextView.makeGone()
        }
    }

    /**
     * Changes whether the publish button is enabled, not whether it is shown. It is disabled while
     * a publish request has been sent (apiId 3) or while the view model reports a validation
     * message for publishing.
     */
    private fun updatePublishVisibility(publicationStatusApiId: Int) {
        if (publicationStatusApiId == PublicationStatus.PUBLISHING_SENT.apiId) {
            binding.publishMaterialButton.setEnabledWithElevation(false)
        }
        else if (hikeEdit2ViewModel.getValidationMessageRes(true) != null) {
            binding.publishMaterialButton.setEnabledWithElevation(false)
        } else {
            binding.publishMaterialButton.setEnabledWithElevation(true)
        }
    }

    /**
     * Also refreshes the publish button. The duration row is disabled only when all three hold:
     * the hike is walking, it has an estimate, and its difficulty is 1 to 3. For example, walking
     * plus MODERATE with an estimate disables it.
     */
    private fun updateDurationEnabled(publicationStatusApiId: Int) {
        updatePublishVisibility(publicationStatusApiId)

        val locomotionType = hikeEdit2ViewModel.hikeLiveData.value?.locomotionType ?: 0
        val difficulty = hikeEdit2ViewModel.hikeLiveData.value?.difficulty ?: 0
        val minDurationIfWalking = hikeEdit2ViewModel.hikeLiveData.value?.createOrGetHikeDurations()?.minDuration

        binding.actionThree.isEnabled = locomotionType != LocomotionType.WALKING.apiId
                || minDurationIfWalking == null || difficulty !in (1..3)
    }

    /**
     * Compound drawable index 2 is the end (right) drawable. mutate() gives each drawable its own
     * state, so tinting or recolouring it does not change other views that share the same
     * resource. The border is 1dp wide.
     */
    private fun updatePublicationStatus(status: PublicationStatus) {
        binding.labelTwo.text = getString(status.labelRes)
        binding.labelTwo.setTextColor(getColor(status.textColorRes))
        binding.labelTwo.compoundDrawables.getOrNull(2)?.mutate()?.setTint(getColor(status.textColorRes))

        (binding.labelTwo.background as? GradientDrawable)?.let { drawable ->
            drawable.mutate()
            drawable.setColor(getColor(status.backgroundRes))
            drawable.setStroke(dpToPx(context, 1), getColor(status.strokeRes))
        }
    }

    /**
     * Redraws the whole screen from a hike; null shows a toast and stops. The title is filled only
     * on the first call. A negative locomotion or difficulty leaves that row unchanged.
     */
    private fun updateViews(hike: Hike?) {
        Logger.log("VisoLog.HikeEdit2Fragment.updateViews: $hike")
        hike ?: run {
            context.showLongToast(R.string.hike_not_found)
            return
        }

        if (initialTitlePending) {
            binding.titleView.setText(null, hike.title)
        }

        binding.introductionWebView.isVisible = hike.parsedIntro.isNotEmpty()
        // A null MIME type lets WebView treat the introduction as HTML.
        binding.introductionWebView.loadDataWithBaseURL(null, hike.parsedIntro, null, "UTF-8", null)

        if (hike.locomotionType >= 0) {
            updateLocomotionView(LocomotionType.fromApiId(hike.locomotionType))
        }

        if (hike.difficulty >= 0) {
            updateDifficultyView(Difficulty.fromApiId(hike.difficulty))
        }

        updateDurationView()

        // A status not in the enum shows as UNKNOWN.
        val publicationStatus = PublicationStatus.values().find { it.apiId == hike.publicationStatus } ?: PublicationStatus.UNKNOWN

        updatePublicationStatus(publicationStatus)

        if (hike.similarHikes > 0) {
            binding.similarHikesTextView.makeVisible()
            binding.similarHikesTextView.text = getString(R.string.hike_similar_hikes, hike.similarHikes)
        } else {
            binding.similarHikesTextView.makeGone()
        }

        // The publish button is shown only when editorialRuleType equals 2; whether it is enabled
        // is settled just below.
        binding.publishMaterialButton.isVisible = hike.editorialRuleType == 2
        updateDurationEnabled(hike.publicationStatus)

        binding.contentNestedScrollView.isVisible = true

        // Cleared last, so every later call keeps the title the user has typed.
        initialTitlePending = false
    }

    /**
     * Observes with viewLifecycleOwner so redraws stop when the view is destroyed. A hike already
     * loaded in onCreate is delivered as soon as the observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hikeEdit2ViewModel.hikeLiveData.observe(viewLifecycleOwner) {
            updateViews(it)
        }
    }

    /**
     * Runs before any view exists, so the loaded hike waits in hikeLiveData until onViewCreated
     * observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hikeEdit2ViewModel = ViewModelProvider(this).get(HikeEdit2ViewModel::class.java)

        // Listens on the activity's fragment manager, tied to this fragment's lifecycle. The
        // listener is skipped if the fragment has no activity at this point.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "WysiwygFragmentResult",
            this
        ) { _, arguments ->
            onWysiwygResult(arguments)
        }

        // argumentsOrEmpty lets the args parser run even when the fragment got no arguments
        // bundle.
        val hikeId = HikeEdit2FragmentArgs.fromBundle(argumentsOrEmpty()).hikeAppId
        hikeEdit2ViewModel.loadHike(hikeId)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditHikeBinding.inflate(inflater, container, false)

        binding.titleView.apply {
            setSupportText(R.string.hike_title, null)
            setLineRange(1, 2)
            // Limits the title to 75 characters shown over one to two lines.
            setMaxLength(75)
            setOnTextChangedListener { _, text -> onTitleChanged(text) }
        }

        binding.introductionWebView.apply {
            // A transparent background lets the screen's own background show behind the
            // introduction.
            setBackgroundColor(0x00000000)

            // Stops taps on links in the introduction from loading pages inside the WebView.
            webViewClient = BlockingWebViewClient()
        }

        binding.primaryButton.setOnClickListener { onIntroClicked() }

        // Starts with UNDEFINED as the text and icon until the hike arrives and updateViews
        // replaces them.
        binding.actionOne.apply {
            setStartImage(LocomotionType.UNDEFINED.imageRes)
            setEndText(R.string.hike_locomotion, null)
            setStartPrimaryText(LocomotionType.UNDEFINED.labelRes, null)
            setOnClickListener { onLocomotionClicked() }
        }

        binding.actionTwo.apply {
            setStartImage(Difficulty.UNDEFINED.imageRes)
            setEndText(R.string.undefined_problem, null)
            setStartPrimaryText(Difficulty.UNDEFINED.labelRes, null)
            setOnClickListener { onDifficultyClicked() }
        }

        binding.actionThree.apply {
            setStartImage(R.drawable.ic_hike_duration)
            setEndText(R.string.set_duration, null)
            setStartPrimaryText(R.string.hike_duration, null)
            setOnClickListener { onDurationClicked() }
        }

        // These four views share onClick, which tells them apart by identity.
        binding.publishMaterialButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.labelTwo.setOnClickListener(this)
        binding.similarHikesTextView.setOnClickListener(this)

        return binding.root
    }

    /**
     * Publish first asks for confirmation. Only the positive button saves, with isNew true, while
     * the negative button just closes the dialog so the user can keep editing.
     */
    override fun onClick(v: View) {
        clearFocusAndHideKeyboard()

        if (v == binding.confirmButton) {
            saveHike(isNew = false)
        } else if (v == binding.publishMaterialButton) {
            MessageDialog.Factory.showDefault(
                context = context,
                titleRes = R.string.publish_confirm,
                messageRes = R.string.publish_confirm_message,
                positiveRes = R.string.publish,
                negativeRes = R.string.edit_before_publishing,
                neutralRes = null,
                callbacks = object : ConfirmationDialog.DialogCallbacks {
                    override fun onPositive(dialog: ConfirmationDialog<*>) {
                        super.onPositive(dialog)
                        saveHike(isNew = true)
                    }
                }
            )
        } else if (v == binding.labelTwo) {
            // Does the same lookup as updateViews, falling back to UNKNOWN when no hike is loaded
            // or no status matches, then shows that status's details.
            val hike = hikeEdit2ViewModel.hikeLiveData.value
            var publicationStatus: PublicationStatus? = null

            for (i in PublicationStatus.values()) {
                if (hike != null && i.apiId == hike.publicationStatus) {
                    publicationStatus = i
                    break
                }
            }

            if (publicationStatus == null) {
                publicationStatus = PublicationStatus.UNKNOWN
            }

            MessageDialog.Factory.showDefault(
                context = context,
                titleRes = publicationStatus.labelRes,
                messageRes = publicationStatus.detailsRes,
                positiveRes = R.string.close
            )
        } else if (v == binding.similarHikesTextView) {
            getActivity().showLongSnackbar(R.string.hike_similar_hikes_tip)
        }
    }
}

/**
 * Returning true tells WebView not to load any requested URL; nothing else handles the link, so it
 * is simply dropped.
 */
private class BlockingWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return true
    }
}

/**
 * Hides the keyboard through the window's root view, so it works whichever view holds focus.
 */
private fun Activity.hideKeyboard() = window.decorView.hideKeyboard()

/** Shows a message dialog with the given texts and buttons; nothing without a context. */
private fun MessageDialog.MessageDialogFactory.showDefault(
    context: Context?, message: String? = null, titleRes: Int? = null, messageRes: Int? = null, positiveRes: Int? = null,
    negativeRes: Int? = null, neutralRes: Int? = null, callbacks: ConfirmationDialog.DialogCallbacks? = null
) = createAndShow(context, null, message, null, null, null, titleRes, messageRes, positiveRes, negativeRes, neutralRes, null, callbacks)
