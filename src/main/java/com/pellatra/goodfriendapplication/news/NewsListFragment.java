/*
 * Shows one catalog's article list inside the news pager. onCreateView wires a NewsCatalogView
 * onto the inflated layout and passes it the catalog id, the title and the activity's refresh
 * button. It then shows any cached JSON stored for that title and starts a refresh. The catalog
 * comes from the constructor fields, or from the saved arguments when the system recreates the
 * fragment without them.
 */
package com.pellatra.goodfriendapplication.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCache;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

/**
 * The lint check is suppressed because the pager builds the fragment through a constructor with
 * arguments. It also keeps them as the fragment's arguments, so the system can recreate it
 * through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class NewsListFragment extends Fragment {
	
	private int catalogId;
	private String title;
	NewsActivity activity;
    /**
     * Created by the argument constructor; after a system recreation it is null until onCreateView
     * builds it.
     */
    private NewsCatalogView presenter;

	public NewsListFragment() {
	}
    
	public NewsListFragment(NewsActivity activity, int catalogId, String title) {
		this.activity = activity;
		this.catalogId = catalogId;
		this.title = title;
		presenter = new NewsCatalogView(activity);
		Bundle arguments = new Bundle();
		arguments.putInt("catalogId", catalogId);
		arguments.putString("title", title);
		setArguments(arguments);
	}
	
	public NewsCatalogView getPresenter() {
		return presenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.view_attachable_list, null);
		// recreated by the system: the catalog comes from the arguments
		if (presenter == null) {
			activity = (NewsActivity) getActivity();
			catalogId = getArguments().getInt("catalogId");
			title = getArguments().getString("title");
			presenter = new NewsCatalogView(activity);
		}
		// Binds the presenter's annotated view fields to this layout before the presenter is
		// configured.
		ViewUtils.inject(presenter, view);
		presenter.catalogId = catalogId;
		presenter.catalogTitle = title;
		presenter.refreshIcon = activity.refreshButton;
		presenter.initListView();
		
		try {
			// Looks up a cached page by catalog title. A database error is only logged, and the
			// list still refreshes.
			NewsCache news = AppServices.getInstance().dbUtils.findFirst(Selector.from(NewsCache.class).where("title", "=", title));
			if (news != null) {
				if (news.getTitle().equals(title)) {
					presenter.handleResponse(new ApiResponse(news.getJson()));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		// The refresh runs whether or not a cached page was shown.
		presenter.listView.refresh();
        return view;
	}
	
}
