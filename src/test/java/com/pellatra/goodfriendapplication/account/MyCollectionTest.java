/*
 * Tests the collections screen opened from my page's menu row 5, using collections saved directly
 * into the local database. setUp stores a News item with id 1 and then a Shop item with id 4, so
 * with newest first the Shop row is on top. Tapping a row opens the matching web page with its id.
 * Delete mode, switched on by the delete control, turns off row taps and removes only the checked
 * rows, from both the database and the list.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCollection;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.page.ShopWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My collections from my page's menu: newest first, a row opens its page, delete mode. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

	/**
	 * The screen built in setUp; the tests read its list, adapter, editView and bottomBar.
	 */
	private MyCollectionActivity collections;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
		// Saved in this order, the Shop item is the newer of the two.
		collect(1, "News", "春季养生");
		collect(4, "Shop", "咖啡第二杯半价");
		AccountActivity page = AccountPageTest.openFromHome();
		page.menuList.performItemClick(null, 5, 5);
		collections = Robolectric.buildActivity(MyCollectionActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		// Lets the list load and lay out its rows so that getChildAt finds them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void collect(int id, String type, String title) throws Exception {
		NewsCollection n = new NewsCollection();
		n.setId(id);
		n.setType(type);
		n.setTitle(title);
		// Every collection saved through this helper gets an image on the stub server; only the
		// extra item in the reuse test has none.
		n.setImageUrl(AppRun.server.baseUrl() + "/files/seed/deal1.png");
		AppServices.getInstance().dbUtils.save(n);
	}

	private View row(int i) {
		return collections.listView.getChildAt(i);
	}

	@Test
	public void rowsShowNewestFirstAndOpenTheArticleOrTheDeal() throws Exception {
		assertEquals("咖啡第二杯半价", ((TextView) row(0).findViewById(R.id.text_view)).getText().toString());
		assertEquals("春季养生", ((TextView) row(1).findViewById(R.id.text_view)).getText().toString());

		// A Shop row opens ShopWebActivity with its id as saleinfoid, and a News row opens
		// NewsWebActivity with its id as articleid.
		collections.listView.performItemClick(row(0), 0, 0);
		Intent deal = shadowOf(collections).getNextStartedActivity();
		assertEquals(ShopWebActivity.class.getName(), deal.getComponent().getClassName());
		assertEquals(4, deal.getIntExtra("saleinfoid", 0));
		collections.listView.performItemClick(row(1), 1, 1);
		Intent article = shadowOf(collections).getNextStartedActivity();
		assertEquals(NewsWebActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(1, article.getIntExtra("articleid", 0));
	}

	/** A row without image, reused for a collection with one, shows that image again. */
	@Test
	public void aReusedRowShowsTheImageOfItsCollection() throws Exception {
		// A News item saved last and without an image URL, so it becomes row 0.
		NewsCollection n = new NewsCollection();
		n.setId(2);
		n.setType("News");
		n.setTitle("夏季防晒");
		AppServices.getInstance().dbUtils.save(n);
		// Reloads so that the adapter includes the new item.
		collections.loadCollections();
		View row = collections.adapter.getView(0, null, collections.listView);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.image).getVisibility());
		// Reusing row 0's view as convertView for row 1, which has an image, checks that getView
		// makes the image visible again instead of keeping the INVISIBLE state from row 0.
		collections.adapter.getView(1, row, collections.listView);
		assertEquals(View.VISIBLE, row.findViewById(R.id.image).getVisibility());
	}

	@Test
	public void deleteModeRemovesOnlyTheCheckedRows() throws Exception {
		// Entering delete mode relabels the edit view as 完成 and shows the bottom bar that holds
		// the delete button.
		collections.findViewById(R.id.colecction_delete).performClick();
		assertEquals("完成", collections.editView.getText().toString());
		assertEquals(View.VISIBLE, collections.bottomBar.getVisibility());
		// In delete mode a row tap starts nothing.
		collections.listView.performItemClick(row(0), 0, 0);
		assertNull(shadowOf(collections).getNextStartedActivity());

		collections.findViewById(R.id.collection_delete_btn).performClick();
		// Deleting with nothing checked only shows a toast asking the user to choose.
		assertEquals("请选择要删除的收藏", ShadowToast.getTextOfLatestToast());

		((CheckBox) row(0).findViewById(R.id.check)).setChecked(true);
		collections.findViewById(R.id.collection_delete_btn).performClick();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Only the News item is left in the database.
		List<NewsCollection> left = AppServices.getInstance().dbUtils.findAll(NewsCollection.class);
		assertEquals(1, left.size());
		assertEquals("News", left.get(0).getType());
		assertEquals(1, collections.adapter.getCount());
		// After deleting, the screen leaves delete mode by itself.
		assertEquals("编辑", collections.editView.getText().toString());
		assertEquals(View.GONE, collections.bottomBar.getVisibility());
	}
}
