package com.soldanor.gzq.mould.dialog;

/**
 * The share panel's name for the gallery saver; it is {@link com.soldanor.gzq.mould.util.photo.SavePicByUrlUtils}.
 */
public class SavePicByUrlUtils extends com.soldanor.gzq.mould.util.photo.SavePicByUrlUtils {
}
