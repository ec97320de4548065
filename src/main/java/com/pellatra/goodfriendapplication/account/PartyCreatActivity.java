/*
 * Form for creating a party: title, people count, cost, start and end time, address, introduction
 * and photos. Clicks reach handleClick through the @OnClick binding and open pickers or dialogs
 * whose listener classes receive this activity, and photo paths come back through onActivityResult
 * into selectedImages. Submitting needs a returned photo list first; validateForm then checks
 * every field, marks the bad ones red and copies the good ones into postAction, and only then does
 * PartyCreateTask run with the image paths. The placeholder texts set in setDefaultHints double as
 * the markers that validateForm compares against to tell that nothing was chosen.
 */
package com.pellatra.goodfriendapplication.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.ProgressDialogUtil;
import com.pellatra.goodfriendapplication.protocol.PostAction;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.marshalchen.common.uimodule.multi_image_selector.MultiImageSelectorActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@ContentView(R.layout.activity_party_creat)
public class PartyCreatActivity  extends Activity{
	@ViewInject(R.id.edit_title)
	EditText titleEdit;
	@ViewInject(R.id.text_people_num)
	TextView peopleNumText;
	@ViewInject(R.id.photo)
	ImageView photoImage; //选择照片图标
	@ViewInject(R.id.text_cost)
	TextView costText; //活动费用
	@ViewInject(R.id.linear_wrapper_detailed)
	FrameLayout detailsLayout;
	@ViewInject(R.id.text_start_date_time)
	TextView startTimeText; //开始时间文本框
	@ViewInject(R.id.text_end_date_time)
	TextView endTimeText;   //结束时间文本框
	@ViewInject(R.id.edite_adress)
	EditText addressEdit;
	@ViewInject(R.id.edite_introduction)
	EditText introductionEdit;

	/**
	 * validateForm writes each field that passes into this object; a field that fails keeps
	 * whatever an earlier attempt stored.
	 */
	PostAction postAction=new PostAction();
	/**
	 * toggleDetails sets this when it hides the details layout, and onKeyUp reads it to show the
	 * layout again on back.
	 */
	private boolean detailsHidden;
	private LinearLayout pickerLayout;  //选择时间控件容器
	private TimePicker timePicker;		//时间选择器
	private DatePicker datePicker;		//日期选择器
	/**
	 * Null until the image selector returns RESULT_OK for request 0x123; submit will not go on
	 * while BasicUtils.judgeNotNull rejects it.
	 */
	List<String> selectedImages;
	/**
	 * 设置文本框预先提示文本
	 */
	private void setDefaultHints() {
		// These are real text, not hints, and validateForm compares against the same literal
		// strings, so any change has to be made in both places.
		startTimeText.setText("请选择活动开始时间");
		endTimeText.setText("请选择活动结束时间");
		costText.setText("请输入费用");
	}

	/**
	 * 用户选择照片
	 */
	public void seletePhoto(View view) {
		Intent intent = new Intent(PartyCreatActivity.this, MultiImageSelectorActivity.class);
		// 是否显示调用相机拍照
		intent.putExtra("show_camera", true);
		// 最大图片选择数量
		intent.putExtra("max_select_count", 9);
		// 设置选择模式
		intent.putExtra("select_count_mode", 0);
		// 0x123 has to match the request code that onActivityResult checks.
		startActivityForResult(intent, 0x123);
	}


	public void pickStart(View view) {
		// pickStart and pickEnd differ only in the type code, 308 or 309, handed to
		// PartyDateTimeConfirmListener.
		showDateTimePicker(308);
	}
	public void pickEnd(View view) {
		showDateTimePicker(309);
	}


