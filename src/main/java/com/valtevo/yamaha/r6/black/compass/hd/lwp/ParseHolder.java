/*
 * Shared by one parse's listeners, it holds the FeedItem currently being filled, starting with an
 * empty item.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import com.valtevo.model.FeedItem;

class ParseHolder {

    final FeedParseTask task;
    public FeedItem currentItem;

    ParseHolder(FeedParseTask task) {
        this.task = task;
        this.currentItem = new FeedItem();
    }
}
