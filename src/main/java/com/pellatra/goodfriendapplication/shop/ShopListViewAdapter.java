/*
 * Feeds a list view from a sale info response. When the response has top entries, row 0 is an
 * image slider built from them and each later row shows list entry position minus one; otherwise
 * rows map straight onto the list. getItemViewType picks the row kind, and getView inflates or
 * reuses a holder for that kind and fills it. A tapped slide opens ShopWebActivity with the id and
 * image address stored on that slide. getCount returns 0 until setSaleinfoList supplies a
 * response.
 */
package com.pellatra.goodfriendapplication.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.page.ShopWebActivity;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;
import com.pellatra.goodfriendapplication.utils.GFUtils;
import com.marshalchen.common.uimodule.slider.Animations.DescriptionAnimation;
import com.marshalchen.common.uimodule.slider.SliderLayout;
import com.marshalchen.common.uimodule.slider.SliderTypes.BaseSliderView;
import com.marshalchen.common.uimodule.slider.SliderTypes.TextSliderView;

public class ShopListViewAdapter extends BaseAdapter implements BaseSliderView.OnSliderClickListener{

    /**
     * View type numbers must stay within 0 to getViewTypeCount() minus one, which these two values
     * do with ITEM_COUNT at 2.
     */
    public static final int ITEM_TYPE_THUMB = 0;
    public static final int ITEM_TYPE_SLIDER = 1;
    private SaleinfoList.Response saleinfoList;
    /**
     * Counts view kinds for getViewTypeCount, not list rows.
     */
    private static final int ITEM_COUNT = 2;
    /**
     * True while the current response has top entries; it shifts every list row down by one.
     */
    private boolean showImageSlider;


    public void setSaleinfoList(SaleinfoList.Response saleinfoList) {
        // The response must not be null. showImageSlider follows each response, so a later
        // response without top drops the slider row.
        this.saleinfoList = saleinfoList;
        showImageSlider = saleinfoList.top != null;
    }

    public SaleinfoList.Response getSaleinfoList() {
        return saleinfoList;
    }

    @Override
    public int getCount() {
        if(saleinfoList == null) return 0;
        // The slider takes one extra row, so a list of 10 entries with top present gives 11 rows.
        if (showImageSlider && saleinfoList.list != null) {
            return saleinfoList.list.size() + 1;
        }
        return saleinfoList.list.size();
    }

