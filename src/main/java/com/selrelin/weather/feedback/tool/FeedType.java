/*
 * A feedback type's label, fixed when built, with a checked flag that can change and that
 * FeedTypeAdapter reads to style the cell.
 */
package com.selrelin.weather.feedback.tool;

/**
 * 反馈类型, and whether it is the chosen one.
 */
public class FeedType {
    private final String type;
    private boolean checked;

    public FeedType(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
