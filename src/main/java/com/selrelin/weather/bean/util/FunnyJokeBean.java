package com.selrelin.weather.bean.util;

/**
 * 笑话, and one answer of the answer book.
 */
public class FunnyJokeBean {
    /**
     * One field for both uses: the joke text or the answer-book answer.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
