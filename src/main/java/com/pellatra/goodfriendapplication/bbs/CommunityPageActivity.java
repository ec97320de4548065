/*
 * Shows one party's details and members and lets the user join, cancel their sign-up, or cancel a
 * party they created. onCreate injects views and posts a detail request for the "actionid" extra.
 * bindHeader and bindIntroduction read detail, actionObject and members, so those must be set
 * first, and bindIntroduction also needs the header that bindHeader builds. The join button's
 * label picks the operation: postIn asks for confirmation based on buttonLabel, and joinAction
 * sends opType once checkTimeLimit allows it.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.DateUtils;
import com.pellatra.goodfriendapplication.login2.ProgressDialogUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ActionDetials;
import com.pellatra.goodfriendapplication.protocol.JoinAction;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.List;

import zrc.widget.ZrcListView;

@ContentView(R.layout.activity_party_page)
public class CommunityPageActivity extends Activity {


    public List<ActionDetials.ActionMember> members;
    ActionDetials.Response detail;
    @ViewInject(R.id.listView)
    ZrcListView actionList;
    @ViewInject(R.id.joinButton)
    TextView joinButton;
    ActionDetials.AtionObject actionObject;
    PartyHeaderHolder header;
    /**
     * Each row pairs a segment's text with a flag, "0" for the body text and "1" for the trailing
     * view-all or collapse label.
     */
    private String[][] introPreview;
    private String[][] introFull;
    private String actionId;
    private String buttonLabel = "报名";
    /**
     * 1 joins; checkTimeLimit switches it to 2 for cancelling a sign-up or to 3 for cancelling the
     * party.
     */
    private int opType = 1;

    private void loadActionDetails() {
        Intent intent = getIntent();
        actionId = intent.getStringExtra("actionid");
        ActionDetials data = new ActionDetials();
        // Without an id no request is sent and the page stays unbound.
        if (BasicUtils.judgeNotNull(actionId)) {
            data.actionid = actionId;
            ApiClient.getInstance().post(data, new ActionDetailCallback(this, false));
        }
    }

    final void bindIntroduction() {

        String intro = actionObject.introduction;
        // The cut-off is 2.5 characters per em of the preview view, truncated: a maxEms of 20
        // gives 50 characters.
        int reservedWidth = (int) (header.introPreviewView.getMaxEms() * 2.5);
        // Longer text gets a shortened preview with an expand label and a full version with a
        // collapse label, each wired to its own listener. Text within the limit is set plainly and
        // the full view is left alone.
        if (intro.length() > reservedWidth) {
            String previewText = new String(intro.toCharArray(), 0, reservedWidth);

            introPreview = new String[2][2];
            introPreview[0][0] = previewText + "...";
            introPreview[0][1] = "0";
            introPreview[1][0] = "  查看全部";
            introPreview[1][1] = "1";

            introFull = new String[2][2];
            introFull[0][0] = intro;
            introFull[0][1] = "0";
            introFull[1][0] = "  收起";
            introFull[1][1] = "1";

            header.introPreviewView.setSegments(introPreview, new ExpandIntroListener(this));
            header.introFullView.setSegments(introFull, new CollapseIntroListener(this));
        } else {
            header.introPreviewView.setText(intro);
        }
    }

    final void bindHeader() {
        View headView = getLayoutInflater().inflate(R.layout.detail_head, null);


        header = new PartyHeaderHolder(this);
        ViewUtils.inject(header, headView);
        // Added as a non-selectable header, so it sits above the member rows in the same list.
        actionList.addHeaderView(headView, null, false);

        if (BasicUtils.judgeNotNull(actionObject.indexingimages))
            AppServices.getInstance().bitmapUtils.display(header.imageView, actionObject.indexingimages);
        else
            header.imageView.setImageResource(R.drawable.ic_person55);

        header.titleView.setText(actionObject.title);
        header.peopleNumView.setText(actionObject.peoplenum);

        header.timeView.setText(actionObject.actiondatetime);
        header.addressView.setText(actionObject.address);
        header.feeView.setText(actionObject.fee);

        MemberListAdapter adapter = new MemberListAdapter(this);

        actionList.setAdapter(adapter);
        // The creator always gets the cancel-party label, even if also joined. A joined
        // non-creator gets cancel-sign-up, and everyone else keeps the default join label.
        // buttonLabel is kept equal to the button text because postIn reads the field while
        // checkTimeLimit reads the view.
        if (UserInfo.readFordb().getUserid() == actionObject.userid) {
            buttonLabel = "取消活动";
            joinButton.setText(buttonLabel);
        } else if (detail.isjoin == 1) {
            buttonLabel = "取消报名";
            joinButton.setText(buttonLabel);
        }

        actionList.setOnItemClickListener(new MemberItemClickListener(this));
    }


    final void joinAction() {

        JoinAction request = new JoinAction();
        // Runs before the request is built because it both blocks late cancellations and sets
        // opType.
        if (!checkTimeLimit()) {
            return;
        }
        request.actionid = actionId;
        request.opt = opType;
        ApiClient.getInstance().post(request, new OperationResultCallback(this, false));
    }

    /** False, after saying so, when the hour for cancelling the sign-up or the party has passed. */
    private boolean checkTimeLimit() {

        if (joinButton.getText().equals("取消报名")) {

            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).userid == UserInfo.readFordb().getUserid()) {
                    // The user's own sign-up time from the members list, parsed with a two-digit
                    // year.
                    long actiontime = DateUtils.parseToMillis(members.get(i).createdatetime, "yy-MM-dd HH:mm:ss");


                    // One hour is 3,600,000 ms. Signing up at 10:00 and cancelling at 10:45 gives
                    // 2,700,000, which is allowed with opType 2; at 11:05 the dialog shows and the
                    // request is dropped.
                    if (System.currentTimeMillis() - actiontime < (1 * 60 * 60 * 1000)) {
                        opType = 2;

                    } else {
                        ProgressDialogUtil.showMessageDialog(this, "超过时限，不能取消报名");
                        return false;
                    }

                    break;
                }
            }

        } else if (joinButton.getText().equals("取消活动")) {
            // A party is measured from its own creation time under the same one-hour window and
            // uses opType 3.
            long actiontime = DateUtils.parseToMillis(actionObject.createdatetime, "yy-MM-dd HH:mm:ss");


            if (System.currentTimeMillis() - actiontime < (1 * 60 * 60 * 1000)) {
                opType = 3;

            } else {
                ProgressDialogUtil.showMessageDialog(this, "超过时限，不能取消活动");
                return false;
            }


        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewUtils.inject(this);

        loadActionDetails();
    }

    @OnClick(R.id.backButton)
    public void onPartyBack(View sender) {
        onBackPressed();
    }

    @OnClick(R.id.joinButton)
    public void postIn(View v) {


        // The second line overrides the first, so the cancel-party wording wins and any other
        // label gets the join wording.
        String message = buttonLabel.equals("取消报名") ? "您确定取消参加活动吗？" : "您确定参加活动吗？";
        message = buttonLabel.equals("取消活动") ? "您确定取消活动吗？" : message;


        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new JoinConfirmListener(this))
                .setNegativeButton("取消", new NoOpDialogListener(this))
                .create()
                .show();
    }

    @OnClick(R.id.shareButton)
    public void shareAction(View v) {


        // Configures a ShareSDK share with a fixed title, text, image and links for the app, with
        // SSO authorisation turned off, then opens the share UI.
        OnekeyShare os = new OnekeyShare();

        os.disableSSOWhenAuthorize();//禁用SSO授权
        os.setTitle("好知音");
        // titleUrl是标题的网络链接
        os.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pellatra.goodfriendapplication");
        // text是分享文本
        os.setText("您的好友向您推荐国内首款新中年社交应用「好知音」");
        os.setImageUrl("http://images.service.example/app-icon-120.png");
        os.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pellatra.goodfriendapplication");
        os.setComment("您的好友向您推荐国内首款新中年社交应用「好知音」");

        os.setSite("http://a.app.qq.com/o/simple.jsp?pkgname=com.pellatra.goodfriendapplication");

        os.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pellatra.goodfriendapplication");
        // 启动分享GUI
        os.show(this);

    }
}
