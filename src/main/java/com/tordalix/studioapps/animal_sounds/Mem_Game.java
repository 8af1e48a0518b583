/*
 * Runs a timed card-matching game on a 20-cell grid of animal pictures. Tapping two face-down
 * cells reveals them, and a pair counts as found when the names at both positions are equal.
 * onCreate picks one of ten image/name set pairs from the "infopos" intent extra, and loadBoard
 * builds a fresh board and selection state. onItemClick collects two flips, then posts a 300 ms
 * pair check through the shared Handler. A 60-second CountDownTimer shows the seconds left;
 * clearing all ten pairs cancels it and opens Animal_Info, while expiry reloads the board. App
 * Indexing view events bracket onStart and onStop.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Registers itself as the grid's click listener; input is locked by detaching that listener while
 * a pair check is pending and reattaching it when the check finishes.
 */
public class Mem_Game extends AppCompatActivity implements AdapterView.OnItemClickListener {
    GridView gridView;
    SlideAdapter imageAdapter;
    TextView levelView, titleView;
    private GoogleApiClient apiClient;
    /**
     * Board in play, taken from imageSets[levelIndex] and nameSets[levelIndex]; index i in both
     * arrays and in the grid refers to the same cell.
     */
    int[] currentImages;
    String[] currentNames;
    CountDownTimer timer;
    /**
     * cellSize is the cell edge handed to SlideAdapter; infoPosition is the set index from the
     * intent, also forwarded to Animal_Info on a win.
     */
    int cellSize, infoPosition;
    /**
     * Grid positions of cells already paired; it grows by two per match, so a size of 20 means all
     * ten pairs are found.
     */
    ArrayList<Integer> matchedPositions;
    /**
     * Flippers and positions turned face up in the current attempt, kept in the same order; the
     * pair check reads the positions and flips these flippers back on a miss.
     */
    ArrayList<ViewFlipper> selectedFlippers;
    ArrayList<Integer> selectedPositions;
    boolean pairMatched;
    /**
     * Cells turned up in the current attempt, 0 to 2; reaching 2 starts the pair check, which sets
     * it back to 0.
     */
    int flippedCount = 0;
    Handler handler;
    /**
     * Last pair check posted on handler, kept so loadBoard and onBackPressed can remove it before
     * it runs.
     */
    Runnable pendingRunnable;
    /**
     * Index of the board in use within imageSets; loadBoard advances it before reading, so it is
     * never read at its initial value.
     */
    int levelIndex = 0;
    /**
     * Each set holds a single board of 20 drawable ids laid out in pairs; imageSets is pointed at
     * the chosen set in onCreate.
     */
    int[][] imageSets, level0Images = {
            {R.drawable.lion, R.drawable.guineapig, R.drawable.cat, R.drawable.lion,
                    R.drawable.rabbit, R.drawable.orca, R.drawable.leopard, R.drawable.penguin, R.drawable.chipmunk, R.drawable.leopard,
                    R.drawable.rattle, R.drawable.baboon, R.drawable.orca, R.drawable.baboon, R.drawable.penguin, R.drawable.rabbit,
                    R.drawable.cat, R.drawable.guineapig, R.drawable.chipmunk, R.drawable.rattle}},
            level1Images = {{R.drawable.lemur, R.drawable.jackal, R.drawable.dragonfly, R.drawable.lemur, R.drawable.bee, R.drawable.mongoose,
                    R.drawable.otter, R.drawable.bumblebee, R.drawable.otter, R.drawable.kangaroo, R.drawable.bumblebee, R.drawable.horse, R.drawable.jackal,
                    R.drawable.bee, R.drawable.dragonfly, R.drawable.mongoose, R.drawable.hedgehog, R.drawable.kangaroo, R.drawable.horse, R.drawable.hedgehog}},
            level2Images = {{R.drawable.macaque, R.drawable.jaguar, R.drawable.cicada, R.drawable.manatee, R.drawable.jaguar, R.drawable.grasshopper,
                    R.drawable.tortoise, R.drawable.meerkat, R.drawable.tortoise, R.drawable.squirrel, R.drawable.manatee, R.drawable.musquito, R.drawable.grasshopper,
                    R.drawable.walrus, R.drawable.meerkat, R.drawable.macaque, R.drawable.cicada, R.drawable.musquito, R.drawable.squirrel, R.drawable.walrus}},
            level3Images = {{R.drawable.puma, R.drawable.orangutan, R.drawable.croc, R.drawable.marmot, R.drawable.frog, R.drawable.giraffe, R.drawable.gecko,
                    R.drawable.giantpanda, R.drawable.orangutan, R.drawable.elephant, R.drawable.puma, R.drawable.fox, R.drawable.marmot, R.drawable.fox,
                    R.drawable.croc, R.drawable.frog, R.drawable.gecko, R.drawable.giantpanda, R.drawable.elephant, R.drawable.giraffe}},
            level4Images = {{R.drawable.camel, R.drawable.chameleon, R.drawable.komodo, R.drawable.koala, R.drawable.komodo, R.drawable.hamster,
                    R.drawable.dog, R.drawable.mouse, R.drawable.chameleon, R.drawable.tiger, R.drawable.camel, R.drawable.gorilla, R.drawable.koala,
                    R.drawable.mouse, R.drawable.gorilla, R.drawable.sealion, R.drawable.sealion, R.drawable.dog, R.drawable.hamster, R.drawable.tiger}},
            level5Images = {{R.drawable.seal, R.drawable.rhino, R.drawable.bear, R.drawable.polarbear, R.drawable.beaver, R.drawable.wilderbeast, R.drawable.wolf,
                    R.drawable.cow, R.drawable.polarbear, R.drawable.bear, R.drawable.seal, R.drawable.beaver, R.drawable.wilderbeast, R.drawable.goat, R.drawable.rhino,
                    R.drawable.armadillo, R.drawable.armadillo, R.drawable.wolf, R.drawable.cow, R.drawable.goat}},
            level6Images = {{R.drawable.chimpanzee, R.drawable.orangutan, R.drawable.bull, R.drawable.anteater, R.drawable.antelope, R.drawable.sheep, R.drawable.zebra, R.drawable.elephant,
                    R.drawable.orangutan, R.drawable.anteater, R.drawable.pig, R.drawable.hyeena, R.drawable.zebra, R.drawable.elephant, R.drawable.chimpanzee, R.drawable.antelope, R.drawable.hyeena,
                    R.drawable.bull, R.drawable.pig, R.drawable.sheep}},
            level7Images = {{R.drawable.hippo, R.drawable.boar, R.drawable.bison, R.drawable.elk, R.drawable.buffalo, R.drawable.dolphin, R.drawable.donkey, R.drawable.bobcat,
                    R.drawable.elk, R.drawable.bison, R.drawable.fallowdeer, R.drawable.baboon, R.drawable.boar, R.drawable.fallowdeer, R.drawable.buffalo, R.drawable.dolphin, R.drawable.baboon,
                    R.drawable.donkey, R.drawable.hippo, R.drawable.bobcat}},
            level8Images = {{R.drawable.ox, R.drawable.lynx, R.drawable.giantpanda, R.drawable.horse, R.drawable.iguana, R.drawable.lama, R.drawable.reindeer, R.drawable.yak, R.drawable.moose,
                    R.drawable.yak, R.drawable.wasp, R.drawable.moose, R.drawable.lynx, R.drawable.ox, R.drawable.horse, R.drawable.iguana, R.drawable.wasp, R.drawable.reindeer, R.drawable.giantpanda,
                    R.drawable.lama}},
            level9Images = {{R.drawable.raccoon, R.drawable.redpanda, R.drawable.roe, R.drawable.sloth, R.drawable.gibbon, R.drawable.grasshopper, R.drawable.croc, R.drawable.lion,
                    R.drawable.roe, R.drawable.giraffe, R.drawable.lemur, R.drawable.redpanda, R.drawable.grasshopper, R.drawable.lion, R.drawable.raccoon, R.drawable.gibbon,
                    R.drawable.giraffe, R.drawable.lemur, R.drawable.sloth, R.drawable.croc}};
    /**
     * Names parallel the image sets index for index, since matching compares names, not drawables;
     * a trailing comma in an initializer adds no element, so each board still has 20 names.
     */
    String[][] nameSets,
            level0Names = {{"lion", "guineapig", "cat", "lion",
                    "rabbit", "orca", "leopard", "penguin", "chipmunk", "leopard",
                    "rattle", "baboon", "orca", "baboon", "penguin",
                    "rabbit", "cat", "guineapig", "chipmunk", "rattle"}},
            level1Names = {{"lemur", "jackal", "dragonfly", "lemur", "bee", "mongoose",
                    "otter", "bumblebee", "otter", "kangaroo", "bumblebee", "horse", "jackal", "bee",
                    "dragonfly", "mongoose", "hedgehog", "kangaroo", "horse", "hedgehog",}},
            level2Names = {{"macaque", "jaguar", "cicada", "manatee", "jaguar", "grasshopper", "tortoise", "meerkat", "tortoise", "squirrel", "manatee",
                    "musquito", "grasshopper", "walrus", "meerkat", "macaque", "cicada", "musquito", "squirrel", "walrus"}},
            level3Names = {{"puma", "orangutan", "croc", "marmot", "frog", "giraffe", "gecko", "giantpanda", "orangutan", "elephant", "puma", "fox", "marmot",
                    "fox", "croc", "frog", "gecko", "giantpanda", "elephant", "giraffe",}},
            level4Names = {{"camel", "chameleon", "komodo", "koala", "komodo", "hamster",
                    "dog", "mouse", "chameleon", "tiger", "camel", "gorilla", "koala",
                    "mouse", "gorilla", "sealion", "sealion", "dog", "hamster", "tiger"}},
            level5Names = {{"seal", "rhino", "bear", "polarbear", "beaver", "wilderbeast", "wolf", "cow", "polarbear", "bear", "seal", "beaver",
                    "wilderbeast", "goat", "rhino", "armadillo", "armadillo", "wolf", "cow", "goat"}},
            level6Names = {{"chimpanzee", "orangutan", "bull", "anteater", "antelope", "sheep", "zebra", "elephant", "orangutan", "anteater", "pig",
                    "hyeena", "zebra", "elephant", "chimpanzee", "antelope", "hyeena", "bull", "pig", "sheep"}},
            level7Names = {{"hippo", "boar", "bison", "elk", "buffalo", "dolphin", "donkey", "bobcat", "elk", "bison", "fallowdeer", "baboon",
                    "boar", "fallowdeer", "buffalo", "dolphin", "baboon", "donkey", "hippo", "bobcat",}},
            level8Names = {{"ox", "lynx", "giantpanda", "horse", "iguana", "lama", "reindeer", "yak", "moose", "yak", "wasp", "moose",
                    "lynx", "ox", "horse", "iguana", "wasp", "reindeer", "giantpanda", "lama"}},
            level9Names = {{"raccoon", "redpanda", "roe", "sloth", "gibbon", "grasshopper", "croc", "lion", "roe", "giraffe", "lemur", "redpanda", "grasshopper",
                    "lion", "raccoon", "gibbon", "giraffe", "lemur", "sloth", "croc",}};

