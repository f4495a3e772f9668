package com.chad.library.adapter.base.entity;

/**
 * Replacement for the section item of BaseRecyclerViewAdapterHelper 2.x, which no registry
 * serves: either a header with its text or an item t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
