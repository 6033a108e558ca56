/*
 * Turns an app-link intent into an AppLinkResult that names the screen to open and carries its
 * payload. handleIntent runs the work on the blocking pool, because the repository calls return
 * their Resource directly, and resolveIntent then picks a handler from the URI's scheme, host and
 * path: numeric trip links, place links, web links and content URIs. Any error result is replaced
 * by UNKNOWN with the URI as its message. The result is posted to the caller on the main executor,
 * so the callback may touch views.
 */
package org.velvetec.android.ui.applinks

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.viewmodel.BaseViewModel
import app.executor.ThreadPools
import app.folders.HikeRepository2
import app.network.SearchResultsResponse
import app.resource.Resource
import java.util.regex.Pattern
import org.velvetec.android.data.entities.Hike

class AppLinksViewModel(
    app: Application,
    private val appExecutors: ThreadPools,
    private val hikeRepository2: HikeRepository2,
) : BaseViewModel(app) {

    /**
     * The type selects the destination, the Resource carries the status and a payload whose class
     * depends on that type, and task is an optional action for the details screen.
     */
    data class AppLinkResult<RESULT>(
        val type: ResultType,
        val result: Resource<RESULT>,
        val task: String? = null
    ) {
        enum class ResultType {
            UNKNOWN,
            HIKE,
            HIKES,
            LOGIN
        }
    }

    private fun matchEditTask(taskId: String) = when {
        // The whole segment must match and the dot matches any character, so "edit.html" and
        // "modifier.html" give "edit" while "view.html" gives null.
        Pattern.matches("(edit|modifier|andern).html", taskId) -> "edit"
        else -> null
    }

    private fun resolveContentUri(uri: Uri): AppLinkResult<Hike> {
        val hikeResult = hikeRepository2.getHikeByUri(uri)
        return AppLinkResult(AppLinkResult.ResultType.HIKE, hikeResult)
    }

    private fun loadHikeById(id: Int) = hikeRepository2.getHikeById(id, false, true)

    private fun resolveLoginLink(uri: Uri): AppLinkResult<String> {
        // The second path segment is the token, so "/login/abc" yields "abc"; a path with one
        // segment gives an empty resource.
        val validInscriptionId = uri.pathSegments.getOrNull(1)
        return AppLinkResult(
            AppLinkResult.ResultType.LOGIN,
            validInscriptionId?.let { Resource.success(it) } ?: Resource.empty())
    }

    private fun resolveEndroitLink(uriString: String): AppLinkResult<*> {
        val uriPatch = uriString.replace("/hikeapp.example", "/www.hikeapp.example")
        val searchResult = hikeRepository2.searchHikes(uriPatch)

        // A single hike opens its details, anything else falls back to the search results
        return when {
            searchResult.isSuccess -> {
                val hikes = (searchResult.data as SearchResultsResponse?)?.hikes
                when {
                    hikes.isNullOrEmpty() -> AppLinkResult(
                        AppLinkResult.ResultType.HIKES,
                        Resource.empty()
                    )
                    // Only one hit opens details directly; its task comes from the last path
                    // segment or else from the "taskApp" query parameter.
                    hikes.size == 1 -> {
                        val requestedUri = Uri.parse(uriString)
                        val pathSegments = requestedUri.lastPathSegment ?: ""
                        val appTask = matchEditTask(pathSegments)
                            ?: requestedUri.getQueryParameter("taskApp")
                        AppLinkResult(
                            AppLinkResult.ResultType.HIKE,
                            Resource.success(hikes.first().serverId),
                            task = appTask)
                    }
                    else -> null
                }
            }
            else -> null
        } ?: AppLinkResult(AppLinkResult.ResultType.HIKES, searchResult)
    }

    private fun resolveIntent(mainIntent: Intent, resultListener: (AppLinkResult<*>) -> Unit) {
        // A launch that passed through the splash screen carries the real intent in this extra, so
        // the nested intent wins over the outer one.
        val intent = mainIntent.extras?.get("SplashscreenIntent") as? Intent ?: mainIntent

        val uri = intent.data
        var taskResult: AppLinkResult<*> =
            AppLinkResult(AppLinkResult.ResultType.UNKNOWN, Resource.empty<String>(uri.toString()))
        val scheme = uri?.scheme

        val host = uri?.host
        val path = uri?.path

        when {
            scheme == "hikeapp" && host == "trip" -> {
                val hikeId = uri.pathSegments.lastOrNull()?.toIntOrNull()
                taskResult = AppLinkResult(
                    AppLinkResult.ResultType.HIKE,
                    hikeId?.let(this::loadHikeById) ?: Resource.empty())
            }
            scheme == "hikeapp" && host == "endroit" && path != null -> {
                taskResult = resolveEndroitLink(path)
            }
            scheme == "http" || scheme == "https" -> {
                taskResult = when {
                    path?.startsWith("/login") == true
                            || path?.startsWith("/validInscription") == true -> {
                        resolveLoginLink(uri)
                    }
                    else -> resolveEndroitLink(uri.toString())
                }
            }
            scheme == "content" -> {
                taskResult = resolveContentUri(uri)
            }
        }

        // Failed lookups become UNKNOWN with the URI as the message, so the fragment shows its
        // generic error.
        if (taskResult.result.isError)
            taskResult = AppLinkResult(
                AppLinkResult.ResultType.UNKNOWN,
                Resource.empty<String>().apply { message = uri.toString() })

        appExecutors.mainExecutor.execute { deliverResult(resultListener, taskResult) }
    }

    private fun deliverResult(resultListener: (AppLinkResult<*>) -> Unit, taskResult: AppLinkResult<*>) {
        resultListener(taskResult)
    }

    fun handleIntent(mainIntent: Intent, resultListener: (AppLinkResult<*>) -> Unit) {
        // Resolution never runs on the calling thread, and delivery happens later on the main
        // executor.
        appExecutors.blockingPool.execute { resolveIntent(mainIntent, resultListener) }
    }
}
