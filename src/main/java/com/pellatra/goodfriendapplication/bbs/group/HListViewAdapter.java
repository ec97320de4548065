/*
 * Shows a horizontally scrolling row of photo thumbnails, one per path in the selected-path list.
 * Each image is loaded through a BitmapUtils instance that has auto-rotation switched on. Tapping
 * an image opens MultiPhotoActivity with the whole path list and the tapped row's position, using
 * a scale-up animation from the tapped view. The activity is started through the PostingActivity
 * passed to setActivity, so that call has to come before any tap.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;
import com.pellatra.goodfriendapplication.R;

import java.util.ArrayList;

/**
 * 水平滚动ListView Adapter
 * 
 */
public class HListViewAdapter extends BaseAdapter
{
    /**
     * Stored by reference, not copied. The same list object is passed as the "path" extra, so
     * later edits to it are seen here too.
     */
    private ArrayList<String> mSelectPath;
	
	private PostingActivity activity;
	
	/**
	 * Built from the application context when the field is initialised, so it exists before the
	 * constructor enables auto-rotation on it.
	 */
	private  BitmapUtils bUtils = new BitmapUtils(GFApplication.getContext());
	
	public HListViewAdapter(){
		bUtils.configDefaultAutoRotation(true);
	}
	
	public void setActivity(PostingActivity activity)
	{
		this.activity = activity;
	}
	
	public  ArrayList<String> getSelectPath()
	{
		return mSelectPath;
	}
	
	public void setSelectPath(ArrayList<String> mSelectPath)
	{
		this.mSelectPath = mSelectPath;
	}

    @Override
    public int getCount()
    {
        return mSelectPath == null ? 0 : mSelectPath.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mSelectPath == null ? null : mSelectPath.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports the same id, the photo_item layout resource id.
        return R.layout.photo_item;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, null);
            // Declared final so the click listener can reach it. The listener reads
            // itemHolder.position when the tap happens, not the position captured here, because
            // the view is recycled and each bind rewrites that field.
            final ItemHolder itemHolder = new ItemHolder();
            ViewUtils.inject(itemHolder, convertView);
            itemHolder.photo_img.setOnClickListener(new View.OnClickListener()
			{	
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(parent.getContext(),MultiPhotoActivity.class);	
					intent.putStringArrayListExtra("path", mSelectPath);
					intent.putExtra("position", itemHolder.position);
					
					ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v, 0,0,v.getWidth(),v.getHeight());
			      	activity.startActivity(intent, optionsCompat.toBundle());
				}
			});
            convertView.setTag(itemHolder);
        }
        final ItemHolder itemHolder = (ItemHolder) convertView.getTag();
        // Rewritten on every bind so a recycled view's click opens the photo it shows now.
        itemHolder.position = position;
        // The image's tag holds the path it last displayed, so loading starts only when the path
        // changes. Example: a view recycled from "a.jpg" to "b.jpg" has tag "a.jpg", which is not
        // equal, so it displays "b.jpg" and sets the tag to "b.jpg". Binding "b.jpg" again skips
        // the load.
        if(!mSelectPath.get(position).equals(itemHolder.photo_img.getTag())){
    		bUtils.display(itemHolder.photo_img, mSelectPath.get(position));
			itemHolder.photo_img.setTag(mSelectPath.get(position));	
		}

        return convertView;
    }

    public class ItemHolder
    {
    	int position;
        @ViewInject(R.id.photo_img)
        ImageView photo_img;
        
        @ViewInject(R.id.remove_img)
        ImageView remove_img;
        
        @ViewInject(R.id.update_pb)
        ProgressBar update_pb;
    }
}
