package com.selrelin.weather.bean;

import java.io.Serializable;

/**
 * One wallpaper of a group: its id, its thumbnail and its full picture.
 */
public class WallpaperListBean implements Serializable {
    private int id;
    private String resource_img;
    private String resource_url;

    public int getId() {
        return id;
    }

    /**
     * The only field that can be set after parsing. The image addresses are read-only.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getResource_img() {
        return resource_img;
    }

    public String getResource_url() {
        return resource_url;
    }
}
