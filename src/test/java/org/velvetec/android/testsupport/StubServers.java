package org.velvetec.android.testsupport;

import app.net.ApiClient;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * The stand-in API server of stubs/server on a free port, with the app's API base URL setting
 * pointing at it: as a rule for each test, or by start/stop for a class.
 */
public final class StubServers extends ExternalResource {

    private StubServer server;

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        return server;
    }

    public static void stop(StubServer server) {
        System.clearProperty(ApiClient.URL_PROPERTY);
        server.close();
    }

    @Override
    protected void before() throws IOException {
        server = start();
    }

    @Override
    protected void after() {
        stop(server);
    }

    public String url() {
        return server.url();
    }
}
