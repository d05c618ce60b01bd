/*
 * A NestedScrollView that watches the type list's window position on every scroll and opens the
 * news page when a downward scroll brings that list within 250 pixels of the window top, without a
 * transition animation. The flag field keeps this to one launch per approach. The remaining checks
 * only log upward scrolls, reaching the top and reaching the bottom.
 */
package com.selrelin.weather.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import android.util.Log
import com.selrelin.weather.R
import com.selrelin.weather.ui.activity.NewsInfoActivity

class MyNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        var location = IntArray(2)
        // getLocationInWindow fills location with window coordinates; index 1, the vertical one,
        // is what gets compared with 250.
        findViewById<HorizontalRecyclerView>(R.id.recycler_view_type).getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        // 向下滚动且类型列表接近窗口顶部时打开新闻页
        if (scrollY> oldScrollY &&y<250) {
            // Scrolling on while the list stays above 250 calls this again, so the flag stops a
            // second launch.
            if (!flag) {
                flag = true
                val intent = Intent(context, NewsInfoActivity::class.java)
                (context as Activity).startActivityForResult(intent, 1)
                (context as Activity).overridePendingTransition(0, 0)
            }
        } else if (y >= 250) {
            // The flag is cleared once the list is away from the top again, so one approach opens
            // the news page once.
            flag = false
        }
        // 判断滑倒Y轴坐标是否小于之前的Y坐标
        if (scrollY < oldScrollY) {
            //上滑
            Log.e("=====", "上滑:$scrollY")
        }
        if (scrollY == 0) {
            //滑倒顶部
            Log.e("=====", "滑倒顶部:$scrollY")
        }
        // The bottom is reached when scrollY equals the child's height minus this view's height,
        // e.g. 1800 − 1000 = 800.
        if (scrollY == getChildAt(0).measuredHeight - measuredHeight) {
            //滑倒底部
            Log.e("=====", "滑倒底部:$scrollY")
        }

    }

    /**
     * Starts false, so the first approach to the top opens the page.
     */
    var flag = false
}
