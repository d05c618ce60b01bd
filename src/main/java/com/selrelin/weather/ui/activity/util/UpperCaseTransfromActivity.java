/*
 * Checks the typed amount against a pattern and shows toCapital's text, or a toast when the amount
 * does not match. toCapital writes whole yuan in groups of four digits (亿, 万, then none), with 仟,
 * 佰 and 拾 inside each group. One 零 stands for any run of zeros between written digits. It then
 * adds 角 and 分, and 整 when there is no fen.
 */
package com.selrelin.weather.ui.activity.util;

import android.widget.EditText;
import android.widget.TextView;

import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.util.MyAppUtil;

/**
 * 大小写转换: an amount in figures becomes its capital form, e.g. 1005.3 → 壹仟零伍元叁角整.
 */
public class UpperCaseTransfromActivity extends BaseActivity {
    /**
     * The character at index n is the capital form of digit n.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿"};

    private EditText etNumber;
    private TextView tvResult;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_upper_case);
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void initView() {
        etNumber = findViewById(R.id.et_number);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.ll_my_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_convert).setOnClickListener(v -> {
            String amount = getTextByEditText(etNumber);
            // Up to 999999999999.99: whole yuan in three groups of four, jiao and fen.
            if (!amount.matches("\\d{1,12}(\\.\\d{1,2})?")) {
                MyAppUtil.showCenterToast("请输入正确的金额");
                return;
            }
            tvResult.setText(toCapital(amount));
        });
    }

    @Override
    public void initData() {
    }

    static String toCapital(String amount) {
        String[] parts = amount.split("\\.");
        long yuan = Long.parseLong(parts[0]);
        // Pads to two places: "5" gives "50", so jiao 5 and fen 0, while "05" stays "05".
        String fraction = parts.length > 1 ? (parts[1] + "0").substring(0, 2) : "00";
        int jiao = fraction.charAt(0) - '0';
        int fen = fraction.charAt(1) - '0';
        StringBuilder text = new StringBuilder();
        if (yuan > 0) {
            boolean zero = false;
            for (int group = 2; group >= 0; group--) {
                // The four digits of one group. For 1005, groups 2 and 1 are 0 and group 0 is
                // 1005.
                int value = (int) (yuan / (long) Math.pow(10000, group) % 10000);
                if (value == 0) {
                    // The zero flag is set only once something has been written, so leading zeros
                    // add nothing.
                    zero = text.length() > 0;
                    continue;
                }
                for (int unit = 3; unit >= 0; unit--) {
                    int digit = value / (int) Math.pow(10, unit) % 10;
                    if (digit == 0) {
                        zero = text.length() > 0;
                    } else {
                        // Tracing 1005: 壹仟, then two zeros set the flag, then 零伍. The GROUPS entry
                        // is "" and 元 follows, giving 壹仟零伍元.
                        text.append(zero ? "零" : "").append(DIGITS.charAt(digit)).append(UNITS[unit]);
                        zero = false;
                    }
                }
                // The group name is added only after a non-zero group. 100000000 gives 壹亿, and the
                // two zero groups after it add nothing before 元.
                text.append(GROUPS[group]);
            }
            text.append("元");
        }
        if (jiao > 0) {
            text.append(DIGITS.charAt(jiao)).append("角");
        }
        if (fen > 0) {
            // 零 marks a missing jiao between yuan and fen: 1005.03 gives 壹仟零伍元零叁分.
            text.append(yuan > 0 && jiao == 0 ? "零" : "").append(DIGITS.charAt(fen)).append("分");
        }
        if (text.length() == 0) {
            // Covers all-zero input such as "0" or "0.00", which ends as 零元整.
            text.append("零元");
        }
        // 12.34 gives 壹拾贰元叁角肆分 with no 整, because fen is not zero.
        return fen == 0 ? text.append("整").toString() : text.toString();
    }
}
