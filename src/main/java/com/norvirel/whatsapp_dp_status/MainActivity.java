/*
 * Builds the launcher screen: a fixed-size two-column grid backed by a RecyclerViewAdapter created
 * with -1. It also exposes displayAd so other code can ask that adapter to show an ad.
 */
package com.norvirel.whatsapp_dp_status;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Launcher screen: the categories as icons in a two-column grid.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        recyclerViewAdapter = new RecyclerViewAdapter(MainActivity.this, -1);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * Delegates to the adapter, so it only works after onCreate has set recyclerViewAdapter;
     * before that the field is null.
     */
    public void displayAd() {
        recyclerViewAdapter.ShowAd();
    }
}
