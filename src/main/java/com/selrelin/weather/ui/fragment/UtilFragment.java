/*
 * A tab screen of tool shortcuts: tapping one of nine rows in its layout opens the activity for
 * that tool. The generated view binding looks up the rows and sends each click to onViewClicked,
 * which picks the activity from the clicked view's id. The lazy-load hook loads no data here and
 * only sets the flag that isLoadData() reports back to BaseFragment.
 */
package com.selrelin.weather.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.ui.activity.util.AnswerBookActivity;
import com.selrelin.weather.ui.activity.util.FourTextActivity;
import com.selrelin.weather.ui.activity.util.JieQiActivity;
import com.selrelin.weather.ui.activity.util.JinFanTextActivity;
import com.selrelin.weather.ui.activity.util.MiyuActivity;
import com.selrelin.weather.ui.activity.util.QuestionActivity;
import com.selrelin.weather.ui.activity.util.StarActivity;
import com.selrelin.weather.ui.activity.util.UpperCaseTransfromActivity;
import com.selrelin.weather.ui.activity.util.XieHouYuActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class UtilFragment extends BaseFragment {
    /**
     * Starts false and is set only by lazyLoad; BaseFragment reads it through isLoadData().
     */
    private boolean isLoadData = false;

    @BindView(R.id.m_flContainer4)
    FrameLayout mFlContainer4;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and must not need arguments.
     */
    public UtilFragment() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_util;
    }


    @Override
    protected void initView() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected void lazyLoad() {
        // No data is fetched for this screen; recording that the load step ran is all this does.
        isLoadData = true;
    }


    /**
     * Every id listed here also needs a case in the switch below; an id without a case still gets
     * a click listener, but the click does nothing.
     */
    @OnClick({R.id.ll_jieqi, R.id.ll_xingzuo, R.id.ll_naojinjizhuanwan, R.id.ll_daxiaoxie, R.id.ll_chengyu, R.id.ll_daanzhishu, R.id.ll_xiehouyu, R.id.ll_miyu, R.id.ll_jinfanyici})
    public void onViewClicked(View view) {
        // The id comes from the view passed by the binding's listener, which is the row that was
        // clicked; unmatched ids fall through with no action.
        switch (view.getId()) {
            case R.id.ll_jieqi:
                startActivity(new Intent(getActivity(), JieQiActivity.class));
                break;
            case R.id.ll_xingzuo:
                startActivity(new Intent(getActivity(), StarActivity.class));
                break;
            case R.id.ll_naojinjizhuanwan:
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            case R.id.ll_daxiaoxie:
                startActivity(new Intent(getActivity(), UpperCaseTransfromActivity.class));
                break;
            case R.id.ll_chengyu:
                startActivity(new Intent(getActivity(), FourTextActivity.class));
                break;
            case R.id.ll_daanzhishu:
                startActivity(new Intent(getActivity(), AnswerBookActivity.class));
                break;
            case R.id.ll_xiehouyu:
                startActivity(new Intent(getActivity(), XieHouYuActivity.class));
                break;
            case R.id.ll_miyu:
                startActivity(new Intent(getActivity(), MiyuActivity.class));
                break;
            case R.id.ll_jinfanyici:
                startActivity(new Intent(getActivity(), JinFanTextActivity.class));
                break;
        }
    }
}
