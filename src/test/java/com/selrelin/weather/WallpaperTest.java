/*
 * Robolectric tests for the wallpaper tab: paging its grid, the first cell that opens the system
 * image picker, and the viewer with its download. wallpaperTab sets Shenzhen as the current city,
 * opens MainActivity, switches to the wallpaper tab and waits for 11 grid items, the state both
 * tests start from. Wallpaper ids are read from the BaseQuickAdapter data to show that the next
 * page adds new wallpapers and repeats none of the old ones.
 */
package com.selrelin.weather;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.selrelin.weather.bean.WallpaperListBean;
import com.selrelin.weather.ui.activity.WallpaperImgShowActivity;
import com.selrelin.weather.util.DonwloadSaveImg;
import com.selrelin.weather.util.SpDefine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static com.selrelin.weather.WeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Before
    public void setUp() {
        AppTest.servers();
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    private static MainActivity wallpaperTab() {
        SpDefine.setNowCityNumber(WeatherTest.city("深圳", "101280601"));
        MainActivity main = AppTest.open(MainActivity.class, null);
        AppTest.click(main.findViewById(R.id.rb_wallpaper));
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The 11 items are the first cell, rl_first, plus ten wallpapers, which the viewer later
        // counts as "/10".
        AppTest.await(() -> grid.getAdapter().getItemCount() == 11);
        return main;
    }

    @Test
    public void tabShowsTheFirstPageThenTheNext() {
        MainActivity main = wallpaperTab();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        // With the grid scrolled to its end, a drag on pullToRefresh loads the next page; 15 items
        // means 4 were added.
        AppTest.drag(main.findViewById(R.id.pullToRefresh), 400, 0);
        AppTest.await(() -> grid.getAdapter().getItemCount() > 11);
        assertEquals(15, grid.getAdapter().getItemCount());
        Set<Integer> ids = new HashSet<>();
        // Position 0 holds the picker cell, not a wallpaper, so it is skipped; 14 distinct ids
        // prove that no wallpaper appears twice.
        for (int i = 1; i < 15; i++) {
            ids.add(((WallpaperListBean) ((com.chad.library.adapter.base.BaseQuickAdapter) grid.getAdapter()).getData().get(i)).getId());
        }
        assertEquals(14, ids.size());

        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_first));
        Intent album = shadowOf(main).getNextStartedActivity();
        // The picker is opened with ACTION_OPEN_DOCUMENT for images of any type.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.getAction());
        assertEquals("image/*", album.getType());
    }

    @Test
    public void aTappedWallpaperOpensInTheViewerAndDownloadsUnderItsOwnId() {
        MainActivity main = wallpaperTab();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.click(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_wallpaper));
        Intent intent = shadowOf(main).getNextStartedActivity();
        WallpaperImgShowActivity viewer = AppTest.open(WallpaperImgShowActivity.class, intent);
        // Grid position 3 is the third wallpaper after the picker cell, shown as 3 of 10.
        assertEquals("3/10", text(viewer, R.id.tv_title));

        AppTest.click(viewer.findViewById(R.id.tv_load));
        // The download is saved under the wallpaper's id, 1003, not under its position in the
        // grid.
        AppTest.await(() -> DonwloadSaveImg.getFilesAllName().contains("1003.png"));
    }
}
