/*
 * Checks the home screen in Robolectric. The grid holds eight categories, and cell 5 is Pets;
 * tapping it opens the gallery with imgpos 5. The memory-game button opens Mem_Game with infopos
 * 0.
 */
package com.tordalix.studioapps.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridOpensCategoryGalleryAndButtonOpensMemoryGame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(8, grid.getAdapter().getItemCount());

        grid.scrollToPosition(5);
        // Scrolling only requests a layout. Idling the main looper runs that layout, so the holder
        // for position 5 exists when it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AnimalViewHolder pets = (AnimalViewHolder) grid.findViewHolderForAdapterPosition(5);
        assertEquals("Pets", pets.nameText.getText().toString());
        // The cell's image height only has to fall between 287 and 300 inclusive.
        int height = pets.imageView.getLayoutParams().height;
        assertTrue("row height " + height, height >= 287 && height <= 300);
        pets.itemView.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(5, gallery.getIntExtra("imgpos", -1));

        activity.findViewById(R.id.memory_game).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mem_Game.class.getName(), game.getComponent().getClassName());
        assertEquals(0, game.getIntExtra("infopos", -1));
    }
}
