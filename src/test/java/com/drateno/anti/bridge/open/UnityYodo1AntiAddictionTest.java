/*
 * Drives the Unity-facing static calls against the in-project SDK class and reads back what
 * reached UnityPlayer.messages, in order, as JSON. Most tests call init() first so the SDK holds a
 * listener, then set the guest state through certification, because the SDK singleton keeps both
 * between calls. Each message(n, ...) index counts only the messages sent since the last clear.
 */
package com.drateno.anti.bridge.open;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drateno.anti.Yodo1AntiAddiction;
import com.drateno.anti.bridge.handler.Yodo1AntiAddictionListenerHandler;
import com.drateno.anti.bridge.handler.Yodo1UserBehaviourCallbackHandler;
import com.drateno.anti.bridge.handler.Yodo1VerifyPurchaseCallbackHandler;
import com.drateno.anti.helper.Yodo1AntiAddictionListener;
import com.drateno.anti.helper.Yodo1UserBehaviourCallback;
import com.drateno.anti.helper.Yodo1VerifyPurchaseCallback;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityYodo1AntiAddictionTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // messages is a static list that keeps growing across calls, so each test starts from an
        // empty one.
        UnityPlayer.messages.clear();
    }

    /** Inits with "Init"/"OnInit" as receiver, then drops that message. */
    private void init() {
        UnityYodo1AntiAddiction.UnityInit(activity, "Init", "OnInit", "app", "key");
        // Dropping init's own reply puts the message of the call under test at index 0.
        UnityPlayer.messages.clear();
    }

    /** The n-th message sent, checked to have gone to gameObject.method, as JSON. */
    private static JSONObject message(int n, String gameObject, String method) throws Exception {
        String[] sent = UnityPlayer.messages.get(n);
        // Comparing receiver and method as one array shows both values when either one is wrong.
        assertArrayEquals(new String[]{gameObject, method}, new String[]{sent[0], sent[1]});
        return new JSONObject(sent[2]);
    }

    @Test
    public void initSendsItsResultToTheInitReceiver() throws Exception {
        UnityYodo1AntiAddiction.UnityInit(activity, "Init", "OnInit", "app", "key");
        // An empty appKey makes the SDK answer onInitFinish(false, "appKey missing"), which
        // arrives as message 1.
        UnityYodo1AntiAddiction.UnityInit(activity, "Init", "OnInit", "app", "");

        JSONObject ok = message(0, "Init", "OnInit");
        assertEquals(8001, ok.getInt("result_type"));
        assertTrue(ok.getBoolean("state"));
        JSONObject refused = message(1, "Init", "OnInit");
        assertEquals(8001, refused.getInt("result_type"));
        assertFalse(refused.getBoolean("state"));
        assertTrue(refused.getString("content").contains("appKey"));
    }

    @Test
    public void initWithRegionCodeReachesTheSdk() throws Exception {
        UnityYodo1AntiAddiction.UnityInit(activity, "Init", "OnInit", "app", "key", "CN");

        JSONObject json = message(0, "Init", "OnInit");
        assertEquals(8001, json.getInt("result_type"));
        assertTrue(json.getBoolean("state"));
        // The SDK appends " in region CN" to its success text only when a region code is passed.
        assertTrue(json.getString("content").contains("CN"));
    }

    @Test
    public void verifyCertificationInfoSendsTheEventAction() throws Exception {
        init();
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("player-1", "Cert", "OnCert");
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("", "Cert", "OnCert");

        JSONObject account = message(0, "Cert", "OnCert");
        assertEquals(8003, account.getInt("result_type"));
        // A non-empty account clears the guest flag and yields ResumeGame, whose value is 1. The
        // empty account at 208 yields EndGame, which is 2.
        assertEquals(1, account.getInt("event_action"));
        assertEquals(2, message(1, "Cert", "OnCert").getInt("event_action"));
    }

    @Test
    public void onlineOfAGuestAlsoSendsTheTimeLimitToTheInitReceiver() throws Exception {
        init();
        // Certifying with "" makes the player a guest, which is what makes online send a time
        // limit.
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("", "Cert", "OnCert");
        UnityYodo1AntiAddiction.UnityOnline("Behaviour", "OnOnline");

        // Index 1, because index 0 is the certification reply.
        JSONObject online = message(1, "Behaviour", "OnOnline");
        assertEquals(8006, online.getInt("result_type"));
        assertTrue(online.getBoolean("state"));
        // The SDK answers online's own callback first and only then calls the listener kept from
        // init, so the time limit comes third and goes to Init/OnInit, not to Behaviour.
        JSONObject limit = message(2, "Init", "OnInit");
        assertEquals(8002, limit.getInt("result_type"));
        assertEquals(2, limit.getInt("event_action"));
        assertEquals(Yodo1AntiAddiction.EVENT_CODE_GUEST_NO_PLAY_TIME, limit.getInt("event_code"));
        assertEquals("Time limit", limit.getString("title"));
    }

    @Test
    public void offlineAlsoSendsTheDisconnectionToTheInitReceiver() throws Exception {
        init();
        UnityYodo1AntiAddiction.UnityOffline("Behaviour", "OnOffline");

        assertEquals(8006, message(0, "Behaviour", "OnOffline").getInt("result_type"));
        // offline always notifies the init listener after the behaviour callback, whether or not
        // the player is a guest.
        JSONObject disconnection = message(1, "Init", "OnInit");
        assertEquals(8005, disconnection.getInt("result_type"));
        assertEquals("Offline", disconnection.getString("title"));
    }

    @Test
    public void verifyPurchaseSendsWhetherItIsAllowed() throws Exception {
        init();
        // Certifying a real account first is needed: for a guest the SDK refuses every purchase
        // before it checks the price.
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("player-1", "Cert", "OnCert");
        UnityYodo1AntiAddiction.UnityVerifyPurchase(6.0, "CNY", "Purchase", "OnPurchase");
        UnityYodo1AntiAddiction.UnityVerifyPurchase(0, "CNY", "Purchase", "OnPurchase");

        JSONObject allowed = message(1, "Purchase", "OnPurchase");
        assertEquals(8004, allowed.getInt("result_type"));
        assertTrue(allowed.getBoolean("state"));
        // A price of 0 fails the price <= 0 check, so this second reply has state false.
        assertFalse(message(2, "Purchase", "OnPurchase").getBoolean("state"));
    }

    @Test
    public void reportProductReceiptReachesTheSdk() {
        init();
        UnityYodo1AntiAddiction.UnityReportProductReceipt("receipt-42");

        // The SDK only logs the receipt under the tag "Yodo1AntiAddiction" and sends nothing to
        // Unity, so the log captured by ShadowLog is the only evidence the call arrived.
        assertTrue(ShadowLog.getLogsForTag("Yodo1AntiAddiction").stream()
                .anyMatch(log -> log.msg.contains("receipt-42")));
    }

    @Test
    public void isGuestUserUntilAnAccountIsCertified() {
        init();
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("", "Cert", "OnCert");
        assertTrue(UnityYodo1AntiAddiction.UnityIsGuestUser());

        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("player-1", "Cert", "OnCert");
        assertFalse(UnityYodo1AntiAddiction.UnityIsGuestUser());
    }

    @Test
    public void beforeInitNothingIsSent() throws Exception {
        init();
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("", "Cert", "OnCert");
        // Nulling the facade's static adapter field through reflection brings back the state it
        // has before init.
        Field adapter = UnityYodo1AntiAddiction.class.getDeclaredField("mAntiAddictionAdapter");
        adapter.setAccessible(true);
        adapter.set(null, null);
        // Clearing here drops the certification reply, so only the calls made after the field is
        // nulled can show up.
        UnityPlayer.messages.clear();

        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("player-1", "Cert", "OnCert");
        UnityYodo1AntiAddiction.UnityOnline("Behaviour", "OnOnline");
        UnityYodo1AntiAddiction.UnityOffline("Behaviour", "OnOffline");
        UnityYodo1AntiAddiction.UnityVerifyPurchase(6.0, "CNY", "Purchase", "OnPurchase");
        UnityYodo1AntiAddiction.UnityReportProductReceipt("receipt-42");

        assertFalse(UnityYodo1AntiAddiction.UnityIsGuestUser());
        // The test expects none of the calls to send anything once the adapter field is null.
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void handlersIgnoreACallWithAnotherArgumentCount() throws Exception {
        // onInitFinish takes two arguments but only one is passed. The handler is called directly,
        // without a proxy, so this checks its own argument-count guard.
        new Yodo1AntiAddictionListenerHandler("Init", "OnInit").invoke(null,
                Yodo1AntiAddictionListener.class.getMethod("onInitFinish", boolean.class, String.class), new Object[]{true});
        new Yodo1UserBehaviourCallbackHandler("Behaviour", "OnOnline").invoke(null,
                Yodo1UserBehaviourCallback.class.getMethod("onBehaviourResult", boolean.class, String.class), new Object[]{true});
        new Yodo1VerifyPurchaseCallbackHandler("Purchase", "OnPurchase").invoke(null,
                Yodo1VerifyPurchaseCallback.class.getMethod("onResult", boolean.class, String.class), new Object[]{true});

        assertTrue(UnityPlayer.messages.isEmpty());
    }
}