    @Override
    public Object getItem(int position) {
        if(saleinfoList == null) return null;
        if (showImageSlider) {
            // Row positions are shifted past the slider row, so row 3 returns list entry 2.
            return  saleinfoList.list.get(position-1);
        }
        return saleinfoList.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is a layout resource id, so every list row reports the same id and only the
        // slider row differs.
        return position == 0 && showImageSlider? R.layout.imageslider:R.layout.news_listview_item;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row can be the slider, and only while showImageSlider is set.
        return  (showImageSlider && position == 0) ? ITEM_TYPE_SLIDER : ITEM_TYPE_THUMB;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type){
            case ITEM_TYPE_THUMB: {
                ItemThumbHolder itemHodler;
                if (convertView == null) {
                    //当前行尚未创建过，则为当前行创建一个Holder对象
                    itemHodler = new ItemThumbHolder();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(itemHodler.layoutId, null);

                    // Fills the holder's @ViewInject fields with the matching views found in the
                    // freshly inflated row.
                    ViewUtils.inject(itemHodler, convertView);

                    // Storing the holder as the tag lets a recycled row skip inflation and lookup.
                    convertView.setTag(itemHodler);
                } else {
                    //当前行能够重用
                    itemHodler = (ItemThumbHolder) convertView.getTag();
                }
                // Converts the row position back to a list index by removing the slider's offset.
                int index;
                if (showImageSlider) {
                    index = position - 1;
                } else {
                    index = position;
                }
                SaleinfoList.SaleInfo saleInfo = saleinfoList.list.get(index);
                itemHodler.title.setText(saleInfo.title);
                itemHodler.originfrom_tv.setText(saleInfo.originfrom);
                // The label is prefixed to the raw view count.
                itemHodler.viewcount_tv.setText("点击：" + saleInfo.viewcount);
                //超过一个月显示日期，否则显示相隔时间
                String curTime = GFUtils.getSystemDate();
                if (GFUtils.outMonth(saleInfo.createdatetime, curTime)) {
                    itemHodler.time_tv.setText(GFUtils.extractDate(saleInfo.createdatetime, 1));
                } else {
                    itemHodler.time_tv.setText(GFUtils.gapTime(saleInfo.createdatetime, curTime) + "前");
                }
                itemHodler.summary.setText(saleInfo.resume);
                //判断是否要加载缩略图片
                if(saleInfo.indexingimage == null || saleInfo.indexingimage.equals("")){
                    // Recycled rows keep their last visibility, so both branches must set it
                    // explicitly.
                    itemHodler.thumbnails.setVisibility(View.GONE);
                }else {
                    itemHodler.thumbnails.setVisibility(View.VISIBLE);
                    // Hands the image address to the shared bUtils display call for this row's
                    // thumbnail view.
                    GlobalVariable.getInstance().bUtils.display(itemHodler.thumbnails,saleInfo.indexingimage);
                }
            }
                    break;
            case ITEM_TYPE_SLIDER: {
                ItemSliderHolder itemSliderHolder;
                if (convertView == null) {
                    //当前行尚未创建过，则为当前行创建一个Holder对象
                    itemSliderHolder= new ItemSliderHolder();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(itemSliderHolder.layoutId, null);

                    // The holder is attached as the row's tag only inside the rebuild branch
                    // below, which a fresh row enters while its slider carries no tag.
                    ViewUtils.inject(itemSliderHolder, convertView);
                } else {
                    itemSliderHolder = (ItemSliderHolder) convertView.getTag();
                }
                // Slides are built again whenever the top entries differ from the ones this row
                // (new or recycled) was built with; the slider's tag holds those.
                if (itemSliderHolder.imageslider.getTag() != saleinfoList.top) {
                    itemSliderHolder.imageslider.setTag(saleinfoList.top);
                    itemSliderHolder.imageslider.removeAllSliders();
                    // Each top entry becomes one slide, and its id and image address go into the
                    // slide's bundle for onSliderClick to read back.
                    for (SaleinfoList.SaleInfo item : saleinfoList.top) {
                        TextSliderView textSliderView = new TextSliderView(parent.getContext());
                        textSliderView
                                .description(item.title)
                                .image(item.indexingimage)
                                .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                .setOnSliderClickListener(this);
                        //add your extra information
                        textSliderView.getBundle()
                                .putInt("id", item.saleinfoid);
                        textSliderView.getBundle()
                                .putString("img_url", item.indexingimage);
                        itemSliderHolder.imageslider.addSlider(textSliderView);
                    }
                    // Transformer, indicator, animation and duration are applied again after every
                    // rebuild.
                    itemSliderHolder.imageslider.setPresetTransformer(SliderLayout.Transformer.Default);
                    itemSliderHolder.imageslider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                    itemSliderHolder.imageslider.setCustomAnimation(new DescriptionAnimation());
                    itemSliderHolder.imageslider.setDuration(10000);
                    convertView.setTag(itemSliderHolder);
                }
            }
            break;
        }
            return convertView;
        }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The bundle key "id" set in getView is passed on as the extra "saleinfoid".
        int saleinfoid = slider.getBundle().getInt("id");
        Intent intent = new Intent(slider.getContext(), ShopWebActivity.class);
        intent.putExtra("saleinfoid",saleinfoid);
        intent.putExtra("img_url",slider.getBundle().getString("img_url"));
        slider.getContext().startActivity(intent);
    }

    /**
     * Holds the slider row's view and the layout that getView inflates for it.
     */
    class ItemSliderHolder {

        @ViewInject(R.id.imageslider)
        SliderLayout imageslider;
        int layoutId = R.layout.imageslider;
    }

    /**
     * Holds the text and image views of one sale row, filled by ViewUtils.inject from
     * news_listview_item.
     */
    class ItemThumbHolder {

        @ViewInject(R.id.thumbnails)
        public ImageView thumbnails;
        @ViewInject(R.id.title)
        public TextView title;
        @ViewInject(R.id.summary)
        public TextView summary;
        @ViewInject(R.id.time_tv)
        public TextView time_tv;
        @ViewInject(R.id.originfrom_tv)
        public TextView originfrom_tv;
        @ViewInject(R.id.viewcount_tv)
        public TextView viewcount_tv;
        int layoutId = R.layout.news_listview_item;

    }
}
