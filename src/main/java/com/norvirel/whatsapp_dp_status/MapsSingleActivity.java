/*
 * Shows one category's images full screen in a swipeable pager, opening at the image that was
 * tapped in the grid.
 */
package com.norvirel.whatsapp_dp_status;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MapsSingleActivity extends AppCompatActivity {
    private ExtendedViewPager viewPager;
    FullScreenImageAdapter adapter;
    int position = 0;
    String folderName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_single);

        position = getIntent().getIntExtra("position",0);
        // Both extras come from RecyclerViewAdapter's image mode: the tapped grid index, and the
        // lowercased category folder that FullScreenImageAdapter reads.
        folderName = getIntent().getStringExtra("folder");

        viewPager = (ExtendedViewPager) findViewById(R.id.pager);

        adapter = new FullScreenImageAdapter(MapsSingleActivity.this,folderName);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

}
