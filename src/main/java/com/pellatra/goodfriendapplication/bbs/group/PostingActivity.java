/*
 * Builds the circle posting screen. onCreate reads circleid, binds PostingImageAdapter to
 * selectedPaths and installs the emoji fragment and keyboard listener. Photos come back from
 * MultiImageSelectorActivity through onActivityResult, which merges them into selectedPaths, and
 * onSubmit checks the input and starts PostSubmitTask.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.marshalchen.common.uimodule.multi_image_selector.MultiImageSelectorActivity;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

/**
 * Post to a circle (extra "circleid"): text with emoji, up to 9 photos and the stored location.
 * PostSubmitTask uploads the photos and sends the post; the screen then returns RESULT_OK.
 */
@ContentView(R.layout.activity_posting)
public class PostingActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Request code for the image selector; onActivityResult ignores every other code.
     */
    static final int REQUEST_IMAGES = 1;

    @ViewInject(R.id.inputEdit)
    EmojiconEditText contentEdit;
    @ViewInject(R.id.image_grid)
    GridView imageGrid;
    @ViewInject(R.id.check)
    CheckBox optionBox;
    @ViewInject(R.id.emojiconContainer)
    View emojiconContainer;

    /**
     * Given to PostingImageAdapter in onCreate; after adding paths here, onActivityResult calls
     * notifyDataSetChanged so the grid shows them.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    PostingImageAdapter adapter;
    int circleId;
    /** Keyboard height, set by KeyboardHeightListener. */
    int keyboardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Defaults to 0 when the extra is missing.
        circleId = getIntent().getIntExtra("circleid", 0);
        adapter = new PostingImageAdapter(this, selectedPaths);
        imageGrid.setAdapter(adapter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emojiconContainer, EmojiconsFragment.newInstance(false)).commit();
        View rootView = findViewById(R.id.root_view);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this, rootView));
    }

    /** Opens the multi-image selector for the photos still allowed. */
    @OnClick(R.id.add_photo_button)
    public void onOpenImg(View view) {
        // Example: with 7 photos chosen the selector may return 2 more; with 9, left is 0 and only
        // the toast shows.
        int left = PostingImageAdapter.MAX_PHOTOS - selectedPaths.size();
        if (left <= 0) {
            ToastUtil.show(this, "最多选择9张图片");
            return;
        }
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", left);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector or a missing intent changes nothing.
        if (requestCode == REQUEST_IMAGES && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> chosen = data.getStringArrayListExtra("select_result");
            if (BasicUtils.judgeNotNull(chosen)) {
                for (String path : chosen) {
                    // The cap and duplicate checks run again because the result is merged into the
                    // earlier choice: with 8 chosen and 2 new paths returned, only the first is
                    // added, and a path already chosen is skipped.
                    if (selectedPaths.size() < PostingImageAdapter.MAX_PHOTOS && !selectedPaths.contains(path)) {
                        selectedPaths.add(path);
                    }
                }
                // Runs only when the result list passed judgeNotNull.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the posting progress dialog and returns it; dismissing it is left to the caller.
     */
    ProgressDialog showProgressDialog() {
        return CommonUtil.showProgressDialog("信息发布中...", this);
    }

    /** Sends the post; text or at least one photo is needed. */
    @OnClick(R.id.send_button)
    public void onSubmit(View view) {
        // Text is trimmed first, so whitespace alone counts as empty: "  " with no photos gives
        // the toast, while any photo is enough with no text.
        if (!BasicUtils.judgeNotNull(contentEdit.getText().toString().trim()) && selectedPaths.isEmpty()) {
            ToastUtil.show(this, "请输入内容或选择图片");
            return;
        }
        // The keyboard is hidden before the task starts; each tap that passes the check starts a
        // new PostSubmitTask.
        AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        new PostSubmitTask(this).execute();
    }

    @OnClick(R.id.back)
    public void onBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.emojicon_button)
    public void onEmojicon(View view) {
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            emojiconContainer.setVisibility(View.GONE);
            // Closing the panel asks for the keyboard again.
            AppServices.getInstance().inputMethodManager.showSoftInput(contentEdit, 0);
        } else {
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
            // The 50 ms delay lets the keyboard start closing before ShowPostingRunnable runs.
            contentEdit.postDelayed(new ShowPostingRunnable(this), 50);
        }
    }

    @OnClick(R.id.inputEdit)
    public void onClickEditText(View view) {
        // Tapping the text field hides the emoji panel and leaves the keyboard to the system.
        emojiconContainer.setVisibility(View.GONE);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(contentEdit, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(contentEdit);
    }
}
