/*
 * Acts as the proxy InvocationHandler for a purchase-verification callback, forwarding
 * onResult(boolean, String) to the Unity game object as JSON with result_type 8004, state and
 * content.
 */
package com.drateno.anti.bridge.handler;

import android.annotation.SuppressLint;
import android.util.Log;

import com.drateno.anti.bridge.utils.UnityYodo1Tools;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class Yodo1VerifyPurchaseCallbackHandler implements InvocationHandler {
    private final static String METHOD_ON_RESULT = "onResult";
    private final static int PARAM_ON_RESULT_LEN = 2;

    private String mGameObjectName;
    private String mCallbackName;

    public Yodo1VerifyPurchaseCallbackHandler(String gameObjectName, String callbackName) {
        this.mGameObjectName = gameObjectName;
        this.mCallbackName = callbackName;
    }

    @SuppressLint("LongLogTag")
    private void onResult(boolean state, String content) {
        Map<String, Object> callbackObject = new LinkedHashMap<>();
        callbackObject.put("result_type", 8004);
        callbackObject.put("state", state);
        callbackObject.put("content", content);
        String callbackJson = new JSONObject(callbackObject).toString();

        Log.d("[Drateno-AntiAddiction-SDK] ", "verifyPurchase -> onResult : " + callbackJson);
        UnityYodo1Tools.unitySendMessage(mGameObjectName, mCallbackName, callbackJson);
    }

    @SuppressLint("LongLogTag")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Log.d("[Drateno-AntiAddiction-SDK] ", method.getName());
        // A two-argument onResult is the only call handled; args[0] must be a Boolean and args[1]
        // a String, or the casts throw. Every call returns null.
        if (method.getName().equals(METHOD_ON_RESULT) && args.length == PARAM_ON_RESULT_LEN) {
            boolean state = (boolean) args[0];
            String content = (String) args[1];
            onResult(state, content);
        }
        return null;
    }
}
