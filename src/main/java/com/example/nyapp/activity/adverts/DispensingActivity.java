/*
 * Calculates spray mixes in three modes chosen by buttons. Mode 0 gives the dose from a dilution
 * factor and a water amount, mode 1 gives the water from a factor and a dose, and mode 2 gives the
 * factor from a water amount and a dose. selectTag holds the mode, and isCalculate holds whether a
 * result is shown. One button alternates between computing a result and clearing it. Choosing a
 * mode clears the inputs and the result and relabels the fields, so a mode change never keeps an
 * old result.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.util.MyToastUtil;

import java.math.BigDecimal;

public class DispensingActivity extends BaseActivity {

    @BindView(R.id.dispensing_medicationBt)
    Button mMedicationBt;
    @BindView(R.id.dispensing_addWaterBt)
    Button mAddWaterBt;
    @BindView(R.id.dispensing_diluteBt)
    Button mDiluteBt;
    @BindView(R.id.dispensing_title1)
    TextView mTitle1;
    @BindView(R.id.dispensing_textField1)
    EditText mTextField1;
    @BindView(R.id.dispensing_title2)
    TextView mTitle2;
    @BindView(R.id.dispensing_textField2)
    EditText mTextField2;
    @BindView(R.id.calculateResetBt)
    Button mCalculateResetBt;
    @BindView(R.id.dispensing_resultTitle)
    TextView mResultTitle;
    @BindView(R.id.dispensing_result)
    TextView mResult;

    /**
     * Holds 0, 1 or 2, matching the medication, add-water and dilute buttons.
     */
    private int selectTag;

    /**
     * True while a result is shown; the calculate button then acts as reset.
     */
    private boolean isCalculate;

    @Override
    public int initLayout() {
        return R.layout.activity_dispensing;
    }

    @Override
    public void initView() {
        // The screen opens in mode 0 with no result shown.
        selectTag = 0;
        isCalculate = false;

        mResultTitle.setText("");
        mResult.setText("");
    }

    @OnClick({R.id.layout_back, R.id.dispensing_medicationBt, R.id.dispensing_addWaterBt,
            R.id.dispensing_diluteBt,R.id.calculateResetBt})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;
            // Each mode case resets the toggle, clears and relabels both fields, and highlights
            // its own button while dimming the other two.
            case R.id.dispensing_medicationBt:
                selectTag = 0;
                isCalculate = false;
                mCalculateResetBt.setText("计算");
                mTextField1.setText("");
                mTextField1.setHint("请输入稀释倍数");
                mTextField2.setText("");
                mTextField2.setHint("请输入兑水量");
                mTitle1.setText("稀释倍数（倍）：");
                mTitle2.setText("兑水量（斤）：");
                mResultTitle.setText("");
                mResult.setText("");
                mMedicationBt.setBackground(getResources().getDrawable(R.drawable.round_button_15));
                mMedicationBt.setTextColor(getResources().getColor(R.color.white));
                mAddWaterBt.setBackground(getResources().getDrawable(R.drawable.round_button_15_d));
                mAddWaterBt.setTextColor(getResources().getColor(R.color.all_13));
                mDiluteBt.setBackground(getResources().getDrawable(R.drawable.round_button_15_d));
                mDiluteBt.setTextColor(getResources().getColor(R.color.all_13));
                break;
            case R.id.dispensing_addWaterBt:
                selectTag = 1;
                isCalculate = false;
                mCalculateResetBt.setText("计算");
                mTextField1.setText("");
                mTextField1.setHint("请输入稀释倍数");
                mTextField2.setText("");
                mTextField2.setHint("请输入用药量");
                mTitle1.setText("稀释倍数（倍）：");
                mTitle2.setText("用药量（克或毫升）：");
                mResultTitle.setText("");
                mResult.setText("");
                mMedicationBt.setBackground(getResources().getDrawable(R.drawable.round_button_15_d));
                mMedicationBt.setTextColor(getResources().getColor(R.color.all_13));
                mAddWaterBt.setBackground(getResources().getDrawable(R.drawable.round_button_15));
                mAddWaterBt.setTextColor(getResources().getColor(R.color.white));
                mDiluteBt.setBackground(getResources().getDrawable(R.drawable.round_button_15_d));
                mDiluteBt.setTextColor(getResources().getColor(R.color.all_13));
                break;
            case R.id.dispensing_diluteBt:
                selectTag = 2;
                isCalculate = false;
                mCalculateResetBt.setText("计算");
                mTextField1.setText("");
                mTextField1.setHint("请输入兑水量");
                mTextField2.setText("");
                mTextField2.setHint("请输入用药量");
                mTitle1.setText("兑水量（斤）：");
                mTitle2.setText("用药量（克或毫升）：");
                mResultTitle.setText("");
                mResult.setText("");
                mMedicationBt.setBackground(getResources().getDrawable(R.drawable.round_button_15_d));
                mMedicationBt.setTextColor(getResources().getColor(R.color.all_13));
                mAddWaterBt.setBackground(getResources().getDrawable(R.drawable.round_button_15_d));
                mAddWaterBt.setTextColor(getResources().getColor(R.color.all_13));
                mDiluteBt.setBackground(getResources().getDrawable(R.drawable.round_button_15));
                mDiluteBt.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.calculateResetBt:
                String stringTf1 = String.valueOf(mTextField1.getText());
                String stringTf2 = String.valueOf(mTextField2.getText());
                // Reset presses also pass through these checks. The fields keep their values while
                // a result shows, so the checks pass unless the user edited them.
                if(stringTf1.equals("") || stringTf2.equals("")) {
                    MyToastUtil.showShortMessage("请输入数值");
                    return;
                }
                // Integer.parseInt takes only whole numbers in int range; text such as "1.5"
                // throws NumberFormatException.
                int fTf1 = Integer.parseInt(mTextField1.getText().toString());
                int fTf2 = Integer.parseInt(mTextField2.getText().toString());
                // Zero is refused, which keeps modes 0 and 2 from dividing by zero.
                if(fTf1 == 0 || fTf2 == 0){
                    MyToastUtil.showShortMessage("请输入数值");
                    return;
                }
                // Flips after the checks: from false it computes and shows a result, and from true
                // it clears the screen.
                isCalculate = !isCalculate;
                if(isCalculate){
                    mCalculateResetBt.setText("重置");
                    int res = 0;
                    if(selectTag == 0){
                        // Integer division truncates. For example, 30 jin at 1000x gives
                        // 30*500/1000 = 15, while 3 jin at 1000x gives 1500/1000 = 1, not 1.5.
                        res = fTf2 * 500 / fTf1;
                        mResultTitle.setText("用药量：");
                        mResult.setText(res + "克或毫升");
                    }else if(selectTag == 1){
                        // For example, a 10 g dose at 1000x gives 10*1000/500 = 20 jin.
                        // The fraction is kept: a 4 g dose at 200x gives 1.6 jin.
                        BigDecimal water = new BigDecimal(fTf2 * fTf1).divide(new BigDecimal(500));
                        mResultTitle.setText("兑水量：");
                        mResult.setText(water.stripTrailingZeros().toPlainString() + "斤");
                    }else if(selectTag == 2){
                        // This result is also truncated: 20 jin of water with a 10 g dose gives
                        // 20*500/10 = 1000x, and with a 3 g dose it gives 3333x.
                        res = fTf1 * 500 / fTf2;
                        mResultTitle.setText("稀释倍数：");
                        mResult.setText(res + "倍");
                    }

                    // This break leaves the switch; the reset path ends at the later break.
                    break;

                }else{

                    // Reset clears both fields and the result but keeps the chosen mode.
                    mCalculateResetBt.setText("计算");
                    mTextField1.setText("");
                    mTextField2.setText("");
                    mResultTitle.setText("");
                    mResult.setText("");

                }

                break;

            default:
                break;
        }
    }

}
