/*
 * Builds and updates a dashboard scene made of a bottom plate, temperature and battery needles
 * with two-digit readouts, a compass face, a digital clock with an AM/PM indicator, and a glass
 * overlay. All textures go into one atlas created with 1024 by 1024. loadResources must run before
 * createScene, because every sprite is built from a texture it fills. updateBattery and
 * rotateCompass skip missing sprites, so they can run before the scene exists. updateClock uses
 * the clock sprites without null checks, so setTimeFormat and refreshClock need createScene first.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import java.util.Calendar;

import org.andengine.c.c_2;
import org.andengine.c.d.a_2;

public class DashboardLayer {

    private WallpaperService wallpaperService;
    private org.andengine.opengl.c.a.a.c textureAtlas;
    private c_2 scene;

    private org.andengine.opengl.c.c.d bottomTexture;
    private org.andengine.opengl.c.c.d arrowTexture;
    private org.andengine.opengl.c.c.d temperatureCircleTexture;
    private org.andengine.opengl.c.c.d batteryCircleTexture;
    private org.andengine.opengl.c.c.f circleDigitsTexture;
    private org.andengine.opengl.c.c.f hourDigitsTexture;
    private org.andengine.opengl.c.c.f secondDigitsTexture;
    private org.andengine.opengl.c.c.f amPmTexture;
    private org.andengine.opengl.c.c.d compassTexture;
    private org.andengine.opengl.c.c.d clockTexture;
    private org.andengine.opengl.c.c.d glassTexture;

    private org.andengine.c.d.e bottomSprite;
    private org.andengine.c.d.e temperatureArrow;
    private org.andengine.c.d.e batteryArrow;
    private org.andengine.c.d.e temperatureCircleSprite;
    private org.andengine.c.d.e batteryCircleSprite;
    private org.andengine.c.d.e compassSprite;
    private org.andengine.c.d.e clockSprite;
    private org.andengine.c.d.e glassSprite;

    private a_2 tempDigitTens;
    private a_2 tempDigitOnes;
    private a_2 batteryDigitTens;
    private a_2 batteryDigitOnes;
    private a_2 hourTens;
    private a_2 hourOnes;
    private a_2 minuteTens;
    private a_2 minuteOnes;
    private a_2 secondTens;
    private a_2 secondOnes;
    private a_2 amPmSprite;

    /**
     * Compared case-insensitively with "12"; any other value, including null, selects 24-hour
     * display.
     */
    public String timeFormat;

    public DashboardLayer(WallpaperService wallpaperService) {
        this.wallpaperService = wallpaperService;
    }

    public void loadResources() {
        // The atlas is created first because every load call below places its image into it.
        textureAtlas = new org.andengine.opengl.c.a.a.c(wallpaperService.G(), 1024, 1024, org.andengine.opengl.c.f.b);

        bottomTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/bottom.png");
        arrowTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/arrow.png");
        temperatureCircleTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/temperature_circle.png");
        batteryCircleTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/battery_circle.png");

        // The digit sheets are loaded with 10 and 1, matching digits 0-9. The AM/PM sheet uses 3,
        // matching the values 0, 1 and 2 that updateClock passes.
        circleDigitsTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/circle_digits.png", 10, 1);
        hourDigitsTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/hm_digits.png", 10, 1);
        secondDigitsTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/sec_digits.png", 10, 1);
        amPmTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/am_pm.png", 3, 1);

        compassTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/compass.png");
        clockTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/clock.png");
        glassTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, wallpaperService, "dashboard/glass.png");

        // A failure here is only printed, and the final atlas call still runs.
        try {
            this.textureAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        this.textureAtlas.f();
    }

    public void createScene(float x, float y) {
        scene = new org.andengine.c.a_2(x, y);

        bottomSprite = new org.andengine.c.d.e(0, 0, bottomTexture, wallpaperService.F());
        scene.b(bottomSprite);

        temperatureArrow = new org.andengine.c.d.e(54, 112, arrowTexture, wallpaperService.F());
        scene.b(temperatureArrow);

        temperatureCircleSprite = new org.andengine.c.d.e(86, 144, temperatureCircleTexture, wallpaperService.F());
        scene.b(temperatureCircleSprite);

        tempDigitTens = new a_2(101, 170, circleDigitsTexture, wallpaperService.F());
        tempDigitOnes = new a_2(113, 170, circleDigitsTexture, wallpaperService.F());
        scene.b(tempDigitTens);
        scene.b(tempDigitOnes);

        batteryArrow = new org.andengine.c.d.e(329, 112, arrowTexture, wallpaperService.F());
        scene.b(batteryArrow);

        batteryCircleSprite = new org.andengine.c.d.e(363, 144, batteryCircleTexture, wallpaperService.F());
        scene.b(batteryCircleSprite);

        batteryDigitTens = new a_2(377, 170, circleDigitsTexture, wallpaperService.F());
        batteryDigitOnes = new a_2(389, 170, circleDigitsTexture, wallpaperService.F());
        scene.b(batteryDigitTens);
        scene.b(batteryDigitOnes);

        // Compass and clock share the position 128,0, and the clock is added after the compass.
        compassSprite = new org.andengine.c.d.e(128, 0, compassTexture, wallpaperService.F());
        scene.b(compassSprite);

        clockSprite = new org.andengine.c.d.e(128, 0, clockTexture, wallpaperService.F());
        scene.b(clockSprite);

        hourTens = new a_2(191, 114, hourDigitsTexture, wallpaperService.F());
        hourOnes = new a_2(222, 114, hourDigitsTexture, wallpaperService.F());
        minuteTens = new a_2(258, 114, hourDigitsTexture, wallpaperService.F());
        minuteOnes = new a_2(289, 114, hourDigitsTexture, wallpaperService.F());

        secondTens = new a_2(239, 153, secondDigitsTexture, wallpaperService.F());
        secondOnes = new a_2(256, 153, secondDigitsTexture, wallpaperService.F());

        amPmSprite = new a_2(237, 85, amPmTexture, wallpaperService.F());

        scene.b(hourTens);
        scene.b(hourOnes);
        scene.b(minuteTens);
        scene.b(minuteOnes);
        scene.b(secondTens);
        scene.b(secondOnes);
        scene.b(amPmSprite);

        // Added last, after every readout and dial.
        glassSprite = new org.andengine.c.d.e(0, 0, glassTexture, wallpaperService.F());
        scene.b(glassSprite);
    }

    /**
     * Both inputs are clamped to 0..99 so that each fits two digits.
     */
    public void updateBattery(int battery, float temperature) {
        if (temperature < 0) temperature = 0;
        if (temperature > 99) temperature = 99;
        if (battery < 0) battery = 0;
        if (battery > 99) battery = 99;

        // Both arrows sweep a 136 degree arc
        float temperatureArrowRotation = 136 * temperature / 100 + 180 + 27;
        if (temperatureArrow != null)
            temperatureArrow.c(temperatureArrowRotation);

        // Integer arithmetic, the arrow moves in whole degrees
        float batteryArrowRotation = (100 - battery) * 136 / 100 + 27;
        if (batteryArrow != null)
            batteryArrow.c(batteryArrowRotation);

        // The cast drops the fraction, so 31.9 shows as 3 and 1.
        int[] temperatureInt = splitDigits((int) temperature, 100);
        if (tempDigitTens != null && tempDigitOnes != null) {
            tempDigitTens.a(temperatureInt[0]);
            tempDigitOnes.a(temperatureInt[1]);
        }

        int[] batteryInt = splitDigits(battery, 100);
        if (batteryDigitTens != null && batteryDigitOnes != null) {
            batteryDigitTens.a(batteryInt[0]);
            batteryDigitOnes.a(batteryInt[1]);
        }
    }

    /**
     * The tens digit divides the raw number, while the ones digit comes from the remainder, so
     * both agree only when the value is below maxNumberSize. Every caller here keeps it below. For
     * example, 47 with 60 gives [4, 7], and 9 gives [0, 9].
     */
    public static int[] splitDigits(int requestedNumber, int maxNumberSize) {
        int[] result = new int[2];

        int remainder = requestedNumber % maxNumberSize;

        result[0] = requestedNumber / 10;
        result[1] = remainder % 10;

        return result;
    }

    /**
     * Also redraws the clock at once, so a format change shows without waiting for the next
     * refresh.
     */
    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;

        updateClock();
    }

    private void updateClock() {
        Calendar cal = Calendar.getInstance();

        // In 12-hour mode Calendar.HOUR gives 0-11, so 3 pm shows 03 and noon shows 00.
        // HOUR_OF_DAY gives 15 for 3 pm.
        int hour = cal.get("12".equalsIgnoreCase(timeFormat) ? Calendar.HOUR : Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        int[] hourInt = splitDigits(hour, "12".equalsIgnoreCase(timeFormat) ? 12 : 24);
        hourTens.a(hourInt[0]);
        hourOnes.a(hourInt[1]);

        int[] minuteInt = splitDigits(minute, 60);
        minuteTens.a(minuteInt[0]);
        minuteOnes.a(minuteInt[1]);

        int[] secondInt = splitDigits(second, 60);
        secondTens.a(secondInt[0]);
        secondOnes.a(secondInt[1]);

        // 0 is passed for AM, 1 for PM, and 2 whenever the format is not 12-hour.
        if ("12".equalsIgnoreCase(timeFormat)) {
            if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                amPmSprite.a(0);
            } else {
                amPmSprite.a(1);
            }
        } else {
            amPmSprite.a(2);
        }
    }

    /**
     * Called from the compass listener with an angle in degrees; ignored until createScene has
     * built the sprite.
     */
    public void rotateCompass(float compassOffset) {
        if (compassSprite != null)
            compassSprite.c(compassOffset);
    }

    public c_2 getScene() {
        return scene;
    }

    /**
     * Reads the current time again on each call.
     */
    public void refreshClock() {
        updateClock();
    }
}
