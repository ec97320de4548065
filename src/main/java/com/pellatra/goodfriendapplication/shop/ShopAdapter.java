/*
 * Adapter for the shop list with two row types: an optional top banner at row 0, built from
 * response.top as a slider of text slides, and deal rows from response.list. setResponse swaps the
 * whole data set and decides whether the banner row exists. getCount, getItem and getView shift
 * list indexes by one when it does. Deal rows bind through ItemHolder and the banner through
 * TopBannerHolder, each kept as the view's tag for recycling. Slide clicks come back to
 * onSliderClick, which opens ShopWebActivity for that slide's deal.
 */
package com.pellatra.goodfriendapplication.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.page.ShopWebActivity;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.slider.Animations.DescriptionAnimation;
import com.marshalchen.common.uimodule.slider.SliderLayout;
import com.marshalchen.common.uimodule.slider.SliderTypes.BaseSliderView;
import com.marshalchen.common.uimodule.slider.SliderTypes.TextSliderView;

public class ShopAdapter extends BaseAdapter implements BaseSliderView.OnSliderClickListener {
    /**
     * Replaced as a whole by setResponse, while LoadMoreCallback appends to its list in place and
     * then calls notifyDataSetChanged.
     */
    private SaleinfoList.Response response;
    // when set, row 0 is the top banner and list rows are shifted by one
    private boolean hasTop;

    public SaleinfoList.Response getResponse() {
        return response;
    }

    public void setResponse(SaleinfoList.Response response) {
        this.response = response;
        // hasTop follows each response: a response without banner entries drops the banner row.
        hasTop = response.top != null;
    }

    @Override
    public int getCount() {
        // For example, 10 deals with banner entries give 11 rows, and 10 rows without them. A null
        // response gives 0.
        return response == null ? 0 :
                hasTop && response.list != null ? response.list.size() + 1 : response.list.size();
    }

    @Override
    public Object getItem(int position) {
        // With the banner, row n maps to list index n-1, so row 1 is the first deal.
        // ItemClickListener checks getItemViewType before calling this.
        return response == null ? null :
                hasTop ? response.list.get(position - 1) : response.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are layout resource ids, so all deal rows share one id and only the banner row
        // differs.
        return position == 0 && hasTop ? R.layout.list_item_topbanner : R.layout.shop_item;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the list recycle banner and deal views separately, so a deal row is
        // never handed a banner view.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the banner row and type 0 a deal row. getView and ItemClickListener both
        // depend on these values.
        return hasTop && position == 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ItemHolder itemHolder;
                // A view is inflated and injected only when there is none to recycle. Otherwise
                // the holder comes back from the tag.
                if (view == null) {
                    itemHolder = new ItemHolder(this);
                    view = LayoutInflater.from(parent.getContext()).inflate(itemHolder.layoutId, null);
                    ViewUtils.inject(itemHolder, view);
                    view.setTag(itemHolder);
                }
                itemHolder = (ItemHolder) view.getTag();
                // This is the same shift as in getItem. For example, position 4 with a banner
                // binds list item 3.
                int index = hasTop ? position - 1 : position;
                SaleinfoList.SaleInfo saleInfo = response.list.get(index);
                itemHolder.title.setText(saleInfo.title);
                itemHolder.origin.setText(saleInfo.originfrom);
                itemHolder.viewCount.setText("点击：" + saleInfo.viewcount);
                // The current time is read on every bind. Deals past CommonUtil's thirty-day check
                // show a formatted date, and newer ones show the elapsed time with an "ago"
                // suffix.
                String time = CommonUtil.getCurrentTime();
                if (CommonUtil.isOverThirtyDays(saleInfo.createdatetime, time)) {
                    itemHolder.time.setText(CommonUtil.formatDate(saleInfo.createdatetime, 1));
                } else {
                    itemHolder.time.setText(CommonUtil.getTimeDifference(saleInfo.createdatetime, time) + "前");
                }
                itemHolder.resume.setText(saleInfo.resume);
                // Both branches set visibility, because a recycled row may still have its image
                // hidden.
                if (saleInfo.indexingimage != null && !saleInfo.indexingimage.equals("")) {
                    itemHolder.image.setVisibility(View.VISIBLE);
                    AppServices.getInstance().bitmapUtils.display(itemHolder.image, saleInfo.indexingimage);
                } else {
                    itemHolder.image.setVisibility(View.GONE);
                }

                // The corner mark text shows only when cornertype is 0; other types hide it, so a
                // recycled row drops its earlier mark.
                if (saleInfo.cornertype == 0) {
                    if (BasicUtils.judgeNotNull(saleInfo.cornermark)) {
                        itemHolder.cornerMark.setText(saleInfo.cornermark);
                        itemHolder.cornerMark.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.cornerMark.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.cornerMark.setVisibility(View.GONE);
                }

                break;
            case 1:
                TopBannerHolder topBannerHolder;
                if (view == null) {
                    topBannerHolder = new TopBannerHolder(this);
                    view = LayoutInflater.from(parent.getContext()).inflate(topBannerHolder.layoutId, null);
                    ViewUtils.inject(topBannerHolder, view);
                    view.setTag(topBannerHolder);
                }
                topBannerHolder = (TopBannerHolder) view.getTag();
                // Slides are built again whenever the banner entries differ from the ones the
                // banner (new or recycled) was built with; the slider's tag holds those.
                if (topBannerHolder.slider.getTag() != response.top) {
                    // The tag is compared by reference. A refresh with a new response object
                    // rebuilds the slides, while notifyDataSetChanged after a load-more keeps the
                    // same top list and skips the rebuild.
                    topBannerHolder.slider.setTag(response.top);
                    // Old slides are removed so a rebuilt banner does not add to the previous set.
                    topBannerHolder.slider.removeAllSliders();
                    for (SaleinfoList.SaleInfo saleinfo : response.top) {
                        TextSliderView textSliderView = new TextSliderView(parent.getContext());

                        textSliderView.description(saleinfo.title);
                        textSliderView.image(saleinfo.indexingimage);
                        textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        textSliderView.setOnSliderClickListener(this);
                        // The id and image URL go into the slide's bundle, where
                        // onSliderClick(BaseSliderView) reads them back.
                        textSliderView.getBundle().putInt("id", saleinfo.saleinfoid);
                        textSliderView.getBundle().putString("img_url", saleinfo.indexingimage);
                        topBannerHolder.slider.addSlider(textSliderView);
                    }

                    // Transformer, indicator, animation and duration are applied again only when
                    // the slides are rebuilt.
                    topBannerHolder.slider.setPresetTransformer(SliderLayout.Transformer.Default);

                    topBannerHolder.slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                    topBannerHolder.slider.setCustomAnimation(new DescriptionAnimation());
                    topBannerHolder.slider.setDuration(10000);
                }
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the id and image URL stored in the bundle when the slide was built. Unlike
        // ItemClickListener, no title extra is passed.
        int id = slider.getBundle().getInt("id");
        Intent intent = new Intent(slider.getContext(), ShopWebActivity.class);
        intent.putExtra("saleinfoid", id);
        intent.putExtra("img_url", slider.getBundle().getString("img_url"));
        slider.getContext().startActivity(intent);
    }
}