    /**
     * Linear scan over matchedPositions with no early exit; an empty list yields false.
     */
    private boolean isMatched(int value) {
        boolean isMatched = false;
        for (int i = 0; i < matchedPositions.size(); i++) {
            if (value == matchedPositions.get(i)) {
                isMatched = true;
            }
        }
        return isMatched;
    }

    /**
     * Expects at least two positions and compares only the first two by name, so two different
     * drawables sharing a name would still count as a pair. Both outcomes clear the list passed
     * in.
     */
    public boolean checkPair(ArrayList<Integer> currentPickPosition) {
        if (currentNames[currentPickPosition.get(0)].equals(currentNames[currentPickPosition.get(1)])) {
            matchedPositions.add(currentPickPosition.get(0));
            matchedPositions.add(currentPickPosition.get(1));

            Log.e("Contains list size: ", String.valueOf(matchedPositions.size()));
            // 20 is the board size: ten matches of two positions each. Cancelling and nulling the
            // timer also stops the delayed restart posted from onFinish, which checks for null.
            if (matchedPositions.size() == 20) {
                levelView.setText("Excellent!!!!!!");
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                Intent infoIntent = new Intent(this, Animal_Info.class);
                infoIntent.putExtra("position", infoPosition);
                startActivity(infoIntent);
            }

            currentPickPosition.clear();
            return true;
        } else {
            currentPickPosition.clear();
            return false;
        }
    }

