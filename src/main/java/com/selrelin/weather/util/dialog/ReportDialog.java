/*
 * Presents a sign-in card with a three-column grid of six day cells, a large seventh-day area, the
 * reward total and a switch. A cell tap is accepted only when today is not yet signed and the
 * tapped position equals the number of days recorded in the ReportBean; the reward then goes to
 * the listener's onReport. The switch state is stored under "is_call_report", and onCall fires the
 * first time the switch is turned on.
 */
package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.suke.widget.SwitchButton;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.ReportBean;
import com.selrelin.weather.ui.adapter.gift.ReportListAdapter;
import com.selrelin.weather.util.MyAppUtil;

import java.util.ArrayList;
import java.util.List;

public class  ReportDialog extends Dialog {
    private LinearLayout ll_background;
    private TextView tv_count;
    private ImageView iv_icon;
    private TextView tv_day;
    private RecyclerView recycler_view;
    private Context context;
    ImageView iv_close;
    SwitchButton switchButton;
    /**
     * The size of getDays() decides which cell can be signed and whether the seventh-day artwork
     * is shown; getA() and getB() give the reward amounts.
     */
    ReportBean data;
    ReportListAdapter adapter;

    public onDialogClickListener getOnDialogClickListener() {
        return mOnDialogClickListener;
    }

    public void setOnDialogClickListener(onDialogClickListener mOnDialogClickListener) {
        this.mOnDialogClickListener = mOnDialogClickListener;
    }

    /**
     * Used by the switch and by cell taps with no null check, and read when each event fires, so a
     * listener set later through the setter still takes effect.
     */
    private onDialogClickListener mOnDialogClickListener;

    public ReportDialog(Context context, ReportBean data, onDialogClickListener mOnDialogClickListener) {
        super(context, R.style.AgreementDialog);
        this.context = context;
        this.data = data;
        this.mOnDialogClickListener = mOnDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_report, null);
        switchButton = inflate.findViewById(R.id.switch_button);

        iv_close = inflate.findViewById(R.id.iv_close);
        recycler_view = inflate.findViewById(R.id.recycler_view);

        ll_background = inflate.findViewById(R.id.ll_background);
        tv_count = inflate.findViewById(R.id.tv_count);
        tv_day = inflate.findViewById(R.id.tv_day);
        iv_icon = inflate.findViewById(R.id.iv_icon);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setContentView(inflate);
        //使其居中
        window.setGravity(Gravity.CENTER);
        //设置属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        boolean is_call_report = SpUtils.getInstance().getBoolean("is_call_report", false);

        // The state is restored before the listener is attached, so this call neither rewrites the
        // preference nor fires onCall.
        switchButton.setChecked(is_call_report);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.getInstance().putBoolean("is_call_report", isChecked);
                //是否第一次开关
                boolean frist = SpUtils.getInstance().getBoolean("is_frist_open_report",true);
                // The flag defaults to true and is cleared right after onCall, so only the first
                // switch-on fires it; later off-on toggles only save the state.
                if (isChecked&&frist){
                    mOnDialogClickListener.onCall();
                    SpUtils.getInstance().putBoolean("is_frist_open_report",false);
                }

            }
        });
        // Captured once here; the click handler compares positions against this value.
        int size = data.getDays().size();
        // With seven recorded days, the seventh-day background and icon are swapped in.
        if (size==7){
            ll_background.setBackgroundResource(R.mipmap.bj_diiqitian7hui);
            iv_icon.setBackgroundResource(R.mipmap.fyuli_jifendahui);
        }
        // For example, A=5 and B=10 show "+15".
        tv_count.setText("+"+(data.getA()+data.getB()));

        List<String> list = new ArrayList<>();
        // Six cells, labelled "1" to "6", are added, so positions run 0 to 5; the big cell below
        // the grid is the seventh day and signs as position 6.
        for (int i = 1; i < 7; i++) {
            list.add(i + "");
        }
        adapter = new ReportListAdapter(data);
        // Vertical scrolling is turned off, so the six cells sit in two fixed rows of three.
        GridLayoutManager quickAdapterGridLayoutManager = new GridLayoutManager(context, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(quickAdapterGridLayoutManager);
        recycler_view.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with 2 recorded days and no sign-in today, only position 2 (the third
                // cell) is accepted, and positions 1 or 3 show the cross-day toast.
                if (!MyAppUtil.isTodayReport(context)){
                    if (position==size){
                        // Position 0, the first day, pays A alone; every later valid position pays
                        // A+B.
                        if (position==0){
                            mOnDialogClickListener.onReport(data.getA());
                        }else {
                            mOnDialogClickListener.onReport(data.getA()+data.getB());
                        }
                    }else {
                        MyAppUtil.showCenterToast("不能跨日签到噢");
                    }
                }else {
                    MyAppUtil.showCenterToast("您已经签到过了噢");
                }
            }
        });
        // Reuses the grid's click handler with position 6, so this area is accepted only when
        // exactly six days are recorded.
        ll_background.setOnClickListener(v -> adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, 6));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * onCall is fired by the first switch-on; onReport receives the reward for an accepted sign-in
     * tap.
     */
    public interface onDialogClickListener {
        void onCall();
        void onReport(int money);
    }
}
