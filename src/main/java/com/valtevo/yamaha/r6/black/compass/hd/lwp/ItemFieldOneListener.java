/*
 * When the first field element closes, copies its text into the holder's current item, which
 * ItemElementListener.start created.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.sax.EndTextElementListener;

class ItemFieldOneListener implements EndTextElementListener {

    final FeedParseTask task;
    final ParseHolder holder;

    ItemFieldOneListener(FeedParseTask task, ParseHolder holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void end(String body) {
        holder.currentItem.setFirstField(body);
    }
}
