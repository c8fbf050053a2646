/*
 * Stand-in for the anti-addiction SDK's certification callback.
 */
package com.drateno.anti.helper;

public interface Yodo1CertificationCallback {
    void onResult(Yodo1AntiAddictionEvent.EventAction action);
}
