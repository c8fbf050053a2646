/*
 * Stand-in for the anti-addiction SDK's listener interface handed to init.
 */
package com.drateno.anti.helper;

public interface Yodo1AntiAddictionListener {
    void onInitFinish(boolean state, String content);

    void onTimeLimitNotify(Yodo1AntiAddictionEvent event, String title, String content);

    void onPlayerDisconnection(String title, String content);
}
