/*
 * Calls the app's web API under Robolectric against a local server started by the StubServers
 * rule. One test registers an account, then logs in with a good password, a bad one and an unknown
 * email. The other searches hikes around a position and checks which ids come back and in what
 * order. Every call goes through ApiExecutor, which wraps the response in a Resource whose
 * success, status code and message the tests read.
 */
package org.velvetec.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import hike.api.HikeModelApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.velvetec.android.data.api.responses.SearchWalksResponse;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.testsupport.StubServers;

/** The web API against the stand-in server: accounts and the search around a position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTest {

    /**
     * The rule starts the server before each test and stops it after. The login test's first
     * assertion checks that ApiClient targets it.
     */
    @Rule
    public final StubServers server = new StubServers();
    private Context context;
    private VelvetecApi api;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        api = ApiClient.create(context);
    }

    private Resource<User> login(String email, String password) {
        // Each login starts from a fresh map of device information and adds the credentials to it.
        // typeSignIn 0 is sent as given.
        Map<String, Object> params = DeviceParams.collectDeviceInfo(context);
        params.put("login", email);
        params.put("pass", password);
        params.put("typeSignIn", 0);
        return ApiExecutor.INSTANCE.execute(() -> api.login2(params));
    }

    @Test
    public void registeredUserLogsInAndBadPasswordIsRefused() {
        assertEquals(server.url(), ApiClient.baseUrl(context));
        Map<String, Object> params = DeviceParams.collectDeviceInfo(context);
        params.put("U_mail", "walker@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> api.register2(params)).isSuccess());

        Resource<User> ok = login("walker@mail.example", "s3cret");
        assertTrue(ok.isSuccessWithContent());
        // loginSuccess 1 and a positive user id show a real login to the account just registered.
        assertEquals(1, ok.getSuccessContent().getLoginSuccess());
        assertEquals("walker@mail.example", ok.getSuccessContent().getEmail());
        assertTrue(ok.getSuccessContent().getU_id() > 0);

        Resource<User> refused = login("walker@mail.example", "wrong");
        assertTrue(refused.isError());
        // A wrong password comes back as an error Resource carrying HTTP status 401 and a message,
        // not as an empty success.
        assertEquals(Integer.valueOf(401), refused.getCode());
        assertNotNull(refused.getMessage());
        assertFalse(login("nobody@mail.example", "s3cret").isSuccess());
    }

    @Test
    public void searchAroundPositionReturnsHikesInRangeNearestFirst() {
        // Chamonix: two seed hikes 2 and 5 km away; the others are 150 km and more away.
        Map<String, Object> params = DeviceParams.collectDeviceInfo(context);
        params.put("lat", "45.92");
        params.put("lng", "6.87");
        Resource<SearchWalksResponse> result = ApiExecutor.INSTANCE.execute(() -> api.searchWalks3(params));
        assertTrue(result.isSuccess());
        List<Integer> ids = new ArrayList<>();
        for (HikeModelApi hike : result.requireData().getHikes()) {
            ids.add(hike.getServerId());
        }
        // Only ids 101 and 102 are in range, and 102 comes first as the nearer of the two.
        assertEquals(List.of(102, 101), ids);
    }
}
