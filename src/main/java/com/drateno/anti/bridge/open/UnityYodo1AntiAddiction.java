/*
 * Exposes static entry points for Unity to call, all delegating to one shared
 * Yodo1AntiAddictionAdapter held in a static field. One of the UnityInit overloads must run first:
 * it creates a new adapter and initializes it with the activity, app credentials and the game
 * object and method that receive init-time callbacks. Every other method checks the field and,
 * before init, only logs a warning and returns (false for UnityIsGuestUser). Requests that produce
 * results take their own game object and callback names, so each request names its own receiver.
 */
package com.drateno.anti.bridge.open;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.drateno.anti.bridge.adapter.Yodo1AntiAddictionAdapter;

public class UnityYodo1AntiAddiction {
    /**
     * Replaced on every UnityInit call; calls made before the first init find it null.
     */
    @SuppressLint("StaticFieldLeak")
    private static Yodo1AntiAddictionAdapter mAntiAddictionAdapter;

    public static void UnityInit(Activity activity, String gameObjectName, String callbackName, String appId, String appKey) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityInit");
        // A second init replaces the earlier adapter with a fresh one rather than re-initializing
        // it.
        mAntiAddictionAdapter = new Yodo1AntiAddictionAdapter();
        mAntiAddictionAdapter.init(activity, gameObjectName, callbackName, appId, appKey);
    }

    /**
     * Same as the five-argument UnityInit, but also passes regionCode to the adapter's init.
     */
    public static void UnityInit(Activity activity, String gameObjectName, String callbackName, String appId, String appKey, String regionCode) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityInit region code");
        mAntiAddictionAdapter = new Yodo1AntiAddictionAdapter();
        mAntiAddictionAdapter.init(activity, gameObjectName, callbackName, appId, appKey, regionCode);
    }

    public static void UnityVerifyCertificationInfo(String accountId, String gameObjectName, String callbackName) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityVerifyCertificationInfo");
        if (mAntiAddictionAdapter == null) {
            Log.w("[Drateno-AntiAddiction-SDK] ", "mAntiAddictionAdapter is null");
            return;
        }
        mAntiAddictionAdapter.verifyCertificationInfo(accountId, gameObjectName, callbackName);
    }

    public static void UnityOnline(String gameObjectName, String callbackName) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityOnline");
        if (mAntiAddictionAdapter == null) {
            Log.w("[Drateno-AntiAddiction-SDK] ", "mAntiAddictionAdapter is null");
            return;
        }
        mAntiAddictionAdapter.online(gameObjectName, callbackName);
    }

    public static void UnityOffline(String gameObjectName, String callbackName) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityOffline");
        if (mAntiAddictionAdapter == null) {
            Log.w("[Drateno-AntiAddiction-SDK] ", "mAntiAddictionAdapter is null");
            return;
        }
        mAntiAddictionAdapter.offline(gameObjectName, callbackName);
    }

    /**
     * price and currency go to the adapter as given; no check is made here.
     */
    public static void UnityVerifyPurchase(double price, String currency, String gameObjectName, String callbackName) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityVerifyPurchase");
        if (mAntiAddictionAdapter == null) {
            Log.w("[Drateno-AntiAddiction-SDK] ", "mAntiAddictionAdapter is null");
            return;
        }
        mAntiAddictionAdapter.verifyPurchase(price, currency, gameObjectName, callbackName);
    }

    public static void UnityReportProductReceipt(String receiptInfo) {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityReportProductReceipt");
        if (mAntiAddictionAdapter == null) {
            Log.w("[Drateno-AntiAddiction-SDK] ", "mAntiAddictionAdapter is null");
            return;
        }
        mAntiAddictionAdapter.reportProductReceipt(receiptInfo);
    }

    public static boolean UnityIsGuestUser() {
        Log.d("[Drateno-AntiAddiction-SDK] ", "UnityCall UnityYodo1AntiAddiction -> UnityIsGuestUser");
        // Before init this returns false, the same value as a non-guest result.
        if (mAntiAddictionAdapter == null) {
            Log.w("[Drateno-AntiAddiction-SDK] ", "mAntiAddictionAdapter is null");
            return false;
        }
        return mAntiAddictionAdapter.isGuestUser();
    }
}
