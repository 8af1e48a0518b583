/*
 * Shows one animal's description text and picture, chosen by the integer "position" extra of the
 * starting intent. onCreate maps that index to one of ten fixed text fields and uses the same
 * index into the info_img resource array, so both must list the animals in the same order.
 * Pressing back launches Mem_Game with the next index before closing this screen.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

public class Animal_Info extends AppCompatActivity {

    /**
     * Index read from the intent in onCreate; 0 to 9 selects a description, and onBackPressed
     * passes position + 1 on.
     */
    int position;
    TextView infoText;
    /**
     * Loaded from R.array.info_img in onCreate and indexed by position to pick the picture.
     */
    TypedArray imageArray;
    ImageView infoImage;
    /**
     * Set by the if chain in onCreate; it stays null when position falls outside 0 to 9.
     */
    String description;
    /**
     * Each description starts with a newline and three tabs, so every paragraph in infoText begins
     * on its own line with an indent; the second paragraph uses the same prefix mid-string.
     */
    String meerkatInfo = "\n\t\t\tMeerkats are also known as suricats, they depend on group cooperation to survive in the Kalahari Desert. Their height is about 30 cm (12 in.).Meerkats live in groups" +
            "of 20-50 extended family members in large underground tunnels.\n\t\t\tThese family groups are called gangs or mobs which are led by an alpha pair, with the female being the most dominant. Most of the group members are either children or siblings of the alpha pair. Meerkats have been known to risk their lives trying to protect the young from all the dangers.";

    String manateeInfo = "\n\t\t\tManatees belong to the family Trichechidae. Manatees are large, fully aquatic, mostly herbivorous marine mammals sometimes known as sea cows.The diet of manatees mostly consist of sea grasses and freshwater vegetation.\n\t\t\tManatees can be found in the warm waters of shallow rivers, bays, and coastal waters.They also have good long-term memory. They measure up to 4.0 metres long and  weigh" +
            "as much as 590 kilograms and have paddle-like flippers.";

    String cicadaInfo = "\n\t\t\tThe scientific name of cicadas is Cicadoidea. They are of type Invertebrates and are herbivores. Their life span is about 17 years in the wild.\n\t\t\tCicadas are among the loudest insects, and a swarm of them can produce sounds" +
            "up to 120 decibels. Cicadas are insects, best known for the songs sung. The size of" +
            "a cicada ranges from 0.75 to 2.25 in.";
                    String jaguarInfo = "\n\t\t\tJaguar is the third-largest in the world (after the lion and tiger). Its head-body length can reach around 240cm, and its shoulder height up to 75cm.\n\t\t\tJaguars can be distinguished from other big cats by the shape of their spots. The spots resemble roses, and as such are known as rosettes. Jaguars have incredibly powerful jaws, strong enough to pierce a skull and crack a sea turtle\u2019s shell. They are fearsome predators and will hunt anything from frogs, fish, reptiles, cows and deer.";
    String chipmunkInfo = "\n\t\t\tChipmunks are part of the squirrel family but chipmunks are actually smaller, with alternating light and dark stripes along their cheeks and backs. There are 25 species of chipmunk.\n\t\t\tChipmunks are excellent tree climbers and swimmers who live in a variety of habitats, including plains, mountains, forests, and deserts.Chipmunks like to live alone in holes or burrows called dens. Chipmunks are 7.2 to 8.5 inches long including their tails, which can account for nearly half of their length.";
    String llamaInfo = "\n\t\t\tLlamas belong to the camelid family. Llamas can grow as much as 6 feet tall. Llamas weigh 280 to 450 pounds and can carry about a quarter of their body weight.\n\t\t\tLlamas know their own limits. If you try to overload a llama with too much weight, the llama is likely to lie down or simply refuse to move. Llamas are smart and easy to train. They are vegetarians and have efficient digestive systems. Llamas live to be about 20 years old.";
    String orcaInfo = "\n\t\t\tOrcas are also called killer whales. Orcas are known for their long dorsal fin and black-and-white coloring. They weigh up to 6 tons and grow to 23 to 32 feet" +
            " .\n\t\t\tThey mostly don't attack humans, but the name killer whale is due to the animal's ability to take down large marine animals, such as sea lions and whales. In fact, orcas will prey on almost any animal they find in the sea, in the air over the water or along the coastline. To hunt, killer whales use their massive teeth, which can grow up to 4 inches long.";
    String kangarooInfo = "\n\t\t\tKangaroos are large marsupials that are found only in Australia. Kangaroos are herbivores. They are identified by their muscular tails, strong back legs, large feet," +
            "short fur and long, pointed ears.The length from the red kangaroo's head to its rump is 3.25 to 5.25 feet. And it weighs around 200 lbs.\n\t\t\tA female kangaroo has pouch that contain mammary glands, where their young live until they are old enough to emerge. Kangaroos are social and live in groups called a mob, a herd or a troop. They eat grasses, flowers, leaves, ferns and moss. Like cows, kangaroos regurgitate their food and re-chew it before it is ready to be totally digested.";

    String walrusInfo = "\n\t\t\tThe scientific name of walrus is Odobenus Rosmarus. Walrus is a marine mammal. There are two sub species of walruses. The Atlantic Walrus and the Pacific Walrus. Walruses live in the Northern Hemisphere in the Arctic.\n\t\t\tWalruses have 4 flippers 2 front flippers and two back flippers. Walruses are grey or brown but turn a pinkish color as they age. Walruses grow to be 7.5 pounds to 11.5ft. They can weigh up to 4,000 pounds. Walruses can hold thier breath under water for up to 30 minutes. Walruses live between 30-40 years in the wild.";
    String iguanaInfo = "\n\t\t\tIguanas are lizards identified by their stocky stature, the saggy skin on their throats and the spines on their heads, necks, backs and tails. Iguanas can live 15 to 20 years. The longest of the iguanas is the green iguana. It grows to between 5 and 7 feet long from nose to tail.\n\t\t\tIguanas like warm temperatures because they are cold blooded. Most iguanas are herbivores and only eat vegetation such as flower buds, fruits and young leaves. Iguanas are social creatures that eat and live together.";

    /**
     * Back starts Mem_Game before the default back handling closes this activity, so a Mem_Game
     * screen opens instead of only returning to the previous one.
     */
    @Override
    public void onBackPressed() {
        // The explicit intent targets Mem_Game directly, so this screen's back button always leads
        // there, whichever activity started it.
        Intent intent = new Intent(Animal_Info.this, Mem_Game.class);
        // Passes the following index under "infopos": viewing position 3 sends 4.
        intent.putExtra("infopos", position + 1);
        startActivity(intent);
        // Called after startActivity, so this activity finishes once the new one has been
        // launched.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal__info);
        // Requires the starting intent to carry extras; if the "position" key is absent,
        // Bundle.getInt returns 0 and the meerkat text is shown.
        position = getIntent().getExtras().getInt("position");
        // The index order here, 0 meerkat through 9 iguana, fixes the order the info_img array
        // must follow for the image to match the text.
        if (position == 0)
            description = meerkatInfo;
        else if (position == 1)
            description = manateeInfo;
        else if (position == 2)
            description = cicadaInfo;
        else if (position == 3)
            description = jaguarInfo;
        else if (position == 4)
            description = chipmunkInfo;
        else if (position == 5)
            description = llamaInfo;
        else if (position == 6)
            description = orcaInfo;
        else if (position == 7)
            description = kangarooInfo;
        else if (position == 8)
            description = walrusInfo;
        else if (position == 9)
            description = iguanaInfo;
        // Logs the chosen index at error level under the tag "pos in info:".
        Log.e("pos in info:",String.valueOf(position));
        // These lookups need the layout inflated by setContentView above; done earlier, they would
        // find nothing.
        infoImage = findViewById(R.id.inf_image);
        infoText = findViewById(R.id.inf_text);
        imageArray = getResources().obtainTypedArray(R.array.info_img);
        // The image comes from the same index as the text: with position 2, the cicada text sits
        // beside entry 2 of info_img.
        infoImage.setImageDrawable(imageArray.getDrawable(position));
        infoText.setText(description);
    }
}
