/*
 * Backs a photo grid for PostingActivity that shows each selected image path, plus a trailing add
 * tile while fewer than 9 are chosen. The caller hands in its own path list with setSelectPath,
 * and the adapter keeps that same list, so removals made here change it directly. Photo cells open
 * MultiPhotoActivity at the tapped index, and the add tile calls back into the activity.
 * setActivity must be called before any cell is clicked.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ActivityAnimator;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;
import com.pellatra.goodfriendapplication.R;

import java.util.ArrayList;

public class AddPhotoGridViewAdapter extends BaseAdapter {

    private BitmapUtils bUtils = new BitmapUtils(GFApplication.getContext());
    private ArrayList<String> mSelectPath;
    private PostingActivity activity;

    public void setActivity(PostingActivity activity) {
        this.activity = activity;
    }

    public ArrayList<String> getSelectPath() {
        return mSelectPath;
    }

    public void setSelectPath(ArrayList<String> mSelectPath) {
        this.mSelectPath = mSelectPath;
    }

    public AddPhotoGridViewAdapter() {
        // Caps decoded bitmaps at 100x100 for this adapter's loader, which suits grid thumbnails.
        bUtils.configDefaultBitmapMaxSize(100, 100);
    }

    @Override
    public int getCount() {
        // An empty or missing list shows no cells at all, not even the add tile.
        if (mSelectPath == null || mSelectPath.isEmpty()) {
            return 0;
        }

        // one extra slot for the add button until 9 photos are selected
        if (mSelectPath.size() == 9) {
            return mSelectPath.size();
        } else {
            return mSelectPath.size() + 1;
        }

    }

    @Override
    public Object getItem(int position) {
        if (mSelectPath != null) {
            // The add-tile position equals the list size, so it has no item and gets null.
            if (position < mSelectPath.size()) {
                return mSelectPath.get(position);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (BasicUtils.judgeNotNull(mSelectPath)) {
            if (mSelectPath.size() == position) {
                return 2130968780;
            } else {
                return 2130968781;
            }
        } else {
            return 2130968781;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (BasicUtils.judgeNotNull(mSelectPath)) {
            // Type 1 marks the add tile, which exists only at index size and only while fewer than
            // 9 photos are selected; this matches the extra slot counted in getCount.
            if (mSelectPath.size() == position && mSelectPath.size() < 9) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {

            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, null);
                final ItemHolder itemHolder = new ItemHolder();
                ViewUtils.inject(itemHolder, convertView);
                convertView.setTag(itemHolder);
                // The listeners are created once, when the view is inflated, and they read
                // itemHolder.position. Because that field is updated on every bind, a recycled
                // cell acts on its current index.
                itemHolder.photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(parent.getContext(), MultiPhotoActivity.class);
                        intent.putStringArrayListExtra("path", AddPhotoGridViewAdapter.this.mSelectPath);
                        intent.putExtra("position", itemHolder.position);
                        activity.startActivity(intent);
                        ActivityAnimator activityAnimator = new ActivityAnimator();
                        activityAnimator.unzoomAnimation(activity);
                    }
                });
                itemHolder.remove_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemHolder.position is an int, so this removes by index from the
                        // caller's shared list, and the grid then redraws with one fewer cell.
                        mSelectPath.remove(itemHolder.position);
                        notifyDataSetChanged();
                    }
                });
            }
            ItemHolder itemHolder = (ItemHolder) convertView.getTag();
            itemHolder.position = position;
            // The photo view's tag remembers which path it shows, so a recycled cell already
            // showing this path is not loaded again.
            if (!mSelectPath.get(position).equals(itemHolder.photo_img.getTag())) {
                bUtils.display(itemHolder.photo_img, mSelectPath.get(position));
                itemHolder.photo_img.setTag(mSelectPath.get(position));
            }
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_add, null);
                AddHolder addHolder = new AddHolder();
                ViewUtils.inject(addHolder, convertView);
                convertView.setTag(addHolder);

            }
            AddHolder addHolder = (AddHolder) convertView.getTag();
        }
        return convertView;
    }

    class ItemHolder {
        @ViewInject(R.id.photo_img)
        ImageView photo_img;
        @ViewInject(R.id.remove_img)
        ImageView remove_img;

        int position;
    }

    class AddHolder {
        @ViewInject(R.id.add_imgbtn)
        ImageButton add_imgbtn;

        /**
         * The add tile delegates to the posting activity's image picker, so the activity must
         * already have been set.
         */
        @OnClick(R.id.add_imgbtn)
        public void onAdd(View v) {
            activity.onOpenImg(null);
        }
    }


}
