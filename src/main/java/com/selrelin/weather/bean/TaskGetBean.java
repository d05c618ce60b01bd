package com.selrelin.weather.bean;

/**
 * The reward of a completed task.
 */
public class TaskGetBean {
    /**
     * Points granted for the task, as the server reports them.
     */
    private int integral;

    public int getIntegral() {
        return integral;
    }
}
