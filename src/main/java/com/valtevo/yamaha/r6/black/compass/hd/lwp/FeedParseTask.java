/*
 * Downloads an XML feed off the main thread, builds FeedItem objects from it, and hands the list
 * to the download service, then stops that service. parseFeed registers one listener for each item
 * element and one for each of three child fields. All of them share one ParseHolder that holds the
 * item being filled, and ItemElementListener appends it when the item closes. Network and parse
 * errors are swallowed, so the service receives whatever items were collected before the failure,
 * possibly none.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.os.AsyncTask;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import com.valtevo.model.FeedItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

class FeedParseTask extends AsyncTask {

    final DataDownloadService service;

    FeedParseTask(DataDownloadService service) {
        this.service = service;
    }

    private ArrayList parseFeed(URL url) {
        final ArrayList list = new ArrayList();
        final ParseHolder holder = new ParseHolder(this);

        try {
            RootElement base = new RootElement(FeedItem.ROOT_ELEMENT);
            Element xmlItem = base.getChild(FeedItem.ITEM_ELEMENT);
            xmlItem.setElementListener(new ItemElementListener(this, holder, list));

            Element subItemOne = xmlItem.getChild(FeedItem.FIRST_FIELD_ELEMENT);
            subItemOne.setEndTextElementListener(new ItemFieldOneListener(this, holder));

            Element subItemTwo = xmlItem.getChild(FeedItem.SECOND_FIELD_ELEMENT);
            subItemTwo.setEndTextElementListener(new ItemFieldTwoListener(this, holder));

            Element subItemThree = xmlItem.getChild(FeedItem.THIRD_FIELD_ELEMENT);
            subItemThree.setEndTextElementListener(new ItemFieldThreeListener(this, holder));

            // The stream is opened only after every listener is registered, and the finally block
            // closes it even when parsing throws.
            InputStream stream = url.openStream();
            try {
                Xml.parse(stream, Xml.Encoding.UTF_8, base.getContentHandler());
            } finally {
                stream.close();
            }
        } catch (Exception e) {
        }

        return list;
    }

    protected Boolean downloadFeeds(URL... urls) {
        boolean result = false;
        try {
            // Only the first URL is used. An empty array throws here and is caught, leaving the
            // result false.
            URL url = urls[0];

            if (url != null) {
                ArrayList list = parseFeed(url);

                this.service.publishData(list);
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return downloadFeeds((URL[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The service is stopped whether or not the download succeeded.
        this.service.stopSelf();
    }
}
