package com.teldetra.millionteachers.util;

/**
 * EventBus event posted on logout and account deletion; the home screens close on it.
 */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
