/*
 * Shows one onboarding page whose background image, title, info text, optional extra view and
 * optional action button all come from an OnBoardingTab value. The tab is set through
 * setCurrentTab before the view is built, otherwise it stays WELCOME. Its name is saved under
 * "tabName" and restored in onViewCreated, so the page survives recreation. Clicks on the button,
 * and on the extra view, which forwards to the button, go to the parent OnBoardingTabsFragment's
 * performTabAction.
 */
package org.velvetec.android.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.di.components.GlideApp
import org.velvetec.android.R
import org.velvetec.android.databinding.FragmentOnboardingBinding
import app.util.DimensionUtils

class OnBoardingFragment() : OnBoardingFragmentBase(R.layout.fragment_onboarding) {

    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    private var currentTab = OnBoardingTabsFragment.OnBoardingTab.WELCOME

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "tabName",
            currentTab.name
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (null != savedInstanceState) {
            if (savedInstanceState.containsKey("tabName")) {
                // The non-null assertion relies on the containsKey check above; valueOf throws if
                // the saved name matches no OnBoardingTab constant.
                val tabName = savedInstanceState.getString("tabName")!!
                currentTab = OnBoardingTabsFragment.OnBoardingTab.valueOf(tabName)
            }
        }
        // Adjust the background image layout for large font scales
        if (resources.configuration.fontScale >= 1.15) {
            val imgParams = binding.backgroundImageView.layoutParams as ConstraintLayout.LayoutParams
            imgParams.matchConstraintPercentWidth = 0.5f
            binding.backgroundImageView.layoutParams = imgParams
        }
        GlideApp.with(this)
            .load(currentTab.backgroundRes)
            .centerCrop()
            .useAnimationPool(true)
            .into(binding.backgroundImageView)
        if (null != currentTab.additionalViewRes) {
            addAdditionalView()
        }
        binding.titleTextView.setText(
            currentTab.titleRes
        )
        binding.infoTextView.setText(
            currentTab.infoRes
        )
        // actionRes is read twice, so the assertion relies on it not changing between the null
        // check and this use.
        if (null != currentTab.actionRes) binding.actionMaterialButton.setText(
            currentTab.actionRes!!
        )
        // Tabs without an action label hide the button entirely, so only tabs with actionRes offer
        // an action.
        binding.actionMaterialButton.visibility = if (null === currentTab.actionRes) View.GONE else View.VISIBLE
        binding.actionMaterialButton.setOnClickListener { view: View? -> onActionClick(view) }
    }

    private fun addAdditionalView() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the layout params set below are used and the view is added
        // only once, by addView.
        val additionalView = inflater.inflate(
            currentTab.additionalViewRes!!, binding.additionalViewContainer, false
        )
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val dimension = DimensionUtils.dpToPx(
            requireContext(),
            16
        )
        layoutParams.leftMargin = dimension
        layoutParams.rightMargin = dimension
        additionalView.layoutParams = layoutParams
        // Clicks on the extra view replay the action button's click, so both trigger the same tab
        // action.
        additionalView.setOnClickListener { view: View? -> onAdditionalViewClick(view) }
        binding.additionalViewContainer.addView(additionalView)
    }

    private fun onActionClick(view: View?) {
        val parent: Fragment? = parentFragment
        // If the host is not an OnBoardingTabsFragment, the click does nothing.
        if (parent is OnBoardingTabsFragment) {
            parent.performTabAction(
                currentTab,
                true
            )
        }
    }

    private fun onAdditionalViewClick(view: View?) {
        binding.actionMaterialButton.callOnClick()
    }

    fun finishTransition() {
        // Runs the animation to its end only when the root is in the to_end state; otherwise the
        // call is a no-op.
        if (binding.root.currentState == R.id.to_end) {
            binding.animationView.transitionToEnd()
        }
    }

    /**
     * Only updates the field and does not refresh a view that already exists, so it must be called
     * before onViewCreated to take effect.
     */
    fun setCurrentTab(currentTab: OnBoardingTabsFragment.OnBoardingTab) {
        this.currentTab = currentTab
    }
}
