/* Stand-in for the city cascade picker (com.mrwujay.cascade), not served by any registry: three
 * wheels side by side, province, city and district; turning one wheel refills the wheels to its
 * right. The selection is kept in the ProvinceData given to setProvince_data. */
package com.mrwujay.cascade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class ThreeCascade extends LinearLayout {

    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker districtWheel;
    private ProvinceData data;

    public ThreeCascade(Context context) {
        this(context, null);
    }

    public ThreeCascade(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provinceWheel = addWheel(context);
        cityWheel = addWheel(context);
        districtWheel = addWheel(context);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (data != null) {
                    data.selectProvince(newVal);
                    fill(cityWheel, data.cityNames(), 0);
                    fill(districtWheel, data.districtNames(), 0);
                }
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (data != null) {
                    data.selectCity(newVal);
                    fill(districtWheel, data.districtNames(), 0);
                }
            }
        });
        districtWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (data != null) {
                    data.selectDistrict(newVal);
                }
            }
        });
    }

    /** Shows the table of this area data and keeps its selection as the wheels turn. */
    public void setProvince_data(ProvinceData data) {
        this.data = data;
        fill(provinceWheel, data.provinces, data.province);
        fill(cityWheel, data.cityNames(), data.city);
        fill(districtWheel, data.districtNames(), data.district);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, String[] names, int value) {
        // displayed values must never be fewer than the range, so they go before the range grows
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length == 0 ? new String[] {""} : names);
        wheel.setValue(Math.min(value, Math.max(0, names.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }
}
