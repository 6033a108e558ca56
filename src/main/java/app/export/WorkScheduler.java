/*
 * Builds WorkManager requests and queues task classes to run through one generic worker.
 * enqueueTask writes the task's qualified class name into the input data, builds a one-time
 * TaskAsWorker request that waits for a connected network and retries with linear backoff, then
 * enqueues it with the application's WorkManager. buildInputData turns key-value pairs into the
 * Data.Builder that enqueueTask expects.
 */
package app.export;

import android.app.Application;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;

import app.offlinemaps2.AbstractTask;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.velvetec.android.repositories.resources.TaskAsWorker;

public final class WorkScheduler {
    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final <T extends Worker> WorkRequest buildWorkRequest(KClass<T> clazz, Data inputData) {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            // Every request built here waits until the device has a connected network.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(JvmClassMappingKt.getJavaClass(clazz));
            workRequestBuilder.setConstraints(constraints);
            if (inputData != null) {
                workRequestBuilder.setInputData(inputData);
            }
            // Linear backoff from 10 s: retries wait 10 s, then 20 s, then 30 s, and so on.
            workRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS);
            return workRequestBuilder.build();
        }

        public final Data.Builder buildInputData(Pair<String, ? extends Object>... entries) {
            Intrinsics.checkNotNullParameter(entries, "entries");
            // For a repeated key the last pair wins; values must be types Data accepts, or putAll
            // throws IllegalArgumentException.
            Data.Builder putAll = new Data.Builder().putAll(MapsKt.toMap(entries));
            Intrinsics.checkNotNullExpressionValue(putAll, "putAll(...)");
            return putAll;
        }

        public static void enqueueTask$default(Factory factory, Application application, KClass kClass, Data.Builder builder, int i, Object obj) {
            // Mask 4 means inputData was left out, so it becomes an empty builder.
            if ((i & 4) != 0) {
                builder = factory.buildInputData();
            }
            factory.enqueueTask(application, kClass, builder);
        }

        public final <T extends AbstractTask<?>> void enqueueTask(Application application, KClass<T> clazz, Data.Builder inputData) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(inputData, "inputData");
            // The generic worker looks up the task to run by this name
            inputData.putString("taskClassName", clazz.getQualifiedName());
            // The request targets TaskAsWorker, not clazz; clazz reaches the worker only through
            // the name just added.
            WorkRequest buildWorkRequest = buildWorkRequest(Reflection.getOrCreateKotlinClass(TaskAsWorker.class), inputData.build());
            WorkManager.getInstance(application).enqueue(buildWorkRequest);
        }
    }
}
