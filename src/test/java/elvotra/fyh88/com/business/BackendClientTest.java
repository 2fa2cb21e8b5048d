/*
 * Starts one local HTTP server for the whole class and drives real requests at it, through
 * RetrofitRequest and through the older api.ApiRequest. For each request the server records the
 * path, the URL-decoded form body and the FYH-Session-Id header, then replies from the answers
 * map. The tests then check what reached the callback. The server binds to the port named in the
 * elvotra.server property, or to a free port that it then writes into that property, so clients
 * built afterwards reach it. path, body and session are overwritten by every request, so each test
 * reads them only after its single request has answered.
 */
package elvotra.fyh88.com.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

/** Every screen's backend calls go through this client: the envelope, the session, failures. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    /** What the local server answers per path (HTTP 200 with the JSON, or the status alone), and what it got. */
    private static final Map<String, String> answers = new HashMap<>();
    /**
     * These are written on the server's handler thread and read on the test thread. volatile makes
     * the test see the values from the last request.
     */
    private static volatile String path, body, session;
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        String address = System.getProperty("elvotra.server");
        // With no property set, port 0 lets the system choose a free port. With the property set,
        // only its port is taken and the host is always 127.0.0.1.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", address == null ? 0 : URI.create(address).getPort()), 0);
        if (address == null) {
            System.setProperty("elvotra.server", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            session = exchange.getRequestHeaders().getFirst("FYH-Session-Id");
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream stream = exchange.getRequestBody();
            // Copies the request body one byte at a time until read returns -1 at end of stream.
            for (int b; (b = stream.read()) != -1; ) {
                in.write(b);
            }
            // Decoding lets assertions compare readable text such as page=2&status=1 rather than
            // percent-escapes, which matters for non-ASCII values.
            body = URLDecoder.decode(in.toString("UTF-8"), "UTF-8");
            // A path with no entry in answers gives null here, and startsWith then throws inside
            // the handler, so every test must register each path it calls.
            String answer = answers.get(path);
            byte[] out = answer.startsWith("{") ? answer.getBytes("UTF-8") : new byte[0];
            // An answer starting with { goes out as HTTP 200 with that JSON. Anything else is
            // parsed as a status with an empty body: "500" gives 500 and no content. "{\"broken"
            // still counts as JSON and is sent with status 200.
            exchange.sendResponseHeaders(answer.startsWith("{") ? 200 : Integer.parseInt(answer), out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the request as the screens do and returns what reached the callback on the main thread. */
    private static HttpMessage<?> answer(RetrofitRequest<?> request) throws InterruptedException {
        // One-element arrays let the anonymous callback hand its results back to this method.
        final HttpMessage<?>[] got = new HttpMessage<?>[1];
        final boolean[] onMain = new boolean[1];
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                got[0] = msg;
                // Records whether delivery happened on the main looper's thread, as screens
                // expect.
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each round so
        // a callback posted there runs. If nothing arrives, onMain[0] stays false and the
        // assertion below fails.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(onMain[0]);
        return got[0];
    }

    @Test
    public void successHandsTheEntityAndSendsTheSession() throws Exception {
        // The session must be saved before the request is built, so the client can put s-42 into
        // the FYH-Session-Id header checked below.
        SharedPreferenceUtils.saveSPString(context, "sessionId", "s-42");   // BaseAppCompatActivity.saveSessionId
        answers.put("/app/getSellOrders", "{\"success\":true,\"code\":0,\"message\":\"\",\"data\":{\"totalPageCount\":3}}");
        HttpMessage<?> msg = answer(new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).getSellOrders("2", "1")));
        assertTrue(msg.isSuccess());
        assertEquals(3, ((SellerFlowerOrderEntity) msg.obj).getTotalPageCount());
        // getSellOrders("2", "1") must send the page first and the status second, as the form
        // page=2&status=1.
        assertEquals("page=2&status=1", body);
        assertEquals("s-42", session);
    }

    @Test
    public void failingCodeReachesTheCallbackWithItsMessage() throws Exception {
        answers.put("/app/getShop", "{\"success\":false,\"code\":12,\"message\":\"私有商品\",\"data\":\"私有商品\"}");
        HttpMessage<?> msg = answer(new RetrofitRequest<ShopItemEntity>(
                ApiRequest.getApiElvoTra(context).getShop("7", "1", "", "", "", "")));
        assertFalse(msg.isSuccess());
        // A false success with code 12 is passed through unchanged: code, message and data reach
        // the callback and obj stays null.
        assertEquals(12, msg.code);
        assertEquals("私有商品", msg.message);
        assertEquals("私有商品", msg.data);
        assertNull(msg.obj);
    }

    @Test
    public void noAnswerIsAFailureNotACrash() throws Exception {
        // Covers two ways of having no usable answer: HTTP 500 with no body, and HTTP 200 with
        // truncated JSON. Both must become code -1 with the same message.
        answers.put("/app/getBanks", "500");
        answers.put("/app/getProfile", "{\"broken");
        for (RetrofitRequest<?> request : new RetrofitRequest<?>[]{
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).getBanks()),
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).getProfile())}) {
            HttpMessage<?> msg = answer(request);
            assertFalse(msg.isSuccess());
            assertEquals(-1, msg.code);
            assertEquals("网络异常", msg.message);
        }
    }

    @Test
    public void olderClientPostsToTheTwinEndpointWithEveryArgumentInTheForm() throws Exception {
        answers.put("/app/editProduct", "{\"success\":true,\"code\":0,\"message\":\"\",\"data\":null}");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "Silk");
        final ApiResponse<?>[] got = new ApiResponse<?>[1];
        new elvotra.fyh88.com.api.ApiRequest<>(ApiClient.getInstance(context).updateProduct(params, "5"))
                .execute(new ApiCallback<Object>() {
                    @Override
                    public void onResponse(ApiResponse<Object> response) {
                        got[0] = response;
                    }
                });
        // Same polling as in answer, but without the main-thread check, because ApiCallback is the
        // older interface.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(got[0].isSuccess());
        assertEquals("/app/editProduct", path);
        // The extra productId argument is added to the form after the map's entries, so one field
        // in the map gives name=Silk&productId=5.
        assertEquals("name=Silk&productId=5", body);
    }
}
