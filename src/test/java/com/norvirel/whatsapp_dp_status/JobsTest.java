/*
 * Drives the real activities under Robolectric along the chain MainActivity, then DpGridActivity
 * with a position extra, then MapsSingleActivity with position and folder extras. Each tap records
 * the started Intent instead of following it, and the test builds the next activity from that
 * Intent itself. Helpers check that every grid cell holds a decoded bitmap and that the page
 * scrolled into view shows the expected asset.
 */
package com.norvirel.whatsapp_dp_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Clicks the relativeLayout inside the index-th attached child, so the grid must already be
     * laid out; returns the Intent Robolectric recorded, or null when nothing started.
     */
    private static Intent tap(Activity activity, int index) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerView);
        grid.getChildAt(index).findViewById(R.id.relativeLayout).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertIconsShown(RecyclerView grid, int count) {
        assertEquals(count, grid.getAdapter().getItemCount());
        // Requires that every item is attached as a child, not just counted by the adapter.
        assertEquals(count, grid.getChildCount());
        for (int i = 0; i < count; i++) {
            ImageView icon = (ImageView) grid.getChildAt(i).findViewById(R.id.catImg);
            assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        }
    }

    @Test
    public void launcherShowsSixCategoriesAndOpensTheTappedOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertIconsShown((RecyclerView) main.findViewById(R.id.recyclerView), 6);

        Intent opened = tap(main, 3);
        assertEquals(DpGridActivity.class.getName(), opened.getComponent().getClassName());
        // Category index 3 must arrive as the position extra; -1 only marks a missing extra.
        assertEquals(3, opened.getIntExtra("position", -1));
    }

    @Test
    public void categoryGridShowsItsFolderAndOpensATappedPicture() throws Exception {
        Intent love = tap(Robolectric.setupActivity(MainActivity.class), 3);
        DpGridActivity grid = Robolectric.buildActivity(DpGridActivity.class, love).setup().get();
        // Index 3 is the category titled Love, whose pictures come from the love folder.
        assertEquals("Love", ((TextView) grid.findViewById(R.id.toolbar_title)).getText().toString());
        assertIconsShown((RecyclerView) grid.findViewById(R.id.recyclerView),
                grid.getAssets().list("love").length);

        Intent picture = tap(grid, 1);
        assertEquals(MapsSingleActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(1, picture.getIntExtra("position", -1));
        assertEquals("love", picture.getStringExtra("folder"));
    }

    @Test
    public void categoryGridWithoutPositionShowsTheFirstCategory() {
        // Started with no position extra, so the screen must fall back to the first category.
        DpGridActivity grid = Robolectric.setupActivity(DpGridActivity.class);
        assertEquals("Attitude", ((TextView) grid.findViewById(R.id.toolbar_title)).getText().toString());
    }

    private static void assertShows(ExtendedViewPager pager, String[] files, int page) throws Exception {
        assertEquals(page, pager.getCurrentItem());
        Bitmap expected = BitmapFactory.decodeStream(pager.getContext().getAssets().open("love/" + files[page]));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View shown = pager.getChildAt(i);
            // The visible page is the child whose left edge equals the pager's scroll offset: with
            // no page margin and width w, page 2 sits at 2w when scrollX is 2w.
            if (shown.getLeft() == pager.getScrollX()) {
                assertTrue(expected.sameAs(((BitmapDrawable) ((ImageView) shown).getDrawable()).getBitmap()));
                return;
            }
        }
        throw new AssertionError("no page is shown");
    }

    @Test
    public void pagerOpensAtTheTappedPictureAndSwipesToTheNext() throws Exception {
        // Opens the love category directly with position 3 instead of tapping through the
        // launcher.
        Intent love = new Intent(RuntimeEnvironment.getApplication(), DpGridActivity.class).putExtra("position", 3);
        Intent picture = tap(Robolectric.buildActivity(DpGridActivity.class, love).setup().get(), 1);
        MapsSingleActivity single = Robolectric.buildActivity(MapsSingleActivity.class, picture).setup().get();
        ExtendedViewPager pager = (ExtendedViewPager) single.findViewById(R.id.pager);
        String[] files = single.getAssets().list("love");
        assertEquals(files.length, pager.getAdapter().getCount());
        assertShows(pager, files, 1);

        // Passing false jumps without animation, so scrollX already matches page 2 when
        // assertShows runs.
        pager.setCurrentItem(2, false);
        assertShows(pager, files, 2);
    }

    @Test
    public void openingACategoryRequestsAnInterstitialForTheAdUnit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Drops the logs from setup so only requests made by the tap are counted.
        ShadowLog.clear();
        tap(main, 0);
        String unit = main.getString(R.string.ad_unit_id);
        // InterstitialAd.loadAd logs under this tag with the ad unit id in the message.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(l -> l.msg.contains(unit)));
    }
}
