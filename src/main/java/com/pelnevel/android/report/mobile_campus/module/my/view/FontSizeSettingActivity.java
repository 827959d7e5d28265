/*
 * Font size page: it checks the option whose tag matches the stored scale, then stores the tag of
 * whichever option the user picks. The new scale reaches pages opened later, since BaseActivity
 * reads it when it attaches its context.
 */
package com.pelnevel.android.report.mobile_campus.module.my.view;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnevel.android.lyyd.base.base.BaseActivityEx;
import com.pelnevel.android.lyyd.report.R;
import com.pelnevel.android.lyyd.report.ReportApplication;

/**
 * 字体大小设置，每个选项的tag是它的字体缩放比例
 */
public class FontSizeSettingActivity extends BaseActivityEx {
    private RadioGroup fontSizeGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.mobile_campus_activity_font_size;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        return true;
    }

    @Override
    public void initialize() {
        fontSizeGroup = (RadioGroup) findView(R.id.font_size_group);
        float fontSize = ((ReportApplication) getApplication()).getFontSize();
        for (int i = 0; i < fontSizeGroup.getChildCount(); i++) {
            RadioButton choice = (RadioButton) fontSizeGroup.getChildAt(i);
            // Exact float equality holds because stored values come from parsing these same tags;
            // the default of 1 matches a tag that parses to 1.0.
            choice.setChecked(Float.parseFloat((String) choice.getTag()) == fontSize);
        }
    }

    @Override
    public void initListeners() {
        // Set only after initialize, so the initial checks above do not write the scale back.
        fontSizeGroup.setOnCheckedChangeListener((group, checkedId) ->
                ((ReportApplication) getApplication()).setFontSize(Float.parseFloat((String) group.findViewById(checkedId).getTag())));
    }

    @Override
    public String getPageName() {
        return "font_size";
    }
}
