package org.velvetec.android.data.api;

import app.net.VelvetecApi;

/** The name the first (Dagger) generation injects the web API under; see app.net.VelvetecApi. */
public interface Webservice extends VelvetecApi {
}
