/*
 * Runs a queued task as a WorkManager worker. It reads a class name from the input data, rebuilds
 * the matching task from that same data, runs the task synchronously on the worker thread, and
 * maps the outcome to a WorkManager result.
 */
package org.velvetec.android.repositories.resources

import android.app.Application
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging.Logger
import app.nearby.AddReportCommentTask
import app.nearby.AddReportVoteTask

class TaskAsWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val taskClassName = inputData.getString("taskClassName")

        val application = context.applicationContext as Application
        // The match is on each class's fully qualified name, so only that exact string under
        // taskClassName selects a task.
        val task = when (taskClassName) {
            AddReportVoteTask::class.qualifiedName -> AddReportVoteTask.fromWorkData(application, inputData)
            AddReportCommentTask::class.qualifiedName -> AddReportCommentTask.fromWorkData(application, inputData)
            ReportSyncTask::class.qualifiedName -> ReportSyncTask.create(application, inputData)
            else -> null
        }
        // A missing or unknown name is only logged, and with no task the result stays null, so the
        // work ends as success.
        if (task == null) {
            Logger.log("Visolog - TaskAsWorker.doWork: No task provider for $taskClassName")
        }

        val result = task?.executeSync()
        Logger.log("Visolog - TaskAsWorker.doWork: result = $result")

        // Retry only when the task ran and did not succeed
        return if (result?.isSuccess() != false) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
