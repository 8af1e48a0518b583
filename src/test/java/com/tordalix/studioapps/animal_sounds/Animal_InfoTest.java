/*
 * Starts Animal_Info in Robolectric with a "position" extra and checks the picture and the start
 * of the description it shows. It then checks that back finishes the screen and starts Mem_Game on
 * the next board.
 */
package com.tordalix.studioapps.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Animal_InfoTest {

    private static Animal_Info open(int position) {
        return Robolectric.buildActivity(Animal_Info.class, new Intent().putExtra("position", position)).setup().get();
    }

    private static void assertShows(Animal_Info info, int picture, String description) {
        ImageView image = info.findViewById(R.id.inf_image);
        // getCreatedFromResId names the drawable resource that the ImageView's drawable was loaded
        // from, so the picture is checked by resource id rather than by pixels.
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        String text = ((TextView) info.findViewById(R.id.inf_text)).getText().toString();
        // Only the opening words are compared, so the rest of the long description can change
        // without breaking the check.
        assertTrue(text, text.startsWith(description));
    }

    @Test
    public void showsTheAnimalAndBackOpensTheNextBoard() {
        Animal_Info meerkat = open(0);
        assertShows(meerkat, R.drawable.meerkat, "\n\t\t\tMeerkats");
        assertShows(open(8), R.drawable.walrus, "\n\t\t\tThe scientific name of walrus");

        // Board 0 leads to position 0, and back from position 0 must start board 1, so the two
        // screens step through the boards in turn.
        meerkat.onBackPressed();
        Intent game = shadowOf(meerkat).getNextStartedActivity();
        assertEquals(Mem_Game.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("infopos", -1));
        assertTrue(meerkat.isFinishing());
    }
}
