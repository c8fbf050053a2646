/*
 * Stand-in for Unity's player, which can't be had here: UnitySendMessage, the one member the bridge
 * calls, prints each message it gets and keeps it for the tests to read.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /**
     * Every message sent so far, as {gameObject, methodName, message}.
     */
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage -> " + gameObject + "." + methodName + " : " + message);
        messages.add(new String[]{gameObject, methodName, message});
    }
}
