/*
 * Shows a swipeable gallery of one animal category, with the animal's name, its sound and a banner
 * ad. onCreate picks three parallel arrays, names, images and soundIds, from the "imgpos" and
 * "viewposition" intent extras, and the ViewPager page index then selects the same entry in all
 * three. A page change replays the matching sound, updates the name and runs a zoom animation,
 * while two buttons set the current image as wallpaper or speak its name. onPause stops playback,
 * and onDestroy releases the player, the speech engine and the ad view.
 */
package com.tordalix.studioapps.animal_sounds;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Locale;

public class Main2Activity extends Activity {

    String[] names; // array of animal names depending on which category of animals the user has selected
    private AdView adView;  // admob banner
    ViewPager pager;  // slide show for the animal images
    ImagePagerAdapter pagerAdapter; // adapter of the view pager
    TypedArray images; // array of animal photos depending on which category of animals the user has selected
    TextView nameText; // to show the animal names
    /**
     * Category selectors read from the intent; a missing extra gives -1, and with no extras at all
     * both keep the field default 0, which selects the farm arrays.
     */
    int imagePosition, viewPosition;
    MediaPlayer mediaPlayer; // play the animal sounds
    TextToSpeech textToSpeech; // read out the animal names
    int languageStatus;
    /**
     * Entry i is played for page i, so each sound array must follow the order of its category's
     * names and images arrays and be at least as long.
     */
    int[] farmSounds = {
            R.raw.reindeer, R.raw.ox, R.raw.zebra, R.raw.yak, R.raw.squirrel, R.raw.rhinos,
            R.raw.koala, R.raw.kangaroo, R.raw.horse, R.raw.guineapig, R.raw.giraffe, R.raw.elephant,
            R.raw.elk, R.raw.donkey, R.raw.buffalo, R.raw.antelope, R.raw.bision, R.raw.hippo,
            R.raw.lama, R.raw.moose, R.raw.goat, R.raw.roe, R.raw.bull, R.raw.cow, R.raw.fallowdeer,
            R.raw.sheep
    };
    int[] carnivoreSounds = {
            R.raw.cheetah, R.raw.fox, R.raw.hyena, R.raw.tiger, R.raw.lemur, R.raw.lion,
            R.raw.polarbear, R.raw.puma, R.raw.lynx, R.raw.jackal, R.raw.bobcat, R.raw.wolf,
            R.raw.leopard, R.raw.cat, R.raw.mongoose, R.raw.bear, R.raw.raccoon
    };
    int[] primateSounds = {
            R.raw.macaque, R.raw.rhinos,
            R.raw.hedgehog, R.raw.gorilla, R.raw.chimpanzee, R.raw.meerkat, R.raw.gibbon, R.raw.otter,
            R.raw.mongoose, R.raw.panda, R.raw.sloth, R.raw.armadillo, R.raw.raccoon, R.raw.anteater,
            R.raw.orangutan, R.raw.marmot, R.raw.baboon, R.raw.bear, R.raw.chipmunk, R.raw.boar
    };
    int[] zooSounds = {
            R.raw.lion, R.raw.giraffe, R.raw.cat, R.raw.pig, R.raw.fox, R.raw.elephant,
            R.raw.tiger, R.raw.horse, R.raw.sheep, R.raw.zebra, R.raw.sealions, R.raw.gorilla,
            R.raw.cheetah, R.raw.kangaroo, R.raw.rhinos, R.raw.bear, R.raw.wolf, R.raw.cow,
            R.raw.dog, R.raw.goat, R.raw.armadillo, R.raw.orangutan, R.raw.anteater,
            R.raw.lemur, R.raw.otter
    };
    int[] aquaticSounds = {
            R.raw.sealions, R.raw.croc, R.raw.walrus, R.raw.seal, R.raw.orca, R.raw.dolphin,
            R.raw.penguin,R.raw.otter
    };
    int[] petSounds = {
            R.raw.cat, R.raw.guineapig, R.raw.hamster, R.raw.hedgehog, R.raw.horse, R.raw.squirrel,
            R.raw.dog, R.raw.mouse, R.raw.chipmunk, R.raw.rabbit
    };
    int[] reptileSounds = {
            R.raw.snake, R.raw.frogs, R.raw.croc, R.raw.gecko, R.raw.chamelon, R.raw.tortoise, R.raw.komodo
    };
    int[] insectSounds = {
            R.raw.grasshopper, R.raw.bees, R.raw.drogonfly, R.raw.wasp, R.raw.mosquito,
            R.raw.bumblebee, R.raw.cicadas
    };
    /**
     * Points at one of the sound arrays above rather than a copy; it is chosen together with names
     * and images in onCreate.
     */
    int[] soundIds; // sound ids of the animal sounds depending on the category of animals selected

