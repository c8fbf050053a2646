/*
 * Passes Unity's requests on to the anti-addiction SDK, which it reaches by reflection alone, so
 * the plug-in has no compile-time dependency on it. Each listener or callback handed to the SDK is
 * a java.lang.reflect.Proxy of the SDK's interface, whose InvocationHandler is the matching handler
 * of bridge/handler, built with the request's game object and callback names. A failed lookup or
 * call is logged and never thrown back to Unity.
 */
package com.drateno.anti.bridge.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.drateno.anti.bridge.handler.Yodo1AntiAddictionListenerHandler;
import com.drateno.anti.bridge.handler.Yodo1CertificationCallbackHandler;
import com.drateno.anti.bridge.handler.Yodo1UserBehaviourCallbackHandler;
import com.drateno.anti.bridge.handler.Yodo1VerifyPurchaseCallbackHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class Yodo1AntiAddictionAdapter {
    private final static String ANTI_ADDICTION_CLAZZ = "com.drateno.anti.Yodo1AntiAddiction";
    private final static String ANTI_ADDICTION_INSTANCE = "getInstance";

    public void init(Activity activity, String gameObjectName, String callbackName, String appId, String appKey) {
        callSdk("init", activity, appId, appKey, new Yodo1AntiAddictionListenerHandler(gameObjectName, callbackName));
    }

    public void init(Activity activity, String gameObjectName, String callbackName, String appId, String appKey, String regionCode) {
        callSdk("init", activity, appId, appKey, regionCode, new Yodo1AntiAddictionListenerHandler(gameObjectName, callbackName));
    }

    public void verifyCertificationInfo(String accountId, String gameObjectName, String callbackName) {
        callSdk("verifyCertificationInfo", accountId, new Yodo1CertificationCallbackHandler(gameObjectName, callbackName));
    }

    public void online(String gameObjectName, String callbackName) {
        callSdk("online", new Yodo1UserBehaviourCallbackHandler(gameObjectName, callbackName));
    }

    public void offline(String gameObjectName, String callbackName) {
        callSdk("offline", new Yodo1UserBehaviourCallbackHandler(gameObjectName, callbackName));
    }

    public void verifyPurchase(double price, String currency, String gameObjectName, String callbackName) {
        callSdk("verifyPurchase", price, currency, new Yodo1VerifyPurchaseCallbackHandler(gameObjectName, callbackName));
    }

    public void reportProductReceipt(String receiptInfo) {
        callSdk("reportProductReceipt", receiptInfo);
    }

    /**
     * False as well when the SDK can't be reached.
     */
    public boolean isGuestUser() {
        return Boolean.TRUE.equals(callSdk("isGuestUser"));
    }

    /**
     * Calls the SDK instance's method of that name and argument count. A handler among the
     * arguments goes to the SDK as a Proxy of the listener interface that the method takes there.
     */
    @SuppressLint("LongLogTag")
    private static Object callSdk(String methodName, Object... args) {
        try {
            Class<?> sdkClass = Class.forName(ANTI_ADDICTION_CLAZZ);
            Object instance = sdkClass.getMethod(ANTI_ADDICTION_INSTANCE).invoke(null);
            for (Method method : sdkClass.getMethods()) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (!method.getName().equals(methodName) || parameterTypes.length != args.length) {
                    continue;
                }
                for (int i = 0; i < args.length; i++) {
                    if (args[i] instanceof InvocationHandler) {
                        args[i] = Proxy.newProxyInstance(parameterTypes[i].getClassLoader(), new Class[]{parameterTypes[i]}, (InvocationHandler) args[i]);
                    }
                }
                return method.invoke(instance, args);
            }
            Log.e("[Drateno-AntiAddiction-SDK] ", "no method " + methodName + " with " + args.length + " arguments ！");
        } catch (Exception e) {
            Log.e("[Drateno-AntiAddiction-SDK] ", methodName + " failed ！");
            e.printStackTrace();
        }
        return null;
    }
}
