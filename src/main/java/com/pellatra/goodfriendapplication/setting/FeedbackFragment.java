/*
 * Feedback screen. When the view is created, the text field gets focus and the soft keyboard. The
 * commit button posts the text with the stored user's nickname through ApiClient, and
 * FeedbackCallback closes the screen on success. Text that is too short gets a toast, and empty
 * text gets a red hint instead of a post. The back button hides the keyboard before leaving.
 */
package com.pellatra.goodfriendapplication.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.FeedBackInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.ui.ToastUtil;

public class FeedbackFragment extends Fragment{


    @ViewInject(R.id.content_et)
    EditText content_et;
    @OnClick(R.id.ic_back)
    public void OnBack(View view){
        // The keyboard is hidden first so it does not stay up over the previous screen after
        // onBackPressed.
        if (AppServices.getInstance().inputMethodManager.isActive()){
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(content_et.getWindowToken(), 0);
        }
        getActivity().onBackPressed();
    }

    @OnClick(R.id.commit_btn)
    public void onCommit(View view){
        // The user is read before the length check, so readFordb runs even when nothing is sent.
        UserInfo userInfo = UserInfo.readFordb();
        FeedBackInfo mfeedback = new FeedBackInfo();
        mfeedback.nickname  =userInfo.getNickname();
        // For example, 25 characters are posted, while 12 non-empty characters only toast.
        String content = content_et.getText().toString();
        // Only text of 20 or more characters is posted. Shorter text goes to one of the two
        // branches below, chosen by the BasicUtils.judgeNotNull check.
        if (content.length()>=20)
        {

            Logs.i("onCommit==mfeedback.nickname==content"+mfeedback.nickname+"..."+content);
            mfeedback.content = content;
            // The fragment is handed to the callback so it can toast and call onBackPressed when
            // the answer arrives.
            ApiClient.getInstance().post(mfeedback,new FeedbackCallback(this,false));
        }else if (BasicUtils.judgeNotNull(content))
        {
            ToastUtil.show(getContext(),"字数太少了",1000);
        }else {
            // For empty input the field's hint is replaced with a red message, instead of showing
            // a toast.
            content_et.setHint("内容不能为空");
            content_et.setHintTextColor(Color.RED);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, null);
        ViewUtils.inject(this, rootView);
        // Focus is requested before showSoftInput, which opens the keyboard for the focused view.
        content_et.requestFocus();
        AppServices.getInstance().inputMethodManager.showSoftInput(content_et,0);
        return rootView;
    }

}
