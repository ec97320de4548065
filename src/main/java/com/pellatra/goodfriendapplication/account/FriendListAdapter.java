/*
 * Backs a friend list with pinned letter headers from one flat row list. sectionTitles holds a
 * letter before each group and a nickname for each friend, and sectionPositions holds the row
 * positions of the letters. Header rows draw as header views and are disabled; friend rows map to
 * the friend list through getFriendIndex. On scroll, a PinnedHeaderListView is given the first
 * visible row, and getPinnedHeaderState and configurePinnedHeader work out and label the header
 * for a row. Avatars are drawn only once setFriends has supplied the list.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.listviewfilter.IPinnedHeader;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.FriendList;
import com.pellatra.widget.listviewfilter.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FriendListAdapter extends BaseAdapter
        implements AbsListView.OnScrollListener, Filterable, IPinnedHeader {

    Context context;
    LayoutInflater inflater;

    /**
     * One entry per row, in display order: an uppercased letter for a header row and a nickname
     * for a friend row. Its size is the row count.
     */
    ArrayList<String> sectionTitles;
    /**
     * Row positions of the header entries in sectionTitles. Row type, clickability and the friend
     * mapping all depend on membership in this list.
     */
    ArrayList<Integer> sectionPositions;
    /**
     * Scratch values from the last lookup. currentSection is the row position of a section's
     * header, as returned by getSectionIndex, not an ordinal count of sections.
     */
    int currentSection = 0;
    int nextSectionPosition = 0;

    public List<FriendList.Friend> getFriends() {
        return friends;
    }
    private List<FriendList.Friend> friends;

    /**
     * Maps a friend row to its friend by position: the rows follow the sorted friends, with one
     * header before each initial, so the headers above the row are taken off. Friends who share a
     * nickname keep their own rows.
     */
    public int getFriendIndex(int position) {
        int index = position;
        // Example: rows A, Ann, Ava, B, Bob with headers at 0 and 3. Position 4 has both headers
        // before it, giving friend 2 (Bob). Position 2 has one, giving friend 1 (Ava).
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) < position) {
                index--;
            }
        }
        return index;
    }

    public FriendListAdapter(Context context, ArrayList<String> sectionTitles, ArrayList<Integer> sectionPositions) {
        super();
        this.context = context;
        this.sectionTitles = sectionTitles;
        this.sectionPositions = sectionPositions;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Labels the pinned header with the letter entry of the row's section; row 2 in the example
     * above gives A.
     */
    @Override
    public void configurePinnedHeader(View header, int position) {
        TextView headerView = (TextView) header;
        currentSection = getSectionIndex(position);
        headerView.setText(sectionTitles.get(currentSection));
    }

    // Pinned header state: 0 hidden, 1 visible, 2 pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {
        // An empty list, a negative position or a header row itself hides the pinned header.
        if (getCount() == 0 || position < 0 || sectionPositions.indexOf(position) != -1) {
            return 0;
        }

        currentSection = getSectionIndex(position);
        nextSectionPosition = getNextSectionPosition(currentSection);

        // The row just above the next header gives 2; in the example, row 2 with the next header
        // at 3. In the last section, getNextSectionPosition returns that section's own header,
        // which lies above every row in the section, so the state stays 1.
        if (nextSectionPosition != -1 && position == (nextSectionPosition - 1)) {
            return 2;
        }
        return 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        // Header rows are counted along with friends.
        return sectionTitles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header row and 0 a friend row, matching the 2 from getViewTypeCount, so a
        // recycled view is only reused for its own type.
        return this.sectionPositions.contains(position) ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the title text, so friends with the same nickname share an id.
        return sectionTitles.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);

        switch (rowType) {
            case 0:
                if (convertView == null) {
                    // The holder is built once per inflated view and kept as its tag, so recycled
                    // rows skip the injection.
                    convertView = inflater.inflate(R.layout.list_friend_item, null);
                    FriendViewHolder holder = new FriendViewHolder(this);
                    ViewUtils.inject(holder, convertView);
                    convertView.setTag(holder);
                }
                FriendViewHolder holder = (FriendViewHolder) convertView.getTag();
                holder.title.setText(sectionTitles.get(position));
                if (friends != null) {
                    FriendList.Friend f = friends.get(getFriendIndex(position));
                    if (BasicUtils.judgeNotNull(f.headshot)) {
                        // Loads the headshot url with -small200 appended; the default head image
                        // is used when judgeNotNull rejects the headshot.
                        AppServices.getInstance().bitmapUtils.display(holder.avatar, f.headshot + "-small200");
                    } else {
                        holder.avatar.setImageResource(R.mipmap.default_head);
                    }
                }
                break;
            case 1:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_section_header_item, null);
                    SectionHeaderHolder headerHolder = new SectionHeaderHolder(this);
                    ViewUtils.inject(headerHolder, convertView);
                    convertView.setTag(headerHolder);
                }
                SectionHeaderHolder headHolder = (SectionHeaderHolder) convertView.getTag();
                headHolder.title.setText(sectionTitles.get(position));
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setFriends(List<FriendList.Friend> friends) {
        this.friends = friends;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked, so the item click listener only sees friend rows.
        return !this.sectionPositions.contains(position);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public Object getItem(int position) {
        return sectionTitles.get(position);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView)
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public int getSectionIndex(int position) {
        // Takes the row text's first character, uppercased in the default locale as
        // FriendListCallback does, and returns the first row equal to it. That row is the header,
        // because the header is added ahead of its group.
        String sectionName = sectionTitles.get(position).toString()
                .substring(0, 1).toUpperCase(Locale.getDefault());
        return sectionTitles.indexOf(sectionName);
    }

    public int getNextSectionPosition(int sectionPosition) {
        // Given a header row position, returns the position of the following header, or the same
        // header when it is the last one.
        int position = this.sectionPositions.indexOf(sectionPosition);

        if ((position + 1) < this.sectionPositions.size()) {
            return this.sectionPositions.get(position + 1);
        }
        return this.sectionPositions.get(position);
    }

}
