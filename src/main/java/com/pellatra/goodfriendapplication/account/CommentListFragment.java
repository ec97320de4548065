/*
 * One tab of the comment screen: a list of the user's comments, with a progress bar and an empty
 * view. onCreateView injects the views and attaches the adapter and click listener. It then loads
 * from the local cache and always follows with a network request, whose CommentListCallback
 * refreshes both the list and the cache. The title labels the tab and also keys the cached copy
 * for each user.
 */
package com.pellatra.goodfriendapplication.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.MyCommentCache;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UserComments;

import zrc.widget.ZrcListView;

/**
 * Suppresses the lint check that flags fragments built with constructor arguments, since this one
 * receives its activity and title through the constructor.
 */
@SuppressLint("ValidFragment")
public class CommentListFragment extends Fragment {
    //所属Activity
    final MyCommentActivity activity;
    //标题
    String title;
    //适配器
    CommentAdapter adapter;

    //各种控件
    @ViewInject(R.id.list_view)
    ZrcListView listView;
    @ViewInject(R.id.progress)
    ProgressBar progressBar;
    @ViewInject(R.id.id_empty_view)
    View emptyView;

    public CommentListFragment(MyCommentActivity myCommentActivity, String title) {
        this.activity = myCommentActivity;
        this.title = title;
        adapter = new CommentAdapter(activity);
    }

    /**
     * A cached reply for this title and user, if one exists, is shown first; loadFromNetwork runs
     * afterwards whether or not a row was found and even if the database threw.
     */
    public void loadFromCache() {
        try {
            MyCommentCache cache = AppServices.getInstance().dbUtils.findFirst(Selector.from(MyCommentCache.class)
                    .where("title", "=", this.title).and("userid", "=", ClientField.getInstense().userid));
            if (cache != null) {
                ApiResponse apiResponse = new ApiResponse(cache.getJson());
                this.progressBar.setVisibility(View.GONE);
                UserComments.Response response = apiResponse.parseData(UserComments.Response.class);
                adapter.setItems(response.list);
                adapter.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        loadFromNetwork();
    }

    public void loadFromNetwork() {

        emptyView.setVisibility(View.GONE);
        // The progress bar is switched on only when the list already has rows, that is, when count
        // is above zero.
        int count = listView.getCount();
        if(count>0){
            progressBar.setVisibility(View.VISIBLE);
        }
        UserComments comments = new UserComments();
        // The request asks for the first page of ten rows with type 1; nothing in it depends on
        // title, which only separates the cached copies.
        comments.offset=0;      //与服务器通信，得到表项
        comments.size=10;
        comments.type=1;
        ApiClient.getInstance().post(comments, new CommentListCallback(this, true));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zan_comment_list, null);
        // Injection has to come first, because loadFromCache and loadFromNetwork use progressBar,
        // listView and emptyView.
        ViewUtils.inject(this, view);

        //List点击事件
        listView.setOnItemClickListener(new CommentItemClickListener(this));

        //获取数据
        listView.setAdapter(adapter);

        // The adapter is set before loading, so notifyDataSetChanged updates this list and
        // listView.getCount reflects the adapter's rows.
        loadFromCache();
        return view;
    }
}
