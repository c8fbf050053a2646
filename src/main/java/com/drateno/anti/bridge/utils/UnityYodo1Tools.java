/*
 * Forwards string messages to Unity by resolving UnityPlayer.UnitySendMessage through reflection
 * on first use and caching it, so no compile-time Unity dependency is needed.
 */
package com.drateno.anti.bridge.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityYodo1Tools {
    /**
     * Null means the lookup has not run yet or failed, so each send retries the resolution until
     * it succeeds.
     */
    private static Method mMethod = null;
    private final static String UNITY_MSG_CLAZZ = "com.unity3d.player.UnityPlayer";
    private final static String UNITY_MSG_METHOD = "UnitySendMessage";

    private static void initialise() {
        try {
            Class<?> unityPlayerClass = Class.forName(UNITY_MSG_CLAZZ);
            mMethod = unityPlayerClass.getMethod(UNITY_MSG_METHOD, String.class, String.class, String.class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            mMethod = null;
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    public static void unitySendMessage(String gameObjectName, String methodName, String message) {
        if (mMethod == null) {
            UnityYodo1Tools.initialise();
        }
        // Rechecked because initialise can leave it null, and invoking would then throw.
        if (mMethod == null) {
            Log.e("[Drateno-AntiAddiction-SDK] ", "initialise UnitySendMessage failed ！");
            return;
        }
        try {
            // A null receiver works because UnitySendMessage is static; failures from the call are
            // printed, not rethrown.
            mMethod.invoke(null, gameObjectName, methodName, message);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
