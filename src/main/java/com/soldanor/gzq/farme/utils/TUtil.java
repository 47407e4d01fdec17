package com.soldanor.gzq.farme.utils;

import java.lang.reflect.ParameterizedType;

public class TUtil {

    /**
     * Creates an instance of the i-th type argument of the object's generic superclass, or returns
     * null when the superclass is raw or the type cannot be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            // Only the direct superclass is read. A raw superclass fails the cast, and the method
            // returns null.
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            // Needs an accessible no-argument constructor. An index out of range also ends in
            // null.
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
