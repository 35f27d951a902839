/*
 * When the third field element closes, copies its text into the holder's current item, which
 * ItemElementListener.start created.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.sax.EndTextElementListener;

class ItemFieldThreeListener implements EndTextElementListener {

    final FeedParseTask task;
    final ParseHolder holder;

    ItemFieldThreeListener(FeedParseTask task, ParseHolder holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void end(String body) {
        holder.currentItem.setThirdField(body);
    }
}
