/*
 * Holds the thread pools, hike repository and record repository given by its creator, on top of a
 * BaseViewModel that receives the application. It stores them in final fields and declares nothing
 * beyond the constructor, so any behavior comes from BaseViewModel.
 */
package org.velvetec.android.ui.details;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.executor.ThreadPools;
import app.folders.HikeRepository2;
import app.folders.RecordRepository;

import app.viewmodel.BaseViewModel;

public final class HikeDetailsViewModel
    extends BaseViewModel
{
    private final ThreadPools appExecutors;
    private final HikeRepository2 hikeRepository;
    private final RecordRepository recordRepository;

    public HikeDetailsViewModel(Application application, ThreadPools appExecutors, HikeRepository2 hikeRepository2, RecordRepository recordRepository)
    {
        super(application);
        // The null checks run after super because a constructor must call super first.
        // BaseViewModel is therefore built before a null argument is rejected.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(hikeRepository2, "hikeRepository2");
        Intrinsics.checkNotNullParameter(recordRepository, "recordRepository");
        this.appExecutors = appExecutors;
        this.hikeRepository = hikeRepository2;
        this.recordRepository = recordRepository;
    }
}
