/*
 * Turns three listener callbacks into JSON messages for a Unity game object, acting as the
 * InvocationHandler behind a java.lang.reflect.Proxy. invoke matches a call by method name and
 * argument count, unpacks the arguments and passes them to one private builder per callback. Each
 * builder puts a fixed result_type and the callback's values into a LinkedHashMap, serializes it
 * with JSONObject, logs it and sends it through UnityYodo1Tools.unitySendMessage to the game
 * object and method named at construction. Calls with any other name or argument count are ignored
 * and return null.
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

public class Yodo1AntiAddictionListenerHandler implements InvocationHandler {
    private final static String METHOD_INIT_FINISH = "onInitFinish";
    private final static String METHOD_TIME_LIMIT_NOTIFY = "onTimeLimitNotify";
    private final static String METHOD_PLAYER_DISCONNECTION_NOTIFY = "onPlayerDisconnection";

    /**
     * Expected argument counts; a call with the right name but a different count falls through
     * invoke without being handled.
     */
    private final static int PARAM_INIT_FINISH_LEN = 2;
    private final static int PARAM_TIME_LIMIT_NOTIFY_LEN = 3;
    private final static int PARAM_PLAYER_DISCONNECTION_LEN = 2;

    /**
     * Target game object and method name for unitySendMessage, fixed for the handler's life, so
     * every callback goes to the same receiver.
     */
    private String mGameObjectName;
    private String mCallbackName;

    public Yodo1AntiAddictionListenerHandler(String gameObjectName, String callbackName) {
        this.mGameObjectName = gameObjectName;
        this.mCallbackName = callbackName;
    }

    @SuppressLint("LongLogTag")
    private void onInitFinish(boolean state, String content) {
        Map<String, Object> callbackObject = new LinkedHashMap<>();
        callbackObject.put("result_type", 8001);
        callbackObject.put("state", state);
        callbackObject.put("content", content);
        String callbackJson = new JSONObject(callbackObject).toString();

        Log.d("[Drateno-AntiAddiction-SDK] ", "init -> onInitFinish : " + callbackJson);
        UnityYodo1Tools.unitySendMessage(mGameObjectName, mCallbackName, callbackJson);
    }

    @SuppressLint("LongLogTag")
    private void onTimeLimitNotify(Object event, String title, String content) {
        // Both stay 0 if any reflective step below throws, and the message is still sent with
        // those zeros, so a failed lookup looks the same as real zero values in the JSON.
        int eventAction = 0;
        int eventCode = 0;
        try {
            // The event type is looked up by name at runtime, so this class has no compile-time
            // dependency on it; getAction returns an EventAction constant whose value() gives the
            // int sent as event_action.
            Class<?> eventClass = Class.forName("com.drateno.anti.helper.Yodo1AntiAddictionEvent");
            Method getActionMethod = eventClass.getMethod("getAction");
            Method getEventCodeMethod = eventClass.getMethod("getEventCode");
            //枚举获取值
            Class<?> eventActionClass = Class.forName("com.drateno.anti.helper.Yodo1AntiAddictionEvent$EventAction");
            Method valueMethod = eventActionClass.getMethod("value");

            Object action = getActionMethod.invoke(event);
            // The casts unbox the Integer results; a method returning anything else throws
            // ClassCastException, which the catch below absorbs.
            eventAction = (int) valueMethod.invoke(action);
            eventCode = (int) getEventCodeMethod.invoke(event);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Map<String, Object> callbackObject = new LinkedHashMap<>();
        callbackObject.put("result_type", 8002);
        callbackObject.put("event_action", eventAction);
        callbackObject.put("event_code", eventCode);
        callbackObject.put("title", title);
        callbackObject.put("content", content);
        String callbackJson = new JSONObject(callbackObject).toString();

        Log.d("[Drateno-AntiAddiction-SDK] ", "init -> onTimeLimitNotify : " + callbackJson);
        UnityYodo1Tools.unitySendMessage(mGameObjectName, mCallbackName, callbackJson);
    }

    @SuppressLint("LongLogTag")
    private void onPlayerDisconnection(String title, String content) {
        Map<String, Object> callbackObject = new LinkedHashMap<>();
        callbackObject.put("result_type", 8005);
        callbackObject.put("title", title);
        callbackObject.put("content", content);
        String callbackJson = new JSONObject(callbackObject).toString();

        Log.d("[Drateno-AntiAddiction-SDK] ", "init -> onPlayerDisconnection : " + callbackJson);
        UnityYodo1Tools.unitySendMessage(mGameObjectName, mCallbackName, callbackJson);
    }

    @SuppressLint("LongLogTag")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Log.d("[Drateno-AntiAddiction-SDK] ", method.getName());
        // Both name and argument count must match; only these three callbacks reach a builder.
        if (method.getName().equals(METHOD_INIT_FINISH) && args.length == PARAM_INIT_FINISH_LEN) {
            boolean state = (boolean) args[0];
            String content = (String) args[1];
            onInitFinish(state, content);
        } else if (method.getName().equals(METHOD_TIME_LIMIT_NOTIFY) && args.length == PARAM_TIME_LIMIT_NOTIFY_LEN) {
            Object event = args[0];
            String title = (String) args[1];
            String content = (String) args[2];
            onTimeLimitNotify(event, title, content);
        } else if (method.getName().equals(METHOD_PLAYER_DISCONNECTION_NOTIFY) && args.length == PARAM_PLAYER_DISCONNECTION_LEN) {
            String title = (String) args[0];
            String content = (String) args[1];
            onPlayerDisconnection(title, content);
        }
        return null;
    }
}
