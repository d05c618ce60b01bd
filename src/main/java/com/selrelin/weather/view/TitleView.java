/*
 * A header bar that inflates title_view into itself and offers setters for the title, a left back
 * control and a right text or image control. Taps on the left container ll_back and the right
 * container rl both go to onClick, which forwards them to whichever listener is registered. The
 * set methods store a listener, the remove methods clear it, and the hidden and show methods only
 * toggle visibility. Background setters are redirected to the inner rl_title.
 */
package com.selrelin.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrelin.weather.R;

/**
 * 标题栏
 */

public class TitleView extends FrameLayout implements View.OnClickListener {
    private TextView mTitle;
    private TextView tvRightText;
    private RelativeLayout rl_title;
    private RelativeLayout rl;
    private LinearLayout ll_back;
    private ImageView iv_back,iv_right;
    /**
     * Null until a setter registers one; onClick skips null listeners, so a visible button with no
     * listener does nothing when tapped.
     */
    private OnLeftButtonClickListener mOnLeftButtonClickListener;
    private OnRightButtonClickListener mOnRightButtonClickListener;
    private Context context;

    // Easy to initialize header bar
    public void setLeftButton(OnLeftButtonClickListener l){
        // Only the container is made visible; its click wiring is done in the constructor.
        ll_back.setVisibility(VISIBLE);
        mOnLeftButtonClickListener = l;
    }

    /**
     * Also replaces the text of tv_back, which is looked up on each call.
     */
    public void setLeftButton(String text, OnLeftButtonClickListener l){
        ((TextView) findViewById(R.id.tv_back)).setText(text);
        ll_back.setVisibility(VISIBLE);
        mOnLeftButtonClickListener = l;
    }

    public void setLeftButton(int resid,OnLeftButtonClickListener l){
        iv_back.setImageResource(resid);
        ll_back.setVisibility(VISIBLE);
        mOnLeftButtonClickListener = l;
    }

    public void setRightButton(int resid,OnRightButtonClickListener l){
        rl.setVisibility(VISIBLE);
        // Sets iv_right's background rather than its image source, unlike setRightImage, and
        // leaves the right text as it is.
        iv_right.setBackgroundResource(resid);
        mOnRightButtonClickListener = l;
    }

    public void removeLeftButton(){
        // INVISIBLE keeps the space in the layout, and clearing the listener makes taps do
        // nothing.
        ll_back.setVisibility(INVISIBLE);
        mOnLeftButtonClickListener = null;
    }
    public void hiddenLeftButton(){
        // The listener is kept, so showLeftButton restores both the view and the tap action.
        ll_back.setVisibility(INVISIBLE);
    }
    public void showLeftButton(){
        ll_back.setVisibility(VISIBLE);
    }

    public void setRightButton(String text, OnRightButtonClickListener l){
        tvRightText.setText(text);
        tvRightText.setTextColor(getResources().getColor(R.color.black));
        rl.setVisibility(VISIBLE);
        tvRightText.setVisibility(VISIBLE);
        mOnRightButtonClickListener = l;
    }
    /**
     * 设置右边按钮图片，隐藏右边文字
     */
    public void setRightImage(int resId, OnRightButtonClickListener l){
        iv_right.setImageResource(resId);
        iv_right.setVisibility(VISIBLE);
        rl.setVisibility(VISIBLE);
        tvRightText.setVisibility(GONE);
        mOnRightButtonClickListener = l;
    }

    public void removeRightButton(){
        // Only the text is cleared and hidden; rl keeps its visibility, so a visible rl still
        // takes taps, but with no listener nothing happens.
        tvRightText.setText("");
        tvRightText.setVisibility(INVISIBLE);
        mOnRightButtonClickListener = null;
    }
    public void hiddenRightButton(){
        tvRightText.setVisibility(INVISIBLE);
    }
    public void showRightButton(){
        tvRightText.setVisibility(VISIBLE);
    }

    public void setIvBackVisibility(int visible){
        // Affects only the back icon; the ll_back container and its tap handling are unchanged.
        iv_back.setVisibility(visible);
    }

    public TitleView(Context context) {
        // Chains to the three-argument constructor, which does all the setup.
        this(context, null);
        this.context = context;
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the layout's views as children of this FrameLayout, so the
        // findViewById calls below can find them.
        layoutInflater.inflate(R.layout.title_view, this, true);

        rl_title = this.findViewById(R.id.rl_title);
        rl = findViewById(R.id.rl);
        rl.setOnClickListener(this);
        // Must come after rl_title is found, because the overridden setBackgroundColor sends the
        // colour to rl_title.
        this.setBackgroundColor(getResources().getColor(R.color.white));
        tvRightText = this.findViewById(R.id.tv_right_text);
        // The right text and the title start hidden; setRightButton(String, ...) and setTitle make
        // them visible.
        tvRightText.setVisibility(INVISIBLE);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        mTitle = findViewById(R.id.title_text);
        mTitle.setVisibility(INVISIBLE);
        iv_back = findViewById(R.id.iv_back);
        iv_right = findViewById(R.id.iv_right);
    }

    public void setTitle(String title) {
        mTitle.setVisibility(VISIBLE);
        mTitle.setText(title);
    }

    public void setTitle(int title){
        mTitle.setVisibility(VISIBLE);
        mTitle.setText(title);
    }

    public void setTitleColor(int color){
        mTitle.setTextColor(color);
    }

    public void setRightText(String text){
        tvRightText.setText(text);
    }

    public void setRightText(int text){
        tvRightText.setText(text);
    }

    public void setRightIco(int ico){
        Drawable drawable = context.getResources().getDrawable(ico);
        // setCompoundDrawables uses the drawable's current bounds, so the bounds are set first; a
        // left edge of 5 shifts the drawable right and narrows it by 5 px.
        drawable.setBounds(5,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvRightText.setCompoundDrawables(null,null,drawable,null);
    }

    public TextView getRigthButton(){
        // Returns the right text view itself, so callers can change it directly.
        return tvRightText;
    }

    /**
     * @param color 设置背景色
     * 重写改变颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the inner rl_title, not to this FrameLayout.
        rl_title.setBackgroundColor(color);
    }

    /**
     * @param resid 设置背景图片
     */
    @Override
    public void setBackgroundResource(int resid) {
        rl_title.setBackgroundResource(resid);
    }

    @Override
    public void onClick(View v) {
        //点击左键
        if (v.getId() == R.id.ll_back) {
            if (null != mOnLeftButtonClickListener) {
                mOnLeftButtonClickListener.onClick(v);
            }
        }
        //点击右键
        if (v.getId() == R.id.rl) {
            if (null != mOnRightButtonClickListener) {
                mOnRightButtonClickListener.onClick(v);
            }
        }
    }

    /**
     * 左边返回键回调
     */
    public static interface OnLeftButtonClickListener {
        public void onClick(View v);
    }

    /**
     * 右边按钮回调
     */
    public static interface OnRightButtonClickListener {
        public void onClick(View v);
    }

}
