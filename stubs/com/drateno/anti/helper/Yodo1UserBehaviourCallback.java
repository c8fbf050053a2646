/*
 * Stand-in for the anti-addiction SDK's online/offline callback.
 */
package com.drateno.anti.helper;

public interface Yodo1UserBehaviourCallback {
    void onBehaviourResult(boolean state, String content);
}
