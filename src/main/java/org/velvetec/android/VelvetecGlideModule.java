package org.velvetec.android;

import Q0.g_2;

import Z0.a_2;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

public class VelvetecGlideModule extends a_2 {

    @Override
    public void a(Context context, c_2 glide, Registry registry) {
        // Registers an OkHttp-backed loader that turns g_2 models into InputStreams.
        registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
