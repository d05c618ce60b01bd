package com.selrelin.weather.feedback.tool;

/**
 * A picture to upload: the name it is stored under and the file it comes from.
 */
public class PicInfo {
    /**
     * The object name in the bucket, which is also what CommonUtils.getImgUrl builds the address
     * from.
     */
    private final String name;
    private final String path;

    public PicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    /**
     * Package-private, so only the upload code of this package reads the file path.
     */
    String getPath() {
        return path;
    }
}
