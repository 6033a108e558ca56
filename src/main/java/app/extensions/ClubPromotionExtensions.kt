@file:JvmName("ClubPromotionExtensions")

package app.extensions

// Kotlin receiver forms of ClubPromotionKt, for the Kotlin callers; the Java file facade beside
// this file does the work.

import org.velvetec.android.ui.activities.MainActivity
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature

/** Starts the monthly subscription. */
fun MainActivity.onClubPromotionClosed() = ClubPromotionKt.onClubPromotionClosed(this)

/** Starts the yearly subscription. */
fun MainActivity.onClubPromotionSkipped() = ClubPromotionKt.onClubPromotionSkipped(this)

fun MainActivity.showClubPromotionDialog(feature: ClubPromotionFullFeature? = null, list: Array<String>? = null) =
    ClubPromotionKt.showClubPromotionDialog(this, feature, list)

fun MainActivity.showClubPromotionFullFeature(feature: ClubPromotionFullFeature, list: Array<String>? = feature.events) =
    ClubPromotionKt.showClubPromotionFullFeature(this, feature, list)
