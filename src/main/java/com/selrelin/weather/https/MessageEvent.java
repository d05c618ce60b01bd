package com.selrelin.weather.https;

/**
 * What the screens tell each other on the EventBus: data names the event, index its position.
 */
public class MessageEvent {
    public String data;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    public int index;

    public MessageEvent(String data) {
        this.data = data;
    }

    public MessageEvent(String data, int index) {
        this.data = data;
        this.index = index;
    }
}
