// Stand-in for the vendor SDK class ImageBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * An image given by its path or URL.
 */
public class ImageBean {

    private String path;

    public ImageBean() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
