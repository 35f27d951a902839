/*
 * Drives the feed end to end under Robolectric: a local XML file with three items is downloaded
 * through DataDownloadService, alarms are fired by hand, and taps reach the running wallpaper
 * engine. Each step idles the main looper so posted work finishes before the assertions, and
 * shownItem() ties the displayed sprite to its item by image width.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valtevo.data.db.FeedDatabaseHelper;
import com.valtevo.model.FeedItem;
import com.valtevo.util.AlarmScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.andengine.c.c_2;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FeedTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private WallpaperService service;
    private WallpaperService.Engine engine;
    private String feedUrl;

    /** The feed's three items, each with an image of another width: 256, 512 and 300. */
    @Before
    public void startWallpaperAndWriteFeed() throws Exception
    {
        // Running each AsyncTask on the calling thread lets the download finish inside
        // startCommand, before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The sticky battery broadcast is sent before the service starts, as a device would
        // already hold one.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));
        service = Robolectric.buildService(WallpaperService.class).create().get();
        engine = service.onCreateEngine();
        // The engine goes through create, surface and visibility in the host's order, so the scene
        // exists before any feed arrives.
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);

        StringBuilder feed = new StringBuilder("<feed>");
        String[] images = {"dashboard/compass.png", "player.png", "adviser/adviser_bottom.png"};
        for (int i = 0; i < images.length; i++)
        {
            // Item i gets id i, a loopback link ending in i and a file URI to one of the app's
            // assets, so each image loads without a network.
            feed.append("<item><id>").append(i).append("</id><link>http://127.0.0.1/").append(i).append("</link><image>")
                .append(new File("src/main/assets/gfx/" + images[i]).toURI()).append("</image></item>");
        }
        File file = folder.newFile("feed.xml");
        Files.write(file.toPath(), feed.append("</feed>").toString().getBytes(StandardCharsets.UTF_8));
        feedUrl = file.toURI().toString();
    }

    private void download(String url)
    {
        // The URL rides as the intent data; startCommand(0, 1) passes no flags and start id 1,
        // then idling delivers what the download posted.
        Robolectric.buildService(DataDownloadService.class, new Intent().setData(Uri.parse(url))).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touchPanel(int action)
    {
        // Sends one event of the given action at (1250, 300); idling then runs whatever the touch
        // posted.
        engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1250, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<c_2> panel()
    {
        return service.adviser.getFeedContainer().getChildren();
    }

    /** The id of the item that the panel shows, checked against the width of its image. */
    private String shownItem()
    {
        // Exactly one sprite must be on show; its n() value carries the FeedItem, and the image
        // width for that id, for example 512 for id 1, proves the right picture was loaded.
        List<c_2> shown = service.adviser.feedSprite.getChildren();
        assertEquals(1, shown.size());
        org.andengine.c.d.e sprite = (org.andengine.c.d.e) shown.get(0);
        String id = ((FeedItem) sprite.n()).getId();
        assertEquals(new int[] {256, 512, 300}[Integer.parseInt(id)], sprite.getWidth(), 0);
        return id;
    }

    @Test
    public void downloadAlarmStartsTheDownloadServiceWithTheFeedUrl()
    {
        AlarmScheduler.scheduleDataDownload(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);
        // Fires the alarm at once rather than waiting an hour; the receiver it broadcasts to must
        // start the download service with the feed address.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DataDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.feeds.example/data/datamart.xml", started.getDataString());
    }

    @Test
    public void downloadedFeedShowsThePanelWithTheFirstItemAndAnUnreadableOneLeavesItHidden()
    {
        // A file that cannot be read gives no items, so the panel stays empty; the readable feed
        // then puts feedSprite first, showing item 0.
        download("file:/nonexistent/feed.xml");
        assertTrue(panel().isEmpty());

        download(feedUrl);
        assertEquals(service.adviser.feedSprite, panel().get(0));
        assertEquals("0", shownItem());
    }

    @Test
    public void updateAlarmShowsTheNextItemAndWrapsRound()
    {
        download(feedUrl);
        AlarmScheduler.scheduleDataUpdate(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);

        for (int i = 0; i < 3; i++)
        {
            org.andengine.c.d.e previous = (org.andengine.c.d.e) service.adviser.feedSprite.getChildren().get(0);
            shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
            shadowOf(Looper.getMainLooper()).idle();
            // (i + 1) % 3 expects items 1, 2 and then 0 again, and each switch must dispose of the
            // sprite it replaces.
            assertEquals(String.valueOf((i + 1) % 3), shownItem());
            assertTrue(previous.isDisposed());
        }
    }

    @Test
    public void tapOnThePanelOpensTheItemOnceAndTheLastOneHidesIt()
    {
        download(feedUrl);

        touchPanel(MotionEvent.ACTION_DOWN);
        // A press alone opens nothing; only the release counts as a tap.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        touchPanel(MotionEvent.ACTION_UP);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/0", opened.getDataString());
        // NEW_TASK is required for starting an activity from a context that is not an activity,
        // such as the wallpaper service.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Item 0 must now be stored as viewed in datafeed.db, and the panel must have moved past
        // it.
        assertTrue(new FeedDatabaseHelper(app, "datafeed.db", null, 1).isViewed("0"));
        assertNotEquals("0", shownItem());

        // A later list leaves the viewed item out.
        download(feedUrl);
        // Three items minus the one viewed leaves two.
        assertEquals(2, service.adviser.items.size());
        assertFalse(service.adviser.items.stream().anyMatch(item -> "0".equals(((FeedItem) item).getId())));

        // Two more releases view the two remaining items, after which nothing is left to show.
        touchPanel(MotionEvent.ACTION_UP);
        touchPanel(MotionEvent.ACTION_UP);
        assertTrue(panel().isEmpty());
    }
}
