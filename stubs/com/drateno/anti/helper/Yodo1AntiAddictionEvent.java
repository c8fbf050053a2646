/*
 * Stand-in for the anti-addiction SDK's event: what the game is to do, and the reason as a code.
 */
package com.drateno.anti.helper;

public class Yodo1AntiAddictionEvent {
    public enum EventAction {
        ResumeGame(1),
        EndGame(2);

        private final int mValue;

        EventAction(int value) {
            this.mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    private final EventAction mAction;
    private final int mEventCode;

    public Yodo1AntiAddictionEvent(EventAction action, int eventCode) {
        this.mAction = action;
        this.mEventCode = eventCode;
    }

    public EventAction getAction() {
        return mAction;
    }

    public int getEventCode() {
        return mEventCode;
    }
}
