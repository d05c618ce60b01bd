package com.selrelin.weather.bean.util;

/**
 * 脑筋急转弯: a question and its answer.
 */
public class JZWBean {
    private String content;
    /**
     * The answer to content, held apart from the question.
     */
    private String answer;

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }
}
