/*
 * Plays the Unity game's part, and no more, so the plug-in can be run here and what comes back can
 * be watched: mvn -q test -Dtest=UnityHostExample. Robolectric stands for Android; the UnityPlayer
 * stand-in prints every message the plug-in sends. Not part of the test suite.
 */
package com.drateno.anti.bridge;

import android.app.Activity;

import com.drateno.anti.bridge.open.UnityYodo1AntiAddiction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playTheGame() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UnityYodo1AntiAddiction.UnityInit(activity, "AntiAddiction", "OnInitCallback", "demo-app", "demo-key");
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("", "AntiAddiction", "OnCertificationCallback");
        UnityYodo1AntiAddiction.UnityOnline("AntiAddiction", "OnOnlineCallback");
        UnityYodo1AntiAddiction.UnityVerifyPurchase(6.0, "CNY", "AntiAddiction", "OnPurchaseCallback");
        UnityYodo1AntiAddiction.UnityVerifyCertificationInfo("player-1", "AntiAddiction", "OnCertificationCallback");
        System.out.println("UnityIsGuestUser -> " + UnityYodo1AntiAddiction.UnityIsGuestUser());
        UnityYodo1AntiAddiction.UnityVerifyPurchase(6.0, "CNY", "AntiAddiction", "OnPurchaseCallback");
        UnityYodo1AntiAddiction.UnityReportProductReceipt("{\"order\":\"demo-order-1\",\"price\":6.0}");
        UnityYodo1AntiAddiction.UnityOffline("AntiAddiction", "OnOfflineCallback");
    }
}
