/*
 * Plays Mem_Game through Robolectric. A 20-card board starts face down, and a matched pair stays
 * up while a mismatch turns back. A full board opens Animal_Info, and a 60-second countdown ends
 * in "Try Again" followed by a fresh board. Time passes only when the main looper is idled. The
 * checks read gridView, currentNames and imageAdapter directly.
 */
package com.tordalix.studioapps.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Mem_GameTest {

    private static Mem_Game open(int infopos) {
        return Robolectric.buildActivity(Mem_Game.class, new Intent().putExtra("infopos", infopos)).setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(Mem_Game game, int position) {
        game.gridView.performItemClick(game.gridView.getChildAt(position), position, 0);
    }

    private static int shownSide(Mem_Game game, int position) {
        // Flipper child 0 is the back and child 1 the face, so a turned card gives 1.
        return ((ViewFlipper) game.gridView.getChildAt(position).findViewById(R.id.flipper1)).getDisplayedChild();
    }

    /**
     * Pairs are found by equal names, and a 300 ms idle after each pair lets the game's pair check
     * finish before the next taps.
     */
    private static void matchAll(Mem_Game game) {
        for (int i = 0; i < 20; i++) {
            for (int j = i + 1; j < 20; j++) {
                if (game.currentNames[i].equals(game.currentNames[j])) {
                    tap(game, i);
                    tap(game, j);
                    idleFor(300);
                }
            }
        }
    }

    private static String level(Mem_Game game) {
        return ((TextView) game.findViewById(R.id.level)).getText().toString();
    }

    @Test
    public void pairsStayUpMismatchesTurnBackAndFullBoardOpensInfo() throws InterruptedException {
        Mem_Game game = open(0);
        assertEquals(20, game.gridView.getChildCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(0, shownSide(game, i));
        }

        tap(game, 0);
        tap(game, 3);
        // The third tap comes before cards 0 and 3 are checked, so it is ignored and card 5 stays
        // down.
        tap(game, 5);
        idleFor(300);
        assertEquals(1, shownSide(game, 0));
        assertEquals(1, shownSide(game, 3));
        assertEquals("a third tap waits for the pair check", 0, shownSide(game, 5));
        ImageView face = game.gridView.getChildAt(3).findViewById(R.id.imageView2);
        // Picasso loads off the main thread, so each of up to 250 rounds idles the looper and also
        // sleeps in real time until the face has a drawable.
        for (int i = 0; i < 250 && face.getDrawable() == null; i++) {
            idleFor(50);
            Thread.sleep(20);
        }
        assertNotNull("Picasso loads the face", face.getDrawable());

        tap(game, 1);
        tap(game, 2);
        // The second card of a mismatch shows at once, and both turn back within 300 ms.
        assertEquals(1, shownSide(game, 2));
        idleFor(300);
        assertEquals(0, shownSide(game, 1));
        assertEquals(0, shownSide(game, 2));

        matchAll(game);
        assertEquals("Excellent!!!!!!", level(game));
        Intent info = shadowOf(game).getNextStartedActivity();
        assertEquals(Animal_Info.class.getName(), info.getComponent().getClassName());
        assertEquals(0, info.getIntExtra("position", -1));
    }

    @Test
    public void timeUpWithThreePairsShowsTryAgainThenAFreshBoardAndCountdown() {
        Mem_Game game = open(0);
        idleFor(9500);
        assertEquals("seconds remaining: 50", level(game));

        int[][] threePairs = {{1, 17}, {2, 16}, {4, 15}};
        for (int[] pair : threePairs) {
            tap(game, pair[0]);
            tap(game, pair[1]);
            idleFor(300);
        }
        // Card 0 is left up alone as time runs out, and it must still show on the Try Again board.
        tap(game, 0);
        idleFor(50500);
        assertEquals("Try Again!!!!", level(game));
        assertEquals(1, shownSide(game, 0));

        // After the 5 s pause a fresh board starts: card 0 is down again and the countdown is in
        // the fifties.
        idleFor(5000);
        tap(game, 5);
        tap(game, 6);
        idleFor(2000);
        assertEquals(0, shownSide(game, 0));
        assertTrue(level(game), level(game).matches("seconds remaining: 5\\d"));

        tap(game, 1);
        tap(game, 17);
        idleFor(300);
        assertEquals("a pair on the fresh board counts from its first card", 1, shownSide(game, 17));
    }

    @Test
    public void aBoardFinishedInThePauseOrALeftGameIsNotRestarted() {
        Mem_Game game = open(0);
        idleFor(60500);
        assertEquals("Try Again!!!!", level(game));
        // A board finished during the Try Again pause must keep "Excellent" and must not be
        // replaced, so card 0 stays up.
        matchAll(game);
        idleFor(7000);
        assertEquals("Excellent!!!!!!", level(game));
        assertEquals(1, shownSide(game, 0));

        ActivityController<Mem_Game> controller = Robolectric.buildActivity(Mem_Game.class, new Intent().putExtra("infopos", 0)).setup();
        Mem_Game left = controller.get();
        SlideAdapter board = left.imageAdapter;
        String shown = level(left);
        // Once the game is left, the countdown must neither change the label nor swap in another
        // SlideAdapter. The == check proves it is the same board object.
        controller.pause().stop().destroy();
        idleFor(70000);
        assertEquals(shown, level(left));
        assertTrue(board == left.imageAdapter);
    }

    @Test
    public void infoposPicksTheBoardAndFallsBackToTheFirst() {
        // Board 9 starts with the raccoon. 10 is past the last board, so the first board, which
        // starts with the lion, is used.
        assertEquals("raccoon", open(9).currentNames[0]);
        assertEquals("lion", open(10).currentNames[0]);
    }
}
