/*
 * Reads the saved collections from the local database into CollectionItem rows and shows them in a
 * list, reloading on every resume. A toggle switches delete mode, which shows the bottom bar. The
 * delete button removes each checked row from the database and then reloads. collections and
 * checkBoxes are shared with the adapter and listeners; each check box's tag is the position of
 * its row in collections.
 */
package com.pellatra.goodfriendapplication.account;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCollection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import zrc.widget.ZrcListView;

/**
 * My collections: the NewsCollection rows (articles "News", deals "Shop"), newest first. In delete
 * mode row taps are off and the checked rows can be removed.
 */
@ContentView(R.layout.activity_my_collection)
public class MyCollectionActivity extends ActionBarActivity {
	@ViewInject(R.id.collection_zListView)
	ZrcListView listView;
	@ViewInject(R.id.colecction_delete)
	TextView editView;
	@ViewInject(R.id.collection_bottom)
	View bottomBar;
	@ViewInject(R.id.collection_empty)
	View emptyView;
	List<CollectionItem> collections = new ArrayList<CollectionItem>();
	/**
	 * This is cleared together with collections on each load. Each box's Integer tag indexes
	 * collections, so both lists must be rebuilt together.
	 */
	List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	boolean deleteMode;
	CollectionAdapter adapter;

	@OnClick(R.id.collection_back)
	public void OnBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		adapter = new CollectionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		listView.setOnScrollListener(new CollectionScrollListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCollections();
	}

	void loadCollections() {
		collections.clear();
		checkBoxes.clear();
		try {
			List<NewsCollection> rows = AppServices.getInstance().dbUtils.findAll(NewsCollection.class);
			// Walks the rows from the end, so the row stored last is listed first: rows a, b, c
			// give c, b, a. A null result starts at -1 and adds nothing.
			for (int i = rows == null ? -1 : rows.size() - 1; i >= 0; i--) {
				NewsCollection row = rows.get(i);
				CollectionItem item = new CollectionItem(this);
				item.itemId = row.getId();
				item.title = row.getTitle();
				item.imageUrl = row.getImageUrl();
				item.type = row.getType();
				collections.add(item);
			}
		} catch (DbException e) {
			// After a failed read the code below still refreshes the adapter and the empty view,
			// using whatever rows were added.
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(collections.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.colecction_delete)
	public void onEdit(View view) {
		deleteMode = !deleteMode;
		editView.setText(deleteMode ? "完成" : "编辑");
		bottomBar.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.collection_delete_btn)
	public void onDelete(View view) {
		// The set drops duplicate positions, and LinkedHashSet keeps them in the order the boxes
		// were found.
		Set<Integer> checked = new LinkedHashSet<Integer>();
		for (CheckBox box : checkBoxes) {
			if (box.isChecked()) {
				checked.add((Integer) box.getTag());
			}
		}
		if (checked.isEmpty()) {
			ToastUtil.show(this, "请选择要删除的收藏");
			return;
		}
		try {
			for (int position : checked) {
				// Positions refer to collections as it was loaded; the list is reloaded only after
				// every delete has run.
				CollectionItem item = collections.get(position);
				// Rows are matched on both articleid and type, so an article and a deal with the
				// same id are kept apart.
				AppServices.getInstance().dbUtils.delete(NewsCollection.class,
						WhereBuilder.b("articleid", "=", item.itemId).and("type", "=", item.type));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// onEdit toggles the mode, and delete mode is on while the bottom bar is visible, so this
		// call leaves delete mode.
		onEdit(view);
		loadCollections();
		ToastUtil.show(this, "删除成功");
	}
}
