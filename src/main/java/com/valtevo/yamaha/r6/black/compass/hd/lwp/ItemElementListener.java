/*
 * Brackets each feed item element. start places a fresh FeedItem in the shared holder so the field
 * listeners fill a new object, and end appends that same object to the result list. An item with
 * no fields still adds an empty FeedItem.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.sax.ElementListener;

import com.valtevo.model.FeedItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

class ItemElementListener implements ElementListener {

    final FeedParseTask task;
    final ParseHolder holder;
    final ArrayList items;

    ItemElementListener(FeedParseTask task, ParseHolder holder, ArrayList items) {
        this.task = task;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void end() {
        items.add(holder.currentItem);
    }

    @Override
    public void start(Attributes attributes) {
        holder.currentItem = new FeedItem();
    }
}
