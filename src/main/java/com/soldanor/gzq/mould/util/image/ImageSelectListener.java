package com.soldanor.gzq.mould.util.image;

/**
 * Told which image the viewer shows, each time the page changes.
 */
public interface ImageSelectListener {
    /**
     * position is the zero-based index into the list given to Mango.setImages.
     */
    void select(int position);
}
