/*
 * Shows the images of one category in a two-column grid. The category index arrives as the
 * "position" intent extra and picks the toolbar title from catList. The same index is passed to
 * RecyclerViewAdapter, which lists and loads that category's asset folder.
 */
package com.norvirel.whatsapp_dp_status;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DpGridActivity extends AppCompatActivity{

    Toolbar toolbar;
    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    private GridLayoutManager layoutManager;
    int position;
    List<String> catList = new ArrayList<>(Arrays.asList("Attitude","Breakup","Friendship","Love","Funny", "He bagh Bhau"));
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dp_grid);

        // With no extra the first category is used. Any index must fall within catList's six
        // entries, or catList.get throws.
        position = getIntent().getIntExtra("position",0);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar_title.setText(catList.get(position));
            // The default action bar title is hidden so only toolbar_title shows the category
            // name.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A non-negative position puts the adapter in image mode; -1 is reserved for its
        // category-list mode.
        recyclerViewAdapter = new RecyclerViewAdapter(DpGridActivity.this,position);
        recyclerView.setAdapter(recyclerViewAdapter);
    }
}
