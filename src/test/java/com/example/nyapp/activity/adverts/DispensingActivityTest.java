package com.example.nyapp.activity.adverts;

import android.widget.TextView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class DispensingActivityTest extends PromotionTest {
    /** Types the two fields, presses the calculate button and returns the result shown. */
    private static String calculate(DispensingActivity activity, String first, String second) {
        activity.mTextField1.setText(first);
        activity.mTextField2.setText(second);
        click(activity, R.id.calculateResetBt);
        return activity.mResultTitle.getText() + "" + activity.mResult.getText();
    }

    /** J108: each mode's button names what it computes; the mode names the two fields it takes and clears them. */
    @Test
    public void modesRelabelTheFields() {
        DispensingActivity activity = start(DispensingActivity.class, null);
        String[][] titles = {{"稀释倍数（倍）：", "用药量（克或毫升）："}, {"兑水量（斤）：", "用药量（克或毫升）："}, {"稀释倍数（倍）：", "兑水量（斤）："}};
        int[] modes = {R.id.dispensing_addWaterBt, R.id.dispensing_diluteBt, R.id.dispensing_medicationBt};
        String[] labels = {"求兑水量", "求稀释倍数", "求药量"};
        for (int i = 0; i < modes.length; i++) {
            activity.mTextField1.setText("5");
            click(activity, modes[i]);
            assertEquals(titles[i][0], activity.mTitle1.getText().toString());
            assertEquals(titles[i][1], activity.mTitle2.getText().toString());
            assertEquals("", activity.mTextField1.getText().toString());
            assertEquals(labels[i], ((TextView) activity.findViewById(modes[i])).getText().toString());
        }
    }

    /** J109 and its rules: dose = water×500/dilution, water = dose×dilution/500, dilution = water×500/dose, dose
     * and dilution in whole numbers; both fields non-zero; a second press resets. */
    @Test
    public void calculatesTheThreeFormulasAndResets() {
        DispensingActivity activity = start(DispensingActivity.class, null);
        assertEquals("用药量：15克或毫升", calculate(activity, "1000", "30"));
        assertEquals("重置", activity.mCalculateResetBt.getText().toString());
        assertEquals("", calculate(activity, "1000", "30"));
        assertEquals("", activity.mTextField1.getText().toString());
        assertEquals("计算", activity.mCalculateResetBt.getText().toString());
        assertEquals("用药量：3克或毫升", calculate(activity, "1000", "7"));
        click(activity, R.id.dispensing_addWaterBt);
        assertEquals("兑水量：20斤", calculate(activity, "1000", "10"));
        click(activity, R.id.dispensing_diluteBt);
        assertEquals("稀释倍数：1000倍", calculate(activity, "30", "15"));
        click(activity, R.id.dispensing_diluteBt);
        assertEquals("", calculate(activity, "30", "0"));
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
    }

    /** J109: the water for a small dose at a low dilution keeps its fraction. */
    @Test
    public void waterKeepsItsFraction() {
        DispensingActivity activity = start(DispensingActivity.class, null);
        click(activity, R.id.dispensing_addWaterBt);
        assertEquals("兑水量：1.6斤", calculate(activity, "200", "4"));
    }
}