    /**
     * Advances levelIndex and rebuilds all per-board state. With one board per set,
     * imageSets.length - 1 is 0, so 0 < 0 fails and levelIndex resets to 0 on every call; with
     * three boards the sequence would be 1, 2, 0, 1.
     */
    public void loadBoard() {

        // Reattached here because a removed or pending pair check may have left the grid without a
        // listener.
        gridView.setOnItemClickListener(this);

        if (levelIndex < imageSets.length - 1) {
            levelIndex++;
        } else {
            levelIndex = 0;
        }

        currentImages = imageSets[levelIndex];
        currentNames = nameSets[levelIndex];
        matchedPositions = new ArrayList<>();
        selectedFlippers = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        // A pair check still pending belongs to the old board.
        handler.removeCallbacks(pendingRunnable);
        flippedCount = 0;
        imageAdapter = new SlideAdapter(this, currentImages, cellSize);
        imageAdapter.notifyDataSetChanged();
        gridView.setAdapter(imageAdapter);
    }

    @Override
    public void onBackPressed() {

        // Removing the pending pair check keeps it from touching the grid after the activity
        // starts closing; the timer is cancelled separately in onDestroy.
        super.onBackPressed();
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem__game);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        levelView = findViewById(R.id.level);

        titleView = findViewById(R.id.TitleText);
        titleView.setText("Memory Game");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Example: a 1920-pixel-high display gives 1920 / 7 = 274 by integer division, plus 5, so
        // cells of 279.
        cellSize = displayMetrics.heightPixels;
        Log.e("screen height", String.valueOf(cellSize));
        cellSize = (cellSize / 7) + 5; //calculate maximum possible box size

