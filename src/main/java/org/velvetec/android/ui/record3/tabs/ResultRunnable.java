/*
 * Runnable that gives its listener a cancelled Resource; the finalizeTrack timeout posts it to the
 * main executor so the listener learns of the cancel on that thread.
 */
package org.velvetec.android.ui.record3.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.velvetec.android.data.entities.Hike;

import app.resource.Resource;

final class ResultRunnable implements Runnable {
    final Function1<Resource<Hike>, Unit> listener;

    ResultRunnable(Function1<? super Resource<Hike>, Unit> listener) {
        this.listener = (Function1<Resource<Hike>, Unit>) (Function1) listener;
    }

    @Override
    public final void run() {
        listener.invoke(Resource.Companion.cancelled());
    }
}
