/*
 * Shows circles in an expandable list where each group is a list of circles with a matching entry
 * in a parallel title list, and lets the user follow or unfollow a circle from its row. The caller
 * fills the lists returned by getList and getTitles; group 0 holds the followed circles whenever
 * more than one group exists. Clicking a row's focus icon sends a FocusCircle request through
 * AppNetWork. On a success result of 1, the callback flips the icon and adds or removes that
 * circle in group 0, creating or dropping the group and its title as needed, then calls
 * notifyDataSetChanged.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.network.AppNetWork;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.pellatra.goodfriendapplication.protocol.FocusCircle;
import com.pellatra.goodfriendapplication.protocol.JsonResponse;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.ui.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Index i here lines up with index i in titles, so every insert or remove at the front must
     * touch both lists together.
     */
    private List<List<CircleCatalogList.Circle>> list = new ArrayList<List<CircleCatalogList.Circle>>();
    private List<String> titles = new ArrayList<String>();

    public List<List<CircleCatalogList.Circle>> getList() {
        return list;
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports this same constant id, and hasStableIds returns false.
        return 2130968659;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 2130968660;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_listview_header, null);
            HeaderHodler hodler = new HeaderHodler();
            ViewUtils.inject(hodler, convertView);
            convertView.setTag(hodler);
        }
        // The holder is attached when the view is first inflated, so a recycled convertView
        // already carries its injected widgets.
        HeaderHodler hodler = (HeaderHodler) convertView.getTag();
        hodler.title_tv.setText(titles.get(groupPosition));
        // The count is the size of the group, so a group of 3 circles shows "(3)".
        hodler.title_count_tv.setText("(" + getChildrenCount(groupPosition) + ")");
        if (isExpand) {
            hodler.arrow.setImageResource(android.R.drawable.arrow_down_float);
        } else {
            hodler.arrow.setImageResource(android.R.drawable.arrow_up_float);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_listview_item, null);
            final ItemHodler hodler = new ItemHodler();
            ViewUtils.inject(hodler, convertView);
            convertView.setTag(hodler);
        }
        ItemHodler hodler = (ItemHodler) convertView.getTag();
        hodler.circles_title_tv.setText(list.get(groupPosition).get(childPosition).title);
        hodler.introduction_tv.setText(list.get(groupPosition).get(childPosition).introduction);
        // The thumbnail is loaded only when BasicUtils.judgeNotNull accepts the image URL, and
        // "-small200" is appended to it; otherwise a recycled row keeps whatever image it showed
        // before.
        if (BasicUtils.judgeNotNull(list.get(groupPosition).get(childPosition).indexingimage)) {
            GlobalVariable.getInstance().bUtils.display(hodler.icon_img, list.get(groupPosition).get(childPosition).indexingimage + "-small200");
        }
        // The listener is set again on every bind, so the final groupPosition and childPosition it
        // captures always match the row as currently drawn.
        hodler.focus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FocusCircle request = new FocusCircle();
                request.circleid = list.get(groupPosition).get(childPosition).circleid;
                // The icon's selected state records whether the circle is followed, so it picks
                // unfollow (2) or follow (1).
                if (v.isSelected()) {
                    request.type = 2; // 取消关注
                } else {
                    request.type = 1;
                }

                AppNetWork.getInstance().requsetGeneral(request, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.d("responseInfo = " + responseInfo.result);
                        JsonResponse jsonResponse = new JsonResponse(responseInfo.result);
                        if (jsonResponse.isStatusSuccess()) {
                            FocusCircle.Response response = jsonResponse.toObjcet(FocusCircle.Response.class);
                            // The local list and the icon change only when the response result is
                            // 1; any other result leaves the UI as it was.
                            if (response.result == 1) {
                                if (v.isSelected()) {
                                    v.setSelected(false);
                                    // The circle is removed from group 0 as an object, not by
                                    // index, so the same circle drawn in another group is also
                                    // found there. When group 0 empties, the group and its title
                                    // are dropped together so the two lists stay aligned.
                                    list.get(0).remove(list.get(groupPosition).get(childPosition));
                                    if (list.get(0).isEmpty()) {
                                        list.remove(0);
                                        titles.remove(0);
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    v.setSelected(true);
                                    // A single group means no followed group exists yet, so a new
                                    // group 0 holding just this circle is placed in front with its
                                    // title. With two groups, for example, the circle is just
                                    // appended to the existing group 0.
                                    if (list.size() == 1) {
                                        List<CircleCatalogList.Circle> temp = new ArrayList<CircleCatalogList.Circle>();
                                        temp.add(list.get(groupPosition).get(childPosition));
                                        list.add(0, temp);
                                        titles.add(0, "已关注的圈子");
                                        notifyDataSetChanged();
                                    } else {
                                        list.get(0).add(list.get(groupPosition).get(childPosition));
                                        notifyDataSetChanged();
                                    }


                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.show(GFApplication.getApp_context(), AppNetWork.getInstance().getErrorMsg(e));
                    }
                });
            }
        });
        // In the group titled 全部圈子, a row shows as followed only when a followed group exists and
        // checkCatalog finds a circle with the same title in it. Rows in any other group always
        // show as followed.
        if (titles.get(groupPosition).equals("全部圈子")) {
            if (list.size() > 1 && checkCatalog(list.get(groupPosition).get(childPosition).title)) {
                hodler.focus_img.setSelected(true);
            } else {
                hodler.focus_img.setSelected(false);
            }
        } else {
            hodler.focus_img.setSelected(true);
        }
        return convertView;
    }

    /**
     * This does a linear search of group 0 that matches by title, not by circleid. The caller must
     * make sure group 0 exists, which the list.size() > 1 check above does.
     */
    private boolean checkCatalog(String title) {

        for (int i = 0; i < list.get(0).size(); i++) {
            String x = list.get(0).get(i).title;
            if (x.equals(title)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class HeaderHodler {
        @ViewInject(R.id.title_count_tv)
        TextView title_count_tv;
        @ViewInject(R.id.title_tv)
        TextView title_tv;
        @ViewInject(R.id.arrow)
        ImageView arrow;
    }

    class ItemHodler {
        @ViewInject(R.id.icon_img)
        ImageView icon_img;
        @ViewInject(R.id.circles_title_tv)
        TextView circles_title_tv;
        @ViewInject(R.id.introduction_tv)
        TextView introduction_tv;
        @ViewInject(R.id.focus_tv)
        TextView focus_tv;
        @ViewInject(R.id.focused_tv)
        TextView focused_tv;
        @ViewInject(R.id.cancel_tv)
        TextView cancel_tv;
        @ViewInject(R.id.focus_img)
        ImageView focus_img;
    }
}