        gridView = findViewById(R.id.gridView1);

        // getExtras() is read without a null check, so the starting intent must carry the infopos
        // extra; values of 10 or more fall back to set 0.
        infoPosition = getIntent().getExtras().getInt("infopos");
        Log.e("ipos in mem:", String.valueOf(infoPosition));
        if (infoPosition >= 10) infoPosition = 0;

        // Image and name sets must come from the same level so that positions line up between
        // them.
        if (infoPosition == 0) {
            imageSets = level0Images;
            nameSets = level0Names;
        } else if (infoPosition == 1) {
            imageSets = level1Images;
            nameSets = level1Names;
        } else if (infoPosition == 2) {
            imageSets = level2Images;
            nameSets = level2Names;
        } else if (infoPosition == 3) {
            imageSets = level3Images;
            nameSets = level3Names;
        } else if (infoPosition == 4) {
            imageSets = level4Images;
            nameSets = level4Names;
        } else if (infoPosition == 5) {
            imageSets = level5Images;
            nameSets = level5Names;
        } else if (infoPosition == 6) {
            imageSets = level6Images;
            nameSets = level6Names;
        } else if (infoPosition == 7) {
            imageSets = level7Images;
            nameSets = level7Names;
        } else if (infoPosition == 8) {
            imageSets = level8Images;
            nameSets = level8Names;
        } else if (infoPosition == 9) {
            imageSets = level9Images;
            nameSets = level9Names;
        }

        // The handler must exist before loadBoard, which removes pendingRunnable from it.
        handler = new Handler();
        loadBoard();

