/*
 * Acts as the proxy InvocationHandler for a certification callback: an onResult call carries an
 * EventAction object, whose int value() is read by reflection and sent to the Unity game object as
 * JSON with result_type 8003 and event_action.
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

public class Yodo1CertificationCallbackHandler implements InvocationHandler {
    private static final String METHOD_ON_RESULT = "onResult";

    private String mGameObjectName;
    private String mCallbackName;

    public Yodo1CertificationCallbackHandler(String gameObjectName, String callbackName) {
        this.mGameObjectName = gameObjectName;
        this.mCallbackName = callbackName;
    }

    @SuppressLint("LongLogTag")
    public void onResult(Object action) {
        // Stays 0 when the reflective lookup or call fails, and the result is still sent with
        // event_action 0.
        int eventAction = 0;
        try {
            Class<?> eventActionClass = Class.forName("com.drateno.anti.helper.Yodo1AntiAddictionEvent$EventAction");
            Method valueMethod = eventActionClass.getMethod("value");
            eventAction = (int) valueMethod.invoke(action);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> callbackObject = new LinkedHashMap<>();
        callbackObject.put("result_type", 8003);
        callbackObject.put("event_action", eventAction);
        String callbackJson = new JSONObject(callbackObject).toString();

        Log.d("[Drateno-AntiAddiction-SDK] ", "verifyCertificationInfo -> onResult : " + callbackJson);
        UnityYodo1Tools.unitySendMessage(mGameObjectName, mCallbackName, callbackJson);
    }

    @SuppressLint("LongLogTag")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Log.d("[Drateno-AntiAddiction-SDK] ", method.getName());
        // Only the method name is checked here; any onResult call is assumed to carry the action
        // as its first argument.
        if (method.getName().equals(METHOD_ON_RESULT)) {
            Object action = args[0];
            onResult(action);
        }
        return null;
    }
}
