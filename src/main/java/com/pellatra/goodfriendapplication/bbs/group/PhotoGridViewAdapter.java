/*
 * Lays out image URLs in a grid whose cell layout depends on how many images there are in total.
 * One image uses a 1x1 cell layout, two to four use 2x2, and five or more use 3x3. In thumbnail
 * mode (showMode 0) each URL gets a size suffix that matches its layout before the shared
 * GlobalVariable bitmap loader displays it; in any other mode the URL is used unchanged. Each
 * completed load marks its holder's showImage flag.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.common.GlobalVariable;

import java.util.List;

/**
 * @Description: 相册GridView
 * 
 */
public class PhotoGridViewAdapter extends BaseAdapter {
    private List<String> list;
    
    /**
     * @return the list
     */
    public List<String> getList() {
        return list;
    }
    /**
     * @param list the list to set
     */
    public void setList(List<String> list) {
    	// Only the reference is compared. A caller that edits the current list in place and passes
    	// it again triggers no refresh, and must call notifyDataSetChanged itself.
    	if (this.list  != list) {
            this.list  = list;
            notifyDataSetChanged(); 
        }    
    }
    
    /**
     * Values for showMode. The field starts at 0, so the adapter is in thumbnail mode until
     * setShowMode changes it.
     */
    private static final int SHOW_MODE_THUMB= 0 ;
    private static final int SHOW_MODE_ORIGINAL= 1;
    
   private int showMode;
    
    
	public int getShowMode()
	{
		return showMode;
	}
	/**
	 * getView only tests for SHOW_MODE_THUMB, so any other value shows the unsuffixed URLs. The
	 * new mode applies to views bound after the call; there is no notify here.
	 */
	public void setShowMode(int showMode)
	{
		this.showMode = showMode;
	}
	@Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row shares id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
    	// The type depends only on the total count, never on position, so every cell in one grid
    	// gets the same type. Examples: 1 image gives 0, 3 give 1, 9 give 2. A count of 0 falls
    	// through to 2, but then there are no rows to bind.
    	int type = 1;
    	if(getCount() == 1){
    		type = 0;
    	}else if (getCount()>1 && getCount()<5) {
    		type = 1;
		}else{
			type = 2;
		}
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three values getItemViewType returns, so each branch is only handed
        // convertViews inflated from its own layout.
        return 3;
    }
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        // The three branches differ only in the layout inflated and the URL suffix.
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_1x1_item, null);
                ItemHolder itemHolder = new ItemHolder();
                ViewUtils.inject(itemHolder, convertView);
                convertView.setTag(itemHolder);
            }
            final ItemHolder itemHolder = (ItemHolder) convertView.getTag();
            // Set on every bind. Example: in thumbnail mode the URL "x" becomes "x-normal400".
            itemHolder.suffix = "-normal400";
            
            String imgrul = list.get(position);
    		
    		if (showMode == SHOW_MODE_THUMB) {
    			imgrul = imgrul+ itemHolder.suffix;			
    		}
    		
            // The callback keeps the default display behaviour through super. It then sets
            // showImage to true; this class only ever sets that flag to true.
            GlobalVariable.getInstance().bUtils.display(itemHolder.photo_img, imgrul,  new DefaultBitmapLoadCallBack<ImageView>(){
    			public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
    					BitmapDisplayConfig config,BitmapLoadFrom from) {
    				super.onLoadCompleted(container, uri, bitmap, config, from);
    				itemHolder.showImage = true;	
    			}
    		} );	
            
        }else if(getItemViewType(position) == 1){
        	 if (convertView == null) {
                 convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_2x2_item, null);
                 ItemHolder itemHolder = new ItemHolder();
                 ViewUtils.inject(itemHolder, convertView);
                 convertView.setTag(itemHolder);
             }
        	 final ItemHolder itemHolder = (ItemHolder) convertView.getTag();
        	 // Suffix used when the grid holds two to four images.
        	 itemHolder.suffix = "-small300";
        	 
              String imgrul = list.get(position);
        		
        		if (showMode == SHOW_MODE_THUMB) {
        			imgrul = imgrul+ itemHolder.suffix;			
        		}
        		
               GlobalVariable.getInstance().bUtils.display(itemHolder.photo_img,imgrul,  new DefaultBitmapLoadCallBack<ImageView>(){
        			public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
        					BitmapDisplayConfig config,BitmapLoadFrom from) {
        				super.onLoadCompleted(container, uri, bitmap, config, from);
        				itemHolder.showImage = true;	
        			}
        		} );
        }else{
        	if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_3x3_item, null);
                ItemHolder itemHolder = new ItemHolder();
                ViewUtils.inject(itemHolder, convertView);
                convertView.setTag(itemHolder);    
            }
        	final ItemHolder itemHolder = (ItemHolder) convertView.getTag();
        	 // Suffix used when the grid holds five or more images.
        	 itemHolder.suffix = "-small200";
        	 
              String imgrul = list.get(position);
        		
        		if (showMode == SHOW_MODE_THUMB) {
        			imgrul = imgrul+ itemHolder.suffix;			
        		}
        		
              GlobalVariable.getInstance().bUtils.display(itemHolder.photo_img,imgrul,  new DefaultBitmapLoadCallBack<ImageView>(){
        			public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
        					BitmapDisplayConfig config,BitmapLoadFrom from) {
        				super.onLoadCompleted(container, uri, bitmap, config, from);
        				itemHolder.showImage = true;	
        			}
        		} );
        }
        
        return convertView;
    }

    /**
     * Held in the view tag. suffix and showImage are rewritten on each bind and by each load
     * callback.
     */
    public class ItemHolder {
        @ViewInject(R.id.photo_img)
        ImageView photo_img;
        public boolean showImage;
        public String suffix;
    }
}