        // Client for the App Indexing API
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        // A 60000 ms round with a tick each second.
        timer = new CountDownTimer(60000, 1000/* Tick duration */) {
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as a date just past the epoch and keeps only its
                // seconds field: 45300 ms shows 45, while a full 60000 ms rolls into the minutes
                // field and shows 00.
                levelView.setText("seconds remaining: " + new SimpleDateFormat("ss").format(new Date(millisUntilFinished)));
            }

            public void onFinish() {

                // When the round ends without a full board, the board is reloaded and the
                // countdown restarted after a 6-second pause.
                if (matchedPositions.size() != 20 || levelView.getText().toString().equals("Try Again!!!!")) {
                    levelView.setText("Try Again!!!!");

                    // This local handler is separate from the field, so onBackPressed does not
                    // remove this restart; a board finished in the pause or a destroyed game has
                    // no timer and is not restarted.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        public void run() {
                            // Reload the board and restart the countdown
                            if (timer != null) {
                                loadBoard();
                                timer.start();
                            }
                        }

                    }, 6000); //waits for 6 seconds
                }

            }
        };

        // The first round starts only after the board and the timer both exist, since onFinish
        // reloads through loadBoard.
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Nulling the timer also makes a restart already posted by onFinish skip its reload.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterViewParent, View clickedView, int selectedIndex, long id) {
        // Child 0 of the flipper is the face-down side and child 1 the picture, as the flips below
        // use them.
        ViewFlipper currentFlipper = clickedView.findViewById(R.id.flipper1);

        if (isMatched(selectedIndex)) {
            // Matched cells are made unclickable, using the adapter position as the grid's child
            // index.
            gridView.getChildAt(selectedIndex).setClickable(false);
        } else {
            int currentDisplayedChild = currentFlipper.getDisplayedChild();
            Log.e("Current flipper:", String.valueOf(currentDisplayedChild));

            // Only a face-down cell is taken, so tapping an already revealed cell again cannot
            // fill both slots of the pair.
            if (currentDisplayedChild == 0 && flippedCount < 3) {
                currentFlipper.setDisplayedChild(1);
                selectedFlippers.add(currentFlipper);
                selectedPositions.add(selectedIndex);
                flippedCount++;
                Log.e("i :", String.valueOf(flippedCount));
            }

            if (flippedCount == 2) { // When a pair of selections are made, a Handler stops item clicks from being processed

                gridView.setOnItemClickListener(null);
                // Posted 300 ms later so the second picture is visible before a miss turns both
                // back; the runnable is stored in pendingRunnable so it can be removed.
                handler.postDelayed(pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        gridView.setOnItemClickListener(null);
                        // checkPair clears selectedPositions, but selectedFlippers is still intact
                        // here for the flip-back on a miss.
                        pairMatched = checkPair(selectedPositions);
                        if (!pairMatched) {
                            for (ViewFlipper eachFlipper : selectedFlippers) {
                                eachFlipper.setDisplayedChild(0);
                            }
                        }
                        // Reattaching the listener and then resetting the selection state ends the
                        // lock for the next attempt.
                        gridView.setOnItemClickListener(Mem_Game.this);
                        selectedFlippers = new ArrayList<>();
                        selectedPositions = new ArrayList<>();
                        flippedCount = 0;
                    }
                }, 300);

            }
        }

        // While a pair check is pending the listener stays off.
        if (flippedCount < 2) gridView.setOnItemClickListener(this);
    }

    /**
     * Connects the indexing client before starting the view action that goes through it.
     */
    public void onStart() {
        super.onStart();

        apiClient.connect();

        // Report the page view to the App Indexing API
        Action viewAction = Action.newAction("http://schema.org/ViewAction",
                "MemoryGame Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.animal_sounds/http/host/path"));
        AppIndex.AppIndexApi.start(apiClient, viewAction);
    }

    public void onStop() {
        super.onStop();

        // End the page view reported in onStart
        Action viewAction = Action.newAction("http://schema.org/ViewAction",
                "MemoryGame Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.animal_sounds/http/host/path"));
        // The end event is sent before disconnecting, since it also goes through the client.
        AppIndex.AppIndexApi.end(apiClient, viewAction);
        apiClient.disconnect();
    }

}
