package org.velvetec.android.ui.club

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView

/** The pages of the club promotion screen: one per featured tab, in the tabs' declaration order. */
class ClubPromotionFragmentPagerAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<ClubPromotionFragmentPagerAdapter.PageHolder>() {

    private val tabs = ClubFeatures.FeaturedTab.values()

    class PageHolder(val view: ClubPromotionFullFeatureView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = ClubPromotionFullFeatureView(fragment.requireContext())
        // ViewPager2 pages must fill the pager.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.view.bind(tabs[position].feature)
    }

    override fun getItemCount(): Int = tabs.size
}
