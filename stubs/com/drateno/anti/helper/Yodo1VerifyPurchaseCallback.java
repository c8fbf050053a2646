/*
 * Stand-in for the anti-addiction SDK's purchase-verification callback.
 */
package com.drateno.anti.helper;

public interface Yodo1VerifyPurchaseCallback {
    void onResult(boolean state, String content);
}