    public void animatePager() {
        // Reloads the zoom animation from resources on each call and plays it on the whole pager.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom);
        pager.startAnimation(anim);
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this activity; the player and the speech engine are released later,
        // in onDestroy.
        super.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        adView = findViewById(R.id.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The engine starts asynchronously: onInit runs later and sets UK English only if start-up
        // succeeded; otherwise it shows a toast.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    languageStatus = textToSpeech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(Main2Activity.this, "language not supported", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // getting the selected category from the intent
        if (getIntent().getExtras() != null) {
            imagePosition = getIntent().getIntExtra("imgpos", -1);
            viewPosition = getIntent().getIntExtra("viewposition", -1);
        }

        // setting the array of animal names and animal images and animal sounds based on the category the user selects
        if (imagePosition == 0 || viewPosition == 0) {
            names = getResources().getStringArray(R.array.name1);
            images = getResources().obtainTypedArray(R.array.img1);
            soundIds = farmSounds;
        } else if (imagePosition == 1) {
            names = getResources().getStringArray(R.array.name2);
            images = getResources().obtainTypedArray(R.array.img2);
            soundIds = carnivoreSounds;
        } else if (imagePosition == 2) {
            names = getResources().getStringArray(R.array.name3);
            images = getResources().obtainTypedArray(R.array.img3);
            soundIds = primateSounds;
        } else if (imagePosition == 3) {
            names = getResources().getStringArray(R.array.name4);
            images = getResources().obtainTypedArray(R.array.img4);
            soundIds = zooSounds;
        } else if (imagePosition == 4) {
            names = getResources().getStringArray(R.array.name5);
            images = getResources().obtainTypedArray(R.array.img5);
            soundIds = aquaticSounds;
        } else if (imagePosition == 5 || viewPosition == 5) {
            names = getResources().getStringArray(R.array.name6);
            images = getResources().obtainTypedArray(R.array.img6);
            soundIds = petSounds;
        } else if (imagePosition == 6) {
            names = getResources().getStringArray(R.array.name7);
            images = getResources().obtainTypedArray(R.array.img7);
            soundIds = reptileSounds;
        } else if (imagePosition == 7) {
            names = getResources().getStringArray(R.array.name8);
            images = getResources().obtainTypedArray(R.array.img8);
            soundIds = insectSounds;
        }

        // view pager
        pager = findViewById(R.id.pager);
        // The pager shows one page per entry of images, so names and soundIds must cover every
        // page index.
        pagerAdapter = new ImagePagerAdapter(this, images);
        pager.setAdapter(pagerAdapter);
        nameText = findViewById(R.id.txtname);
        // A newly attached pager starts at item 0, so this shows the first name, matching the
        // first sound started below.
        nameText.setText(names[pager.getCurrentItem()].toUpperCase());

        //mediaPlayer
        mediaPlayer =  MediaPlayer.create(this, soundIds[0]);
        mediaPlayer.start();
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                animatePager();
                if (mediaPlayer != null) {
                    // The old player is reset and released before a new one is created for the
                    // selected page, so at most one player is held; selecting page 4 plays
                    // soundIds[4].
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(Main2Activity.this, soundIds[position]);
                    mediaPlayer.start();
                }
                nameText.setText(names[position].toUpperCase());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        FloatingActionButton setImage = findViewById(R.id.save); // set image as wallpaper
        FloatingActionButton readName = findViewById(R.id.info); // read animal name

             setImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // Sets the drawable of the page currently on screen as wallpaper; an
                    // IOException is only printed, and the success toast is skipped.
                    wallpaperManager.setResource(images.getResourceId(pager.getCurrentItem(), 0));
                    Toast.makeText(Main2Activity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        readName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops anything still being spoken, so only the current page's name
                // is heard.
                textToSpeech.speak(names[pager.getCurrentItem()], TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the player, the speech engine and the ad view before super.onDestroy, each
        // guarded against null.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if(adView  != null)
            adView.destroy();
        super.onDestroy();
    }
    @Override
    protected void onPause()
    {
        // Playback stops when the activity leaves the foreground; the player is kept, so onDestroy
        // can still release it and a later page change replaces it.
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        super.onPause();
    }
}
