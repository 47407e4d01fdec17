package com.soldanor.gzq.mould.util.image;

/**
 * An image for the {@link Mango} viewer: a path or URL and its type (1 is a plain image).
 */
public class MultiplexImage {
    private String path;
    private int type;

    /**
     * Glide loads the path as given, so it may be a URL or a local file path.
     */
    public MultiplexImage(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }
}
