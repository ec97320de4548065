/*
 * Handles the reply to the comment list request that CommentListFragment sends. A successful reply
 * is parsed into UserComments.Response and given to the fragment's adapter, and the raw reply is
 * then saved in the MyCommentCache table under the fragment title and the current user id, where
 * loadFromCache reads it next time. Result code 10 opens a dialog saying there are no comments,
 * and a failed request shows the empty view only when the list has no rows.
 */
package com.pellatra.goodfriendapplication.account;

import android.view.View;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.MyCommentCache;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UserComments;

/**
 * Hands isSend to the base class unchanged.
 */
class CommentListCallback extends ResponseCallback {
    final CommentListFragment fragment;

    CommentListCallback(CommentListFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String responseString) {
        fragment.progressBar.setVisibility(View.GONE);
        // Rows that are already shown, for example from the cache, stay visible, and the empty
        // view stays hidden.
        if(fragment.listView.getCount()==0){
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String responseString) {
        ApiResponse apiResponse = new ApiResponse(responseString);
        fragment.progressBar.setVisibility(View.GONE);
        if(apiResponse.isSuccess()){
           UserComments . Response res=apiResponse.parseData(UserComments . Response.class);
            fragment.adapter.setItems(res.list);
            fragment.adapter . notifyDataSetChanged();

            //加载完将数据放入cache中
            try {
                // Finding the existing row first makes saveOrUpdate overwrite it instead of adding
                // a second row for the same title and user.
                MyCommentCache cache = AppServices.getInstance().dbUtils
                        .findFirst(Selector.from(MyCommentCache.class)
                                .where("title", "=", fragment.title)
                                .and("userid", "=", ClientField.getInstense().userid));
                if (cache == null) {
                    cache = new MyCommentCache();
                }
                // The whole response string is stored, not the parsed list, so the cached copy is
                // read back through the same ApiResponse parsing.
                cache.setJson(responseString);
                cache.setTitle(fragment.title);
                cache.setUserid(ClientField.getInstense().userid);
                AppServices.getInstance().dbUtils.saveOrUpdate(cache);

            } catch (DbException e) {
                // A database error only loses the cached copy; the list already shows the fresh
                // data.
                e.printStackTrace();
            }
        }else if(apiResponse.getResult()==10){
            CommonUtil.showExitDialog("您暂无任何点评！",fragment.activity);
        }
    }
}
