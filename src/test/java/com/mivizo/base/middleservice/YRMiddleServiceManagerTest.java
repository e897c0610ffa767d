package com.mivizo.base.middleservice;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.zalnorel.osaio.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** yrcx:// calls on the bus reach the registered service and bring its reply back. */
@RunWith(RobolectricTestRunner.class)
public class YRMiddleServiceManagerTest extends AppTest {

    /** A service written like the app's: it echoes, and keeps event listeners by owner. */
    public static class EchoService extends YRMiddleService {
        /**
         * Event listeners are kept by name and owner. The field is only created in
         * configurationInitialization, so that must run before listening or notify.
         */
        private YRMultiplesListen listens;

        @Override
        public void configurationInitialization() {
            listens = new YRMultiplesListen();
        }

        @Override
        public void registerSelf(Application application) {
            // Registers the class name, not an instance, under the yrecho host that the URLs below
            // use.
            YRMiddleServiceManager.registerServiceClass("yrecho", EchoService.class.getName(), "test echo");
        }

        @Override
        public YRMiddleServiceResponse request(Map<String, String> protocol, Map<String, Object> parameters) {
            if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("echo", protocol)) {
                return okResponse(parameters);
            }
            return errorNoFunctionResponse();
        }

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("notify", protocol)) {
                // Delivers the event to listeners added under "event" before answering the caller
                // with true.
                listens.callBack("event", okResponse(parameters.get("what")));
                listener.onCall(okResponse(true));
            } else {
                // Everything else falls back to request, so echo and unknown functions answer the
                // same way on both paths.
                listener.onCall(request(protocol, parameters));
            }
        }

        @Override
        public void listening(Map<String, String> protocol, Object lifeCycle, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            // Matches the whole path, so event/add is accepted here while shout/add falls through
            // to the error.
            if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("event/add", protocol)) {
                listens.addListen("event", lifeCycle, listener);
            } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("event/remove", protocol)) {
                listens.removeListen("event", lifeCycle);
            } else {
                listener.onCall(errorNoFunctionResponse());
            }
        }
    }

    @Before
    public void register() {
        new EchoService().registerSelf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void requestReachesTheService() {
        // The query and the map are merged. b=2 comes from the URL, and a is x because the map's
        // value wins over a=1 from the query.
        YRMiddleServiceResponse<Object> response =
                YRMiddleServiceManager.request("yrcx://yrecho/echo?b=2&a=1", Collections.singletonMap("a", "x"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", "x");
        expected.put("b", "2");
        assertEquals(1000, response.getCode());
        assertEquals(expected, response.getResponsed());
    }

    @Test
    public void requestAsyncAndListeningReachTheService() {
        List<Object> replies = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrecho/Echo", Collections.singletonMap("k", 1),
                response -> replies.add(response.getResponsed()));
        assertEquals(Collections.singletonList(Collections.singletonMap("k", 1)), replies);

        List<Object> events = new ArrayList<>();
        Object owner = new Object();
        // The listener is kept under this owner, so removing it with the same owner drops it.
        YRMiddleServiceManager.listening("yrcx://yrecho/event/add", owner, null, response -> events.add(response.getResponsed()));
        YRMiddleServiceManager.requestAsync("yrcx://yrecho/notify", Collections.singletonMap("what", "ring"), response -> { });
        YRMiddleServiceManager.listening("yrcx://yrecho/event/remove", owner, null, null);
        // Sent after the removal, so "again" must not reach events and only "ring" is recorded.
        YRMiddleServiceManager.requestAsync("yrcx://yrecho/notify", Collections.singletonMap("what", "again"), response -> { });
        assertEquals(Collections.singletonList("ring"), events);
    }

    @Test
    public void unknownServiceOrFunctionGetsAnError() {
        List<YRMiddleServiceResponse> replies = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrnobody/echo", null, replies::add);
        YRMiddleServiceManager.listening("yrcx://yrnobody/event/add", new Object(), null, replies::add);
        replies.add(YRMiddleServiceManager.request("yrcx://yrecho/shout", null));
        YRMiddleServiceManager.listening("yrcx://yrecho/shout/add", new Object(), null, replies::add);
        replies.add(YRMiddleServiceManager.request("http://yrecho/echo", null));

        List<Integer> codes = new ArrayList<>();
        for (YRMiddleServiceResponse reply : replies) {
            codes.add(reply.getCode());
            assertNull(reply.getResponsed());
        }
        assertEquals(Arrays.asList(1003, 1003, 1002, 1002, 1001), codes);
    }
}
