/*
 * Keeps a list of items behind a BaseAdapter, and each method that changes the list calls
 * notifyDataSetChanged afterwards so the attached list view redraws. getView hands each row to the
 * subclass's bindView, and just before binding the final row it calls the onLastItemShown hook,
 * which does nothing unless a subclass overrides it. Subclasses read row data through getItems and
 * inflate rows with the inflater built from the constructor's context.
 */
package com.vellazo.assess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 此方法 实现类核心在bindView（）方法，返回的view会根据每个条目展示位置自动显示该页面的数据，
 * getitem(position).方法可以方便锁定每个条目上对应的数据
 * 
 * 该基类实现了BaseAdapter的大部分方法，可以直接addItems，不需要在新建一个adapter.
 * 当显示最后一个条目时onLastItemShown()这个方法就会被调用。
 */
public abstract class AFinalAdapter<T> extends BaseAdapter {
    /**
     * getItems returns this same list, so callers that change it directly must call
     * notifyDataSetChanged themselves.
     */
    private final List<T> items = new LinkedList<T>();
    protected LayoutInflater inflater;
    protected Context context;

    public AFinalAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public List<T> getItems() {
        return items;
    }

    public void addItems(List<T> items) {
        // A null list is ignored and no refresh is sent.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        if (item != null) {
            this.items.add(item);
            notifyDataSetChanged();
        }
    }

    public void prependItems(List<T> items) {
        if (items != null) {
            // Inserting at index 0 keeps the given order ahead of the old items: [c] prepended
            // with [a, b] becomes [a, b, c].
            this.items.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with a copy of data's contents.
     */
    public void setData(List<T> data) {
        // The list is cleared before the null check, so passing null empties the adapter and still
        // triggers a refresh.
        this.items.clear();
        if (data != null) {
            this.items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end yields null rather than throwing: with 3 items, position 3
        // returns null.
        return position > items.size() - 1 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With 5 items the hook fires when position 4 is requested, and it fires again each time
        // that row is rebound.
        if (position == getCount() - 1) {
            onLastItemShown();
        }
        return bindView(position, convertView, parent);
    }

    protected void onLastItemShown() {
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
