/*
 * Renders month-grid cells for the calendar library. A selected day gets a filled rounded
 * rectangle. A day's scheme string carries weather data that is drawn as two temperatures, with a
 * weather icon unless the day is marked as past or observed. Day labels are raised toward the top
 * of the cell, and today is labelled "今天". All positions come from the cell size and paints
 * inherited from MonthView.
 */
package com.selrelin.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

public class TQMonthView extends MonthView {
    private Paint mSchemeBasicPaint = new Paint();
    private Context mContext;
    public TQMonthView(Context context) {
        super(context);
        mContext=context;
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Fills the whole cell, with 10 px corner radii, using the inherited selection paint.
        RectF mRectf=new RectF(x, y, x + mItemWidth, y + mItemHeight);
        canvas.drawRoundRect(mRectf, 10, 10, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int paddingSpace=2;
        int iconLeft = x +mItemWidth/3-dipToPx(mContext,paddingSpace);   //天气图标左边位置
        int iconTop = y +mItemHeight/3+dipToPx(mContext,1);   //天气图标顶部位置
        int px = x + mItemWidth / 3;  //温度文字横坐标
        int py = iconTop+ mItemHeight / 3+dipToPx(mContext,7);  //最高温文字纵坐标
        int pyT=py+dipToPx(mContext,10);  //最低温文字纵坐标
        // The scheme is read as slash-separated fields: max temperature, min temperature, status,
        // and an integer weather code. For example, "30/20/forecast/7" gives "30°", "20°" and the
        // icon returned by WeatherDefine.getWeatherIco(7).
        if(Utils.isNotEmpty(calendar.getScheme())){
            try {
                String scheme=calendar.getScheme();
                String[] outerList=scheme.split("/");
                Paint textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                textPaint.setTextSize(dipToPx(getContext(),10));
                //画文字 outerList[0] 最高温
                if (outerList.length>0){
                    String maxTemp=outerList[0];
                    // Reading fields 1 and 2, or parsing field 3, throws for a short or malformed
                    // scheme; the catch below logs the error and nothing of the scheme is drawn
                    // for that cell.
                    String minTemp=outerList[1];
                    String stuts=outerList[2];
                        maxTemp+="\u00B0";
                        // A one-character value such as "5" becomes "5°", length 2, and gets a
                        // leading space so it lines up with two-digit values; "-5°" is left as it
                        // is.
                        if (maxTemp.length()==2){
                            maxTemp=" "+maxTemp;
                        }
                        minTemp+="\u00B0";
                        if (minTemp.length()==2){
                            minTemp=" "+minTemp;
                        }
                    // "history" and "obs" days get light grey text placed inside the icon area and
                    // no icon; any other status draws the icon with black text below it.
                    if (stuts.equals("history")||stuts.equals("obs")){
                        textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_e1e1e1));
                        canvas.drawText(maxTemp,px,iconTop+dipToPx(mContext,18), textPaint);
                        canvas.drawText(minTemp,px,iconTop+dipToPx(mContext,28), textPaint);
                    }else {
                        textPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                        int ico=WeatherDefine.getWeatherIco(Integer.parseInt(outerList[3]));
                        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), ico);
                        int wmax= dipToPx(mContext,20);
                        int hmax= dipToPx(mContext,20);
                        // The icon is scaled to a 20dp square and drawn at iconLeft, iconTop.
                        canvas.drawBitmap(imageScale(bitmap,wmax,hmax),iconLeft, iconTop, new Paint(Paint.ANTI_ALIAS_FLAG));
                        canvas.drawText(maxTemp,px,py, textPaint);
                        canvas.drawText(minTemp,px,pyT, textPaint);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // Raises the baseline by a quarter of the cell height plus 4dp, leaving room for the
        // weather text below it.
        final int top = y - mItemHeight / 4 - dipToPx(mContext,4); //日期文字上移
        final boolean isInRange = isInRange(calendar);
        String str=String.valueOf(calendar.getDay());
        if (calendar.isCurrentDay()){
            str="今天";
        }

        // Paint precedence is selected first, then today, then in-range days of the shown month,
        // then everything else.
        if (isSelected) {
            canvas.drawText(str, cx, mTextBaseLine + top,
                    mSelectTextPaint);

        } else if (calendar.isCurrentDay()) {

            canvas.drawText(str, cx, mTextBaseLine + top,
                    mCurDayTextPaint);
        } else if (calendar.isCurrentMonth() && isInRange) {
            canvas.drawText(str, cx, mTextBaseLine + top,
                    mCurMonthTextPaint);
        } else {
            canvas.drawText(str, cx, mTextBaseLine + top,
                    mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
    private static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        //缩放比例
        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        // The last argument turns on filtering while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
    }
}
