/*
 * Builds the home screen. A staggered grid gets its adapter from the category picture and name
 * resources, and a button starts the memory game on its first board.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Home screen: the animal categories in a staggered grid, and a button that opens the memory game.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // 2 is the column count. VERTICAL makes the grid scroll downward, with cells of uneven
        // height in each column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new AnimalListAdapter(this, getResources().obtainTypedArray(R.array.category_img),
                getResources().getStringArray(R.array.category_names)));

        findViewById(R.id.memory_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Mem_Game.class);
                // 0 selects the first memory board. Animal_Info later restarts the game with the
                // following board number.
                intent.putExtra("infopos", 0);
                startActivity(intent);
            }
        });
    }
}
