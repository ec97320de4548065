/*
 * Feeds a grid with photo paths from a list shared with PostingActivity, followed by one add cell
 * while fewer than MAX_PHOTOS are chosen. getCount, getItemViewType and getView all treat position
 * paths.size() as the add cell (type 1) and every lower position as a photo (type 0). Click
 * listeners are created once per inflated view and read the holder they were given, so getView
 * must set holder.index on every bind before a tap can use it. The list reference is kept, not
 * copied, so changes made through it show once the adapter is notified.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;

import java.util.ArrayList;

/**
 * Photo grid of the post composer: the chosen photos (tap to view, badge to remove), then one add
 * cell until 9 are chosen. With no photos the grid is empty.
 */
public class PostingImageAdapter extends BaseAdapter {
    /**
     * Cap on chosen photos. At this count the add cell is no longer counted.
     */
    static final int MAX_PHOTOS = 9;

    final PostingActivity activity;
    final ArrayList<String> paths;
    private final BitmapUtils bitmapUtils = new BitmapUtils(GFApplication.getContext());

    PostingImageAdapter(PostingActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        // thumbnails are decoded at no more than 100x100
        bitmapUtils.configDefaultBitmapMaxSize(100, 100);
    }

    @Override
    public int getCount() {
        if (paths.isEmpty()) {
            return 0;
        }
        // Worked example: 3 paths give 4 cells (3 photos plus the add cell). 9 paths give 9 cells
        // and no add cell.
        return paths.size() >= MAX_PHOTOS ? paths.size() : paths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so its position returns null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 9 or more paths, no position below getCount equals paths.size(), so every cell is
        // type 0.
        return position == paths.size() ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The add cell binds no data, so a recycled add view is returned unchanged.
        if (getItemViewType(position) == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_add, null);
                ButtonHolder buttonHolder = new ButtonHolder(this);
                ViewUtils.inject(buttonHolder, convertView);
                buttonHolder.button.setOnClickListener(new AddPhotoClickListener(this));
                convertView.setTag(buttonHolder);
            }
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, null);
            ImageViewHolder holder = new ImageViewHolder(this);
            ViewUtils.inject(holder, convertView);
            // the listeners read holder.index, which each bind updates
            holder.photoImage.setOnClickListener(new PhotoClickListener(this, parent, holder));
            holder.removeImage.setOnClickListener(new RemovePhotoListener(this, holder));
            convertView.setTag(holder);
        }
        ImageViewHolder holder = (ImageViewHolder) convertView.getTag();
        holder.index = position;
        // position is below paths.size() here because the add cell returned above.
        String path = paths.get(position);
        // the tag holds the path shown, so rebinding the same path skips a reload
        if (!path.equals(holder.photoImage.getTag())) {
            bitmapUtils.display(holder.photoImage, path);
            holder.photoImage.setTag(path);
        }
        return convertView;
    }
}
