/* Stand-in for UltimateAndroid's image slider (com.marshalchen.common.uimodule.slider), not served by any
 * registry: e is the slide click listener under the name its callers use (BaseSliderView's
 * OnSliderClickListener); a(slider) is called with the slide the user tapped. */
package com.marshalchen.common.uimodule.slider.SliderTypes;

public interface e {

	void a(BaseSliderView slider);
}
