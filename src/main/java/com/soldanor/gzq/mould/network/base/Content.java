package com.soldanor.gzq.mould.network.base;

/**
 * One page of a paged list: the page's items are in content.
 */
public class Content<T> {

    private T content;

    public T getContent() {
        return content;
    }
}
