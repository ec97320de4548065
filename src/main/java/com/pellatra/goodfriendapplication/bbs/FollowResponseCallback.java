/*
 * Applies the outcome of a FocusCircle request to the circle catalog. Only a successful response
 * with result 1 changes anything: it flips the clicked button's selection, adds the circle to or
 * removes it from group 0, creates or drops that group as needed, then rebinds the list.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.pellatra.goodfriendapplication.protocol.FocusCircle;
import com.marshalchen.common.commonUtils.logUtils.Logs;

import java.util.ArrayList;
import java.util.List;

class FollowResponseCallback extends ResponseCallback {
    final FollowClickListener followClick;
    final View targetView;

    FollowResponseCallback(FollowClickListener followClick, boolean isSend, View targetView) {
        super(isSend);
        this.followClick = followClick;
        this.targetView = targetView;
    }

    @Override
    public void onSuccess(String responseInfo) {
        Logs.d("responseInfo = " + responseInfo);
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            FocusCircle.Response response = apiResponse.parseData(FocusCircle.Response.class);
            // Any other result, or a failed response, leaves both the selection and the lists
            // unchanged.
            if (response.result == 1) {
                if (targetView.isSelected()) {
                    targetView.setSelected(false);
                    // Removes the entry with the clicked circle's circleid from group 0: the groups
                    // hold different Circle objects, parsed from two replies, and Circle has no equals.
                    List<CircleCatalogList.Circle> followed = followClick.adapter.circleLists.get(0);
                    // The id is read before the loop because the clicked row may itself be in
                    // group 0, whose indices the removals shift.
                    int circleid = followClick.adapter.circleLists.get(followClick.groupPosition).get(followClick.childPosition).circleid;
                    // Walks backwards so removing index i never skips an unvisited entry, and
                    // every copy with that id is dropped.
                    for (int i = followed.size() - 1; i >= 0; i--) {
                        if (followed.get(i).circleid == circleid) {
                            followed.remove(i);
                        }
                    }
                    // An emptied group 0 is removed together with its title at the same index,
                    // keeping the lists parallel; with a single group left, rows of a "全部圈子" group
                    // then all bind unselected.
                    if (followClick.adapter.circleLists.get(0).isEmpty()) {
                        followClick.adapter.circleLists.remove(0);
                        followClick.adapter.groupTitles.remove(0);
                    }
                    followClick.adapter.notifyDataSetChanged();
                } else {
                    targetView.setSelected(true);
                    // With a single group, a new one-item list holding the clicked Circle is
                    // inserted before it at index 0 with the title "已关注的圈子", shifting the existing
                    // group to index 1.
                    if (followClick.adapter.circleLists.size() == 1) {
                        List<CircleCatalogList.Circle> circles = new ArrayList<CircleCatalogList.Circle>();
                        circles.add(followClick.adapter.circleLists
                                .get(followClick.groupPosition).get(followClick.childPosition));
                        followClick.adapter.circleLists.add(0, circles);
                        followClick.adapter.groupTitles.add(0, "已关注的圈子");
                        followClick.adapter.notifyDataSetChanged();
                    } else {
                        // Otherwise the same Circle object is appended to the existing group 0.
                        followClick.adapter.circleLists.get(0)
                                .add(followClick.adapter.circleLists.get(
                                                followClick.groupPosition).get(
                                                followClick.childPosition)
                                );
                        followClick.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
