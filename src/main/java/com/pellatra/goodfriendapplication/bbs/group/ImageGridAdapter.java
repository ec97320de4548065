/*
 * Binds a list of image paths to grid cells, choosing one of three cell layouts and one of three
 * size suffixes from how many images the whole list holds rather than from each cell's position.
 * getView inflates the layout for the chosen type once, injects an ImageGridHolder into it and
 * keeps that holder as the view's tag. Later calls reuse the tag, build the URL and pass it to the
 * shared bitmap loader, whose per-size callback marks the holder as loaded.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private List<String> paths;
    /**
     * Read in getView: at 0 the size suffix is appended to each path before loading; any other
     * value loads the path unchanged.
     */
    private int compressed;//0表示使用压缩图，1表示使用原图

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        // Compares by reference, so passing the same list again after changing its contents does
        // not notify; the grid refreshes only when a different list object is given.
        if (this.paths != paths) {
            this.paths = paths;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths == null ? null : paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 1 path every cell is type 0, with 3 paths every cell is type 1, and 5 or
        // more paths, or an empty list, fall to type 2.
        if (getCount() == 1) {
            return 0;
        } else if (getCount() > 1 && getCount() < 5) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_image_grid_item2, null);
                // Only the single-image layout gets a fixed size, 200 by 150 dp converted to
                // pixels, set as the cell's list layout params.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        BasicUiUtils.dip2px(parent.getContext(), 200.0F),
                        BasicUiUtils.dip2px(parent.getContext(), 150.0F));
                convertView.setLayoutParams(layoutParams);
                ImageGridHolder holder = new ImageGridHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            ImageGridHolder holder = (ImageGridHolder) convertView.getTag();

            // Example: path p with compressed at 0 becomes p-normal400; the suffix is stored on
            // the holder on every bind.
            holder.sizeSuffix = "-normal400";

            String url = paths.get(position);
            if (compressed == 0) {
                url += holder.sizeSuffix;
            }
            AppServices.getInstance().bitmapUtils.display(holder.imageView, url, new NormalSizeLoadCallback(this, holder));
        } else if (getItemViewType(position) == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_image_grid_item1, null);
                ImageGridHolder holder = new ImageGridHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            ImageGridHolder holder = (ImageGridHolder) convertView.getTag();

            holder.sizeSuffix = "-normal300";

            String url = paths.get(position);
            if (this.compressed == 0) {
                url += holder.sizeSuffix;
            }
            AppServices.getInstance().bitmapUtils.display(holder.imageView, url, new MediumSizeLoadCallback(this, holder));
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_image_grid_item3, null);
                ImageGridHolder holder = new ImageGridHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            ImageGridHolder holder = (ImageGridHolder) convertView.getTag();

            holder.sizeSuffix = "-small200";

            String url = paths.get(position);
            if (this.compressed == 0) {
                url += holder.sizeSuffix;
            }
            AppServices.getInstance().bitmapUtils.display(holder.imageView, url, new SmallSizeLoadCallback(this, holder));
        }
        return convertView;
    }
}
