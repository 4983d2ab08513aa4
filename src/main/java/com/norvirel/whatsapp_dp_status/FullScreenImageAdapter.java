/*
 * Lists one asset folder once, at construction, and serves one full-screen ImageView per listed
 * file. Each time the pager instantiates a page, that file's bitmap is decoded again. The
 * ImageView is both the page object and the view, so isViewFromObject compares them by identity
 * and destroyItem removes it directly.
 */
package com.norvirel.whatsapp_dp_status;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One full-screen page for each image in an asset folder, listed in the same order as
 * RecyclerViewAdapter lists it, so a grid position is a page index.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private Activity mActivity;
    private String folderName;
    /**
     * Starts empty so getCount returns zero instead of failing when listing the folder throws.
     */
    private String[] files = new String[0];

    public FullScreenImageAdapter(Activity activity, String folderName) {
        this.mActivity = activity;
        this.folderName = folderName;
        try {
            files = activity.getAssets().list(folderName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Builds the path from the folder name and the listed file name, and try-with-resources
        // closes the stream even if decoding fails; on IOException the page stays an empty
        // ImageView.
        try (InputStream istr = mActivity.getAssets().open(folderName + "/" + files[position])) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(istr));
        } catch (IOException e) {
            e.printStackTrace();
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
