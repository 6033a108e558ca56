package org.velvetec.android.ui.club

import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature

/** The club features that the club promotion screen shows, one pager tab each. */
object ClubFeatures {

    /**
     * One tab of the club promotion screen, in page order, with the three analytics events of its
     * promotion: shown, yearly chosen, monthly chosen.
     */
    enum class FeaturedTab(val feature: ClubPromotionFullFeature, val events: Array<String>) {
        FOLDERS(ClubPromotionFullFeature.FOLDERS, arrayOf("Club_Promo_Folders", "Club_Promo_Folders_1y", "Club_Promo_Folders_1m")),
        PLANNER(ClubPromotionFullFeature.PLANNER, arrayOf("Club_Promo_Planner", "Club_Promo_Planner_1y", "Club_Promo_Planner_1m")),
        MAPS(ClubPromotionFullFeature.MAPS, arrayOf("Club_Promo_Maps", "Club_Promo_Maps_1y", "Club_Promo_Maps_1m")),
        TRACKING(ClubPromotionFullFeature.TRACKING, arrayOf("Club_Promo_Tracking", "Club_Promo_Tracking_1y", "Club_Promo_Tracking_1m")),
    }
}
