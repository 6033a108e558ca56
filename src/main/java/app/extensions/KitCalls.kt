/*
 * Plain functions that take the receiver as their first argument and forward to ToastKt,
 * SnackbarKt and app.chart.DateFormatter, plus argument and map-layer lookups; @file:JvmName makes
 * Java see them as static methods of KitCalls.
 */
@file:JvmName("KitCalls")

package app.extensions

// Plain-call forms (receiver passed as the first argument) of the extensions in KitExtensions.kt,
// for the Kotlin callers that write them so.

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * showToast and showShortToast both forward to ToastKt.showShortToast; resId and text both default
 * to null, and ToastKt decides what a call with neither shows.
 */
fun showToast(context: Context?, resId: Int? = null, text: CharSequence? = null) = ToastKt.showShortToast(context, resId, text)

fun showShortToast(context: Context?, resId: Int? = null, text: CharSequence? = null) = ToastKt.showShortToast(context, resId, text)

fun showShortToast(context: Context?, message: CharSequence?) = ToastKt.showShortToast(context, null, message)

fun showLongToast(context: Context?, resId: Int? = null, text: CharSequence? = null) = ToastKt.showLongToast(context, resId, text)

fun showShortSnackbar(activity: Activity?, resId: Int? = null, text: CharSequence? = null, view: View? = null) =
    SnackbarKt.showShortSnackbar(activity, resId, text, view)

/**
 * Bundle.EMPTY is a shared constant, so when the fragment has no arguments callers must not write
 * into the returned bundle.
 */
fun getArgumentsOrEmpty(fragment: Fragment): Bundle = fragment.arguments ?: Bundle.EMPTY

fun safeArguments(fragment: Fragment): Bundle = fragment.arguments ?: Bundle.EMPTY

/**
 * A null time or context gives "" instead of throwing; toLong truncates a fractional Number, so
 * 1.9 becomes 1.
 */
fun formatDateRes(time: Number?, context: Context?): CharSequence =
    if (time == null || context == null) "" else app.chart.DateFormatter.formatDate(context, time.toLong())

fun formatDate3(time: Number?, context: Context?): CharSequence =
    if (time == null || context == null) "" else app.chart.DateFormatter.formatDate(context, time.toLong())

fun formatDateWithPattern(time: Number, pattern: String = "d MMM HH:mm:ss"): CharSequence =
    app.chart.DateFormatter.formatDate(pattern, time.toLong())

/**
 * A null map, or a map whose style is null, reports false instead of throwing, so
 * findFirstExistingLayer then returns null.
 */
fun hasLayer(map: MapboxMap?, layerId: String): Boolean = map?.style?.getLayer(layerId) != null

/** The first of the given layers that the map's style holds, or null. */
fun findFirstExistingLayer(map: MapboxMap?, vararg layerIds: String): String? =
    layerIds.firstOrNull { hasLayer(map, it) }