	/**
	 * 将datePicker和timePicker放在一个LinearLayout里，弹出时间选择对话框
	 */
	int pickYear, pickMonth, pickDay;
	/**
	 * Together with pickYear, pickMonth and pickDay, these hold the picker's date and time;
	 * showDateTimePicker resets all five to the current time each time the dialog opens.
	 */
	int pickHour,pickMinute;
	private void showDateTimePicker(int type) {
		// Each call inflates fresh pickers and overwrites pickerLayout, timePicker and datePicker,
		// so these fields point at the most recent dialog.
		pickerLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_party_date_time_picker, null);
		timePicker=(TimePicker)pickerLayout.findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);
		datePicker=(DatePicker)pickerLayout.findViewById(R.id.date_picker);
		AlertDialog dialog = new AlertDialog.Builder(PartyCreatActivity.this).setTitle("选择时间").setView(pickerLayout)
				.setPositiveButton("确定", new PartyDateTimeConfirmListener(PartyCreatActivity.this, type))
				.setNegativeButton("取消", new PartyTimeResetListener(PartyCreatActivity.this)).create();
		// A dialog just returned by create is not yet showing, so this branch shows it.
		if (!dialog.isShowing()) {
			dialog.show();
		}
		/*获取当前的年、月、日、时、分*/
		Calendar calendar = Calendar.getInstance();
		// pickMonth is 1-based, as PartyDateChangeListener stores it; DatePicker.init takes it 0-based.
		pickYear = calendar.get(Calendar.YEAR);
		pickMonth = calendar.get(Calendar.MONTH) + 1;
		pickDay = calendar.get(Calendar.DAY_OF_MONTH);
		// HOUR_OF_DAY runs from 0 to 23, matching the 24-hour TimePicker set above.
		pickHour = calendar.get(Calendar.HOUR_OF_DAY);
		pickMinute = calendar.get(Calendar.MINUTE);
		/*年月日变化监听*/
		datePicker.init(pickYear, pickMonth - 1, pickDay, new PartyDateChangeListener(PartyCreatActivity.this));
		timePicker.setOnTimeChangedListener(new PartyTimeChangeListener(this));
	}
	private void showPeopleDialog(View view) {
		LinearLayout peopleLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_party_people_num, null);
		// This EditText is handed to PartyPeopleConfirmListener along with the activity.
		EditText peopleNumEdit = (EditText) peopleLayout.findViewById(R.id.text_people_num_editText);
		//立即显示dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请输入人数").setView(peopleLayout)
				.setPositiveButton("确定", new PartyPeopleConfirmListener(this, peopleNumEdit))
				.setNegativeButton("取消", new PartyPeopleResetListener(this));
		AlertDialog dialog = builder.create();
		//一旦设置好，就立刻显示出来
		dialog.show();
	}
	/**
	 * 判断开始时间是否在结束时间之前
	 */
	private boolean isStartBeforeEnd(String start, String end) {
		// Both strings must match yy/MM/dd HH:mm; text that fails to parse makes the method return
		// false, and so does a start equal to the end, because before is strict.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
		try {
			return dateFormat.parse(start).before(dateFormat.parse(end)) ? true : false;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置输入框焦点变化监听事件
	 */
	private void bindFocusListener() {
		introductionEdit.setOnFocusChangeListener(new PartyFocusListener(this));
	}




	/**
	 * 上传表单数据
	 */
	private void submit(View view) {
		// Images are checked before the form, so with no images the form is not validated and no
		// field is marked red.
		if (BasicUtils.judgeNotNull(selectedImages)) {
			if (!validateForm()) {
				return;
			}
			// The progress dialog opens before the task starts; PartyCreateTask gets this activity
			// and the list of image paths.
			ProgressDialogUtil.showProgressDialog(this,"活动正在提交，请稍后");
			new PartyCreateTask(this).execute(selectedImages);
		}else{
			ToastUtil.show(this, "请选择图片", 1000);
		}
	}

	private void goBack(View view) {
		onBackPressed();
	}

	/**
	 * 检测数据有效性
	 */
	private boolean validateForm() {
		// No check returns early, so every invalid field is marked in one pass, and isValid ends
		// false if any check failed.
		boolean isValid = true;


		/* 获取表单标题 */
		String title = titleEdit.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			titleEdit.setHintTextColor(Color.RED);
			isValid = false;
		}else if(title.length() < 8){

			// A trimmed title of 1 to 7 characters is cleared so the new hint shows; a title of 8
			// characters passes.
			titleEdit.setText("");
			titleEdit.setHint("字数必须大于7");
			titleEdit.setHintTextColor(Color.RED);
			isValid=false;
		}else {
			/*将表单数据添加到postAcion*/
			postAction.title=title;
		}

		/*获取表单人数*/
		String peopleNum = peopleNumText.getText().toString().trim();
		boolean bRet = TextUtils.isEmpty(peopleNum);
		// The prompt text 请输入人数 also counts as no value; if either check is true, the count is
		// rejected and its hint turns red.
		bRet|=peopleNum.equals("请输入人数");
		if (!BasicUtils.judgeNotNull(peopleNum)|bRet) {
			peopleNumText.setHintTextColor(Color.RED);
			isValid = false;
		}else {
			// Reached only with non-empty text other than the prompt; Integer.valueOf parses it
			// into peoplenum.
			postAction.peoplenum=Integer.valueOf(peopleNum);
		}
		/*获取表单费用*/
		String costString = costText.getText().toString().trim();
		// The cost field holds placeholder text rather than a hint, so its text colour turns red
		// instead of a hint colour.
		if (costString.equals("请输入费用") | TextUtils.isEmpty(costString)) {
			costText.setTextColor(Color.RED);
			isValid = false;
		}else if(costString.equals("免费")){
			postAction.fee="免费";
		}else {
			postAction.fee=costString;
		}


		/*获取表单开始时间*/
		String startDateTime = startTimeText.getText().toString().trim();
		// Each time that has not been picked is marked on its own; the order check below runs only
		// when both have been picked.
		if (startDateTime.equals("请选择活动开始时间")) {
			startTimeText.setTextColor(Color.RED);
			isValid = false;
		}
		/*获取表单结束时间*/
		String endDateTime = endTimeText.getText().toString().trim();
		if (endDateTime.equals("请选择活动结束时间")) {
			endTimeText.setTextColor(Color.RED);
			isValid = false;
		}
		if (!startDateTime.equals("请选择活动开始时间") && !endDateTime.equals("请选择活动结束时间")) {
			// The start must be strictly before the end; otherwise both fields turn red and
			// neither time is copied into postAction.
			if (isStartBeforeEnd(startDateTime, endDateTime)) {
				postAction.actiondatetime= startDateTime;
				postAction.actionenddatetime=endDateTime;
			} else {
				startTimeText.setTextColor(Color.RED);
				endTimeText.setTextColor(Color.RED);
				isValid = false;
			}
		}
		/*获取表单地址*/
		String address = addressEdit.getText().toString().trim();
		if (TextUtils.isEmpty(address)) {
			addressEdit.setHintTextColor(Color.RED);
			isValid = false;
		}else {
			postAction.address=address;
		}
		/*获取表单介绍*/
		String introduction = introductionEdit.getText().toString().trim();
		if (TextUtils.isEmpty(introduction)) {
			introductionEdit.setHintTextColor(Color.RED);
			isValid = false;
		}else if(introduction.length()<20){
			// A trimmed introduction of 1 to 19 characters only raises a toast, without colouring
			// the field; 20 or more characters pass.
			ToastUtil.show(this,"活动介绍字数太少",1000);
			isValid=false;
		}
		else {
			postAction.introduction=introduction;
		}


		return isValid;
	}

	/**
	 * toggle details view
	 */
	final void toggleDetails(View view) {
		// The clicked view's focus decides: a focused view hides the details layout, an unfocused
		// one shows it again, and detailsHidden records which happened.
		if (view.hasFocus()) {
			detailsLayout.setVisibility(View.GONE);
			detailsHidden = true;
		} else {
			detailsLayout.setVisibility(View.VISIBLE);
			detailsHidden = false;
		}
	}
	public void editeDetiels(View view){
		toggleDetails(view);
	}

	/**选择活动费用点击事件*/
	public void seleteCost(View view) {
		// The confirm listener receives the amount field and the AA and free checkboxes, while
		// cancel goes to PartyCostResetListener.
		LinearLayout costLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_party_cost_input, null);
		EditText costEdit = (EditText) costLayout.findViewById(R.id.edit_cost);
		CheckBox aaCheckBox = (CheckBox) costLayout.findViewById(R.id.checkbox_AA);
		CheckBox freeCheckBox = (CheckBox) costLayout.findViewById(R.id.checkbox_free);
		new AlertDialog.Builder(this).setTitle("请输入费用").setView(costLayout)
				.setPositiveButton("确定", new PartyCostConfirmListener(this, costEdit, aaCheckBox, freeCheckBox))
				.setNegativeButton("取消", new PartyCostResetListener(this)).create().show();
	}


	/**
	 * ViewUtils.inject in onCreate binds each of these eight ids to handleClick, and the switch
	 * has one case per id; an id added here needs a case as well.
	 */
	@OnClick({R.id.text_cost,R.id.photo,R.id.text_start_date_time,R.id.text_end_date_time,
			R.id.edite_introduction, R.id.btn_back, R.id.btn_submit,R.id.text_people_num})
	public void handleClick(View view) {
		switch (view.getId()) {
			case R.id.text_cost:
				seleteCost(view);
				break;
			case R.id.photo:
				seletePhoto(view);
				break;
			case R.id.edite_introduction:
				editeDetiels(view);
				break;
			case R.id.text_start_date_time:
				pickStart(view);
				break;
			case R.id.text_end_date_time:
				pickEnd(view);
				break;
			case R.id.btn_back:
				goBack(view);
				break;
			case R.id.btn_submit:
				submit(view);
				break;
			case R.id.text_people_num:
				showPeopleDialog(view);
				break;
		}


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or any other result leaves selectedImages and the preview as they were.
		if (requestCode == 0x123 && resultCode == RESULT_OK) {
			//获取选择的图片路径
			selectedImages = data.getStringArrayListExtra("select_result");
			if(BasicUtils.judgeNotNull(selectedImages)) {
				// Only the first selected image is previewed, decoded straight from its file path.
				Bitmap bmp = BitmapFactory.decodeFile(selectedImages.get(0));
				photoImage.setImageBitmap(bmp);
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before the content view is set, and ViewUtils.inject
		// sets it from @ContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ViewUtils.inject(this);		//注入
		// Runs after injection, because the text views are null until then.
		setDefaultHints();//设置默认提示
		bindFocusListener();//绑定文本框焦点监听

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// On back with the details hidden, the details layout is shown again; the key event still
		// goes on to super.onKeyUp, and detailsHidden stays true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//已经隐藏
			if (detailsHidden) {
				this.detailsLayout.setVisibility(View.VISIBLE);
			}
		}
		return super.onKeyUp(keyCode, event);
	}
}
