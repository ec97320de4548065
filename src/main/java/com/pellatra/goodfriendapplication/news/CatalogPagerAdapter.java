/*
 * Gives the news pager one NewsListFragment page per catalog, takes the page count and titles from
 * the same catalog list, and records which fragment is showing so the activity can reach it.
 */
package com.pellatra.goodfriendapplication.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;
import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList.Response.Catalog;

import java.util.List;

class CatalogPagerAdapter extends FragmentPagerAdapter {

	final NewsActivity activity;
	/**
	 * Starts with the default catalogs, so the pager has pages before any server list arrives.
	 */
	private List<Catalog> catalogs = ArticleCatalogList.getDefault();
	private Fragment currentFragment;
	
	public Fragment getCurrentFragment() {
		return this.currentFragment;
	}
	
	public CatalogPagerAdapter(NewsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it holds no fragment for that position yet.
		return new NewsListFragment(activity, catalogs.get(position).catalogid, catalogs.get(position).title);
	}

	/**
	 * Null falls back to the defaults, so getCount and getPageTitle always work on a non-null
	 * list.
	 */
	public void setCatalogs(List<Catalog> cl) {
		if (cl == null) {
			this.catalogs = ArticleCatalogList.getDefault();//使用默认栏目
		} else {
			this.catalogs = cl;
		}
	}
	
	@Override
	public int getCount() {
		return this.catalogs.size();
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		this.currentFragment = (Fragment) object;//保存当前的fragment
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return this.catalogs.get(position).title;
	}
	
}
