/*
 * Acts as the proxy InvocationHandler for a user-behaviour callback, forwarding
 * onBehaviourResult(boolean, String) to the Unity game object as JSON with result_type 8006, state
 * and content.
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

public class Yodo1UserBehaviourCallbackHandler implements InvocationHandler {
    private final static String METHOD_ON_BEHAVIOUR_RESULT = "onBehaviourResult";
    private final static int PARAM_ON_BEHAVIOUR_RESULT_LEN = 2;

    private String mGameObjectName;
    private String mCallbackName;

    public Yodo1UserBehaviourCallbackHandler(String gameObjectName, String callbackName) {
        this.mGameObjectName = gameObjectName;
        this.mCallbackName = callbackName;
    }

    /**
     * For state true and content "ok" this sends {"result_type":8006,"state":true,"content":"ok"}
     * to the receiver given at construction.
     */
    @SuppressLint("LongLogTag")
    private void onBehaviourResult(boolean state, String content) {
        Map<String, Object> callbackObject = new LinkedHashMap<>();
        callbackObject.put("result_type", 8006);
        callbackObject.put("state", state);
        callbackObject.put("content", content);
        String callbackJson = new JSONObject(callbackObject).toString();

        Log.d("[Drateno-AntiAddiction-SDK] ", "Yodo1UserBehaviourCallbackHandler -> onResult : " + callbackJson);
        UnityYodo1Tools.unitySendMessage(mGameObjectName, mCallbackName, callbackJson);
    }

    @SuppressLint("LongLogTag")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Log.d("[Drateno-AntiAddiction-SDK] ", method.getName());
        if (method.getName().equals(METHOD_ON_BEHAVIOUR_RESULT) && args.length == PARAM_ON_BEHAVIOUR_RESULT_LEN) {
            boolean state = (boolean) args[0];
            String content = (String) args[1];
            onBehaviourResult(state, content);
        }
        return null;
    }
}
