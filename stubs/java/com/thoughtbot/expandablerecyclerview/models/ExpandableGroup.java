// Stand-in for thoughtbot expandablerecyclerview (com.thoughtbot:expandablerecyclerview; only 1.0
// is served, built on the old support library and without toggleGroup(ExpandableGroup)). Written
// from its callers: a titled group of child items.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable, unlike the library's ExpandableGroup.
 */
public class ExpandableGroup<T extends Parcelable> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
