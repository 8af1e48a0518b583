/*
 * Drives Main2Activity, the category gallery, through Robolectric. An extra picks the category,
 * and each page change shows that page's name and plays its sound on a new MediaPlayer. Info
 * speaks the name, save sets the wallpaper, and pause and destroy release the sound and the speech
 * engine. The checks read the activity's pager, mediaPlayer and textToSpeech fields directly, so
 * those fields must stay visible to the package.
 */
package com.tordalix.studioapps.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void knowTheSounds() {
        // The MediaPlayer shadow needs media info before it can prepare a source. Here every sound
        // lasts 500 ms and prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private ActivityController<Main2Activity> open(Intent intent) {
        return Robolectric.buildActivity(Main2Activity.class, intent).setup();
    }

    private static Intent category(String key, int value) {
        return new Intent().putExtra(key, value);
    }

    /**
     * Reads whichever player the activity holds at the time of the call, so a call after a page
     * change sees the new player.
     */
    private static ShadowMediaPlayer player(Main2Activity activity) {
        return shadowOf(activity.mediaPlayer);
    }

    private static String shownName(Main2Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtname)).getText().toString();
    }

    @Test
    public void pageChangeShowsNameAndPlaysItsSound() {
        Main2Activity activity = open(category("imgpos", 1)).get();
        assertEquals("CHEETAH", shownName(activity));
        assertEquals(R.raw.cheetah, player(activity).getSourceResId());
        assertEquals(State.STARTED, player(activity).getState());

        // The old player is kept so the check can show it was released (END) when the page
        // changed, not only that a new one started.
        ShadowMediaPlayer first = player(activity);
        activity.pager.setCurrentItem(3);
        assertEquals(State.END, first.getState());
        assertNotNull("the pager zooms", activity.pager.getAnimation());
        assertEquals("TIGER", shownName(activity));
        assertEquals(R.raw.tiger, player(activity).getSourceResId());
        assertEquals(State.STARTED, player(activity).getState());
    }

    @Test
    public void extrasPickTheCategory() {
        // viewposition 5 reaches the same Pets category that the grid's imgpos 5 opens.
        Main2Activity pets = open(category("viewposition", 5)).get();
        assertEquals("CAT", shownName(pets));
        assertEquals(R.raw.cat, player(pets).getSourceResId());

        // With neither extra, the gallery opens on the category whose first page is the reindeer.
        Main2Activity farm = open(new Intent()).get();
        assertEquals("REINDEER", shownName(farm));

        Main2Activity insects = open(category("imgpos", 7)).get();
        assertEquals("GRASSHOPPER", shownName(insects));
        assertEquals(7, insects.pager.getAdapter().getCount());
    }

    @Test
    public void infoSpeaksTheCurrentName() {
        Main2Activity activity = open(category("imgpos", 4)).get();
        // Reports a successful init by hand, so that speaking runs as it would on a ready engine.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        activity.pager.setCurrentItem(2);
        activity.findViewById(R.id.info).performClick();
        assertEquals("Walrus", shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void saveSetsTheCurrentPictureAsWallpaper() {
        Main2Activity activity = open(category("imgpos", 6)).get();
        // Page 4 of category 6 is the chameleon, so the wallpaper must follow the current page,
        // not the first one.
        activity.pager.setCurrentItem(4);
        activity.findViewById(R.id.save).performClick();
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.chameleon));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseStopsTheSoundAndDestroyReleasesPlayerAndSpeech() {
        ActivityController<Main2Activity> controller = open(category("imgpos", 0));
        Main2Activity activity = controller.get();
        // Pause only stops the player, so the same player is still reachable. It reaches END only
        // on destroy.
        controller.pause();
        assertEquals(State.STOPPED, player(activity).getState());

        controller.stop().destroy();
        assertEquals(State.END, player(activity).getState());
        assertTrue(shadowOf(activity.textToSpeech).isShutdown());
    }
}
