/*
 * Stand-in for the anti-addiction SDK, a server-backed service that no registry serves. It keeps
 * the init listener and whether the player is a guest, and answers every call from its input and
 * that state: a player is a guest until a non-empty account is certified, and guests get no play
 * time and may not buy.
 */
package com.drateno.anti;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.drateno.anti.helper.Yodo1AntiAddictionEvent;
import com.drateno.anti.helper.Yodo1AntiAddictionListener;
import com.drateno.anti.helper.Yodo1CertificationCallback;
import com.drateno.anti.helper.Yodo1UserBehaviourCallback;
import com.drateno.anti.helper.Yodo1VerifyPurchaseCallback;

public class Yodo1AntiAddiction {
    /**
     * The event code sent with EndGame when a guest comes online: guests get no play time.
     */
    public static final int EVENT_CODE_GUEST_NO_PLAY_TIME = 101;

    private static Yodo1AntiAddiction sInstance;

    private Yodo1AntiAddictionListener mListener;
    private boolean mGuest = true;

    public static synchronized Yodo1AntiAddiction getInstance() {
        if (sInstance == null) {
            sInstance = new Yodo1AntiAddiction();
        }
        return sInstance;
    }

    public void init(Activity activity, String appId, String appKey, Yodo1AntiAddictionListener listener) {
        init(activity, appId, appKey, null, listener);
    }

    public void init(Activity activity, String appId, String appKey, String regionCode, Yodo1AntiAddictionListener listener) {
        mListener = listener;
        String region = regionCode == null ? "" : " in region " + regionCode;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            String missing = TextUtils.isEmpty(appId) ? (TextUtils.isEmpty(appKey) ? "appId and appKey" : "appId") : "appKey";
            listener.onInitFinish(false, missing + " missing" + region);
        } else {
            listener.onInitFinish(true, "initialized " + appId + region);
        }
    }

    public void verifyCertificationInfo(String accountId, Yodo1CertificationCallback callback) {
        mGuest = TextUtils.isEmpty(accountId);
        callback.onResult(mGuest ? Yodo1AntiAddictionEvent.EventAction.EndGame : Yodo1AntiAddictionEvent.EventAction.ResumeGame);
    }

    public boolean isGuestUser() {
        return mGuest;
    }

    public void online(Yodo1UserBehaviourCallback callback) {
        callback.onBehaviourResult(true, "online");
        if (mGuest) {
            Yodo1AntiAddictionEvent event = new Yodo1AntiAddictionEvent(Yodo1AntiAddictionEvent.EventAction.EndGame, EVENT_CODE_GUEST_NO_PLAY_TIME);
            mListener.onTimeLimitNotify(event, "Time limit", "Guests get no play time");
        }
    }

    public void offline(Yodo1UserBehaviourCallback callback) {
        callback.onBehaviourResult(true, "offline");
        mListener.onPlayerDisconnection("Offline", "The player went offline");
    }

    public void verifyPurchase(double price, String currency, Yodo1VerifyPurchaseCallback callback) {
        if (mGuest) {
            callback.onResult(false, "Guests may not buy");
        } else if (price <= 0) {
            callback.onResult(false, "Price " + price + " is not above 0");
        } else if (TextUtils.isEmpty(currency)) {
            callback.onResult(false, "Currency missing");
        } else {
            callback.onResult(true, "Purchase of " + price + " " + currency + " allowed");
        }
    }

    public void reportProductReceipt(String receiptInfo) {
        Log.d("Yodo1AntiAddiction", "reportProductReceipt : " + receiptInfo);
    }
}
