/*
 * Binds grid cells in one of two modes chosen by categoryPosition. With -1 it shows one cell per
 * catList entry, using each category's icon from the assets "category" folder, and a tap opens
 * DpGridActivity. Otherwise it shows the files in the asset folder named by the lowercased
 * category, and a tap opens MapsSingleActivity at that image. Both modes decode each bitmap
 * synchronously on every bind through getBitmapFromAssets.
 */
package com.norvirel.whatsapp_dp_status;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * Index order must match DpGridActivity's list, since both resolve the same position. Names
     * are lowercased before use as folder or file names, so the case differences between the two
     * lists don't change the paths.
     */
    List<String> catList = new ArrayList<>(Arrays.asList("Attitude","Breakup","Friendship","love","Funny", "he bagh Bhau"));
    /**
     * Asset file names of the chosen category, filled only in image mode. Their array order sets
     * each cell's position and the pager index passed on.
     */
    String[] files;
    String folderName="";
    int categoryPosition = 0;
    private InterstitialAd interstitial;

    public RecyclerViewAdapter(Activity context, int position) {
        this.mActivity = context;
        this.categoryPosition = position;

        // In category mode no folder is listed, so files stays null and getItemCount counts
        // catList instead.
        if(this.categoryPosition != -1){
            AssetManager assetManager = mActivity.getApplicationContext().getAssets();

            try {
                System.out.println("folder name : " + catList.get(position).toLowerCase());
                // For example, position 1 lists the asset folder "breakup".
                files = assetManager.list(catList.get(position).toLowerCase());

                for(int j=0;j<files.length;j++){
                    System.out.println("file name : " + files[j]);
                }

            } catch (IOException e) {
                System.out.println("catch..");
            }
        }
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new View
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item1,parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {
        if(categoryPosition == -1){
            holder.mTextViewCatNames.setText(catList.get(position));
            holder.mTextViewCatNames.setVisibility(View.GONE);
            // Icons are looked up as the lowercased name plus .png, for example "attitude.png" in
            // the "category" folder.
            Bitmap bitmap = getBitmapFromAssets(mActivity, catList.get(position).toLowerCase()+".png", "category");
            holder.mImageViewIcons.setImageBitmap(bitmap);
        }
        else{
            holder.mTextViewCatNames.setVisibility(View.GONE);
            // The adapter position indexes files directly, which matches the count getItemCount
            // reports in this mode.
            Bitmap bitmap = getBitmapFromAssets(mActivity, files[position], catList.get(categoryPosition).toLowerCase());
            holder.mImageViewIcons.setImageBitmap(bitmap);
        }
        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(categoryPosition == -1) {
                    Intent intent = new Intent(mActivity, DpGridActivity.class);
                    // The category index is passed on, and DpGridActivity reads it back into its
                    // own position.
                    intent.putExtra("position", position);
                    mActivity.startActivity(intent);

                    // The cast succeeds only when category mode was created from a MainActivity.
                    // The ad is requested after the new screen has been started.
                    MainActivity activity = (MainActivity) mActivity;
                    activity.displayAd();
                }
                else { //open image full screen
                    Intent intent = new Intent(mActivity, MapsSingleActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("folder",catList.get(categoryPosition).toLowerCase());
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Each call replaces interstitial with a new instance and starts an asynchronous load using
     * the ad unit id from string resources.
     */
    public void ShowAd() {
        interstitial = new InterstitialAd(mActivity);
        interstitial.setAdUnitId(mActivity.getString(R.string.ad_unit_id));
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInter);
    }

    @Override
    public int getItemCount() {
        System.out.println("count : 6");
        // Category mode always has six cells; image mode has one cell per listed asset file.
        if(categoryPosition == -1)
            return catList.size();
        else
            return files.length;
    }

    /**
     * If open fails, istr stays null and is still decoded, so the returned bitmap may be null and
     * the ImageView is left empty.
     */
    public Bitmap getBitmapFromAssets(Activity context,String fileName,String folderName){
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            // The path is relative to the assets root, for example "category/funny.png".
            istr = assetManager.open(folderName + "/"+fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            // Closing after decoding releases the asset stream. A failed close is only logged, and
            // the decoded bitmap is still returned.
            if (istr != null)
                istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Holds the three views of recycler_view_item1 so each bind avoids repeated lookups.
     * mRelativeLayout is the click target for the whole cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewCatNames;
        ImageView mImageViewIcons;
        RelativeLayout mRelativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewCatNames=(TextView)itemView.findViewById(R.id.catText);
            mImageViewIcons=(ImageView)itemView.findViewById(R.id.catImg);
            mRelativeLayout=(RelativeLayout)itemView.findViewById(R.id.relativeLayout);
        }
    }
}
