/*
 * Shows the signed-in user's profile (avatar, user name, nickname, sex, email state, birthday) and
 * lets each editable item be changed. Taps are routed through onClick. Nickname and email edits
 * open other screens and come back through onActivityResult, sex and birthday are chosen in
 * dialogs here and posted to the server, and the avatar runs a permission screen, then a photo
 * screen, then an upload. Each server reply goes to one of three listeners built in onCreate,
 * which update the view, write the change into the shared user object and pass it back to
 * MyApplication. The sex and birthday fields carry the chosen value from the dialog to its
 * listener, so they must be set before the matching submit call.
 */
package com.dorribex.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.ImagePath;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.TimeUtils;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class UserInfoManagerActivity extends BaseActivity{
	 @BindView(value =R.id.rl_settiong_touxiang)
	 RelativeLayout rlSettiongTouxiang;//修改头像布局
	 @BindView(value =R.id.tv_top_tittle)
	 TextView tvTopTittle;
	 @BindView(value =R.id.user_info_photo)
	 CircularImage userInfoPhoto;
	 @BindView(value =R.id.user_info_user_name)
	 TextView userInfoUserName;
	 @BindView(value =R.id.btn_back)
	 ImageButton btnBack;
	 @BindView(value =R.id.user_info_user_nick)
	 TextView userInfoUserNick;
	 @BindView(value =R.id.user_info_user_sex)
	 TextView userInfoUserSex;
	 @BindView(value =R.id.user_info_user_mail)
	 TextView userInfoUserMail;
	 @BindView(value =R.id.user_info_user_birthday)
	 TextView userInfoUserBirthday;
	 @BindView(value =R.id.username_layout)
	 LinearLayout userNameLayout;
	//传递给裁剪
		private static final int REQUEST_PHOTO = 0;
		private static final int RESULT_OK_FLAG=1;
		//权限集合
		static final String[] PERMISSIONS = new String[] {
				Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
				};
		
		/**
		 * 权限请求的request code，在onActivityResult()中用来区分返回结果
		 * */
		private int PermissionRequestCode = 200;
		 //修改项数据
		User user15;
		
        /**
         * Today's date, used as the birthday picker's starting position.
         */
        Calendar currentDate;
		 /**
		  * Lower and upper bounds of the birthday picker, filled in onCreate.
		  */
		 Calendar minDate;
		 Calendar maxDate;
		 
		 int currentYear;
		 /**
		  * 1 for 男, 0 for 女. The sex dialog sets it just before submitSex, and sexListener reads
		  * it back when the server answers.
		  */
		 int sex;
		 /**
		  * yyyy-MM-dd text from the birthday picker. submitBirthday sends it, and birthdayListener
		  * shows and stores the same field, so a new pick made before the reply changes what the
		  * listener writes.
		  */
		 String birthday;

		/**
		 * Built once in onCreate and reused by every request. Each onFailure only shows a toast,
		 * leaving the views and the user unchanged.
		 */
		private SubscriberOnNextListener avatarListener;
		private SubscriberOnNextListener sexListener;
		private SubscriberOnNextListener birthdayListener;
         
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfomanager);
		ButterKnife.bind(this);
		tvTopTittle.setText("个人资料");
		// Shared current user from MyApplication; every successful edit mutates it and hands it
		// back through setUser. It may be null, which onResume checks.
		user15=MyApplication.getInstance().getCurrentUser();
		currentYear=Calendar.getInstance().get(Calendar.YEAR);
		currentDate=Calendar.getInstance();
		// Formatting now as yyyy-MM-dd and parsing it back keeps only the calendar day and drops
		// the time of day; the set calls below write back the same fields just read.
		currentDate.setTime(TimeUtils.parseDate(TimeUtils.formatNow("yyyy-MM-dd"),"yyyy-MM-dd"));
		int datetYear=currentDate.get(Calendar.YEAR);
		int datetMonth=currentDate.get(Calendar.MONTH);
		int datetDay=currentDate.get(Calendar.DAY_OF_MONTH);
		currentDate.set(Calendar.YEAR,datetYear);
		currentDate.set(Calendar.MONTH,datetMonth);
		currentDate.set(Calendar.DAY_OF_MONTH,datetDay);
		minDate=Calendar.getInstance();
		// The floor is January 1 of the year 100 years before the current one, so with currentYear
		// Y the earliest pickable birthday is (Y-100)-01-01.
		minDate.setTime(TimeUtils.parseDate((currentYear-100)+"-01-01","yyyy-MM-dd"));
		minDate.set(Calendar.YEAR,minDate.get(Calendar.YEAR));
		minDate.set(Calendar.MONTH,minDate.get(Calendar.MONTH));
		minDate.set(Calendar.DAY_OF_MONTH,minDate.get(Calendar.DAY_OF_MONTH));
		maxDate=Calendar.getInstance();
		// The ceiling is today, so no future birthday can be picked.
		maxDate.setTime(TimeUtils.parseDate(TimeUtils.formatNow("yyyy-MM-dd"),"yyyy-MM-dd"));
		maxDate.set(Calendar.YEAR,maxDate.get(Calendar.YEAR));
		maxDate.set(Calendar.MONTH,maxDate.get(Calendar.MONTH));
		maxDate.set(Calendar.DAY_OF_MONTH,maxDate.get(Calendar.DAY_OF_MONTH));

		avatarListener = new SubscriberOnNextListener<ImagePath>() {
			@Override
			public void onNext(ImagePath imagePath) {
				// The server returns a relative img_url. The home URL is prefixed only for
				// display, and the relative part is stored on the user, matching how onResume
				// rebuilds the URL.
				ImageLodingUtil.fromContext(UserInfoManagerActivity.this).loadImageWithThumbnail(URLs.getHomeUrl()+imagePath.getImg_url(),userInfoPhoto,
						R.drawable.user_photo,R.drawable.user_photo);
				user15.setUser_avatar(imagePath.getImg_url());
				MyApplication.getInstance().setUser(user15);
			}
			@Override
			public void onFailure(String errorMessages) {
				showToast(errorMessages);
			}
		};
		sexListener= new SubscriberOnNextListener<MessageData>() {
			@Override
			public void onNext(MessageData messageData) {
				// Uses the field as it stands when the reply arrives: 1 shows 男 and any other
				// value shows 女. The user stores it as the string "1" or "0".
				if (sex==1){
					userInfoUserSex.setText("男");
				}else{
					userInfoUserSex.setText("女");
				}
				user15.setSex(sex+"");
				MyApplication.getInstance().setUser(user15);
				showToast(messageData.getMessage());
			}
			@Override
			public void onFailure(String errorMessages) {
				showToast(errorMessages);
			}
		};
		birthdayListener= new SubscriberOnNextListener<MessageData>() {
			@Override
			public void onNext(MessageData messageData) {
				userInfoUserBirthday.setText(birthday);
				user15.setBirthday(birthday);
				MyApplication.getInstance().setUser(user15);
				showToast(messageData.getMessage());
			}
			@Override
			public void onFailure(String errorMessages) {
				showToast(errorMessages);
			}
		};
	}

	@Override
	protected void onResume() {
			super.onResume();
			// Runs on every resume, so edits saved to the user while this screen was hidden are
			// shown again. With no current user the views are left as they are.
			if(user15!=null&&!user15.equals("")){
			//用户头像
			ImageLodingUtil.fromContext(UserInfoManagerActivity.this).loadImageWithThumbnail(URLs.getHomeUrl()+user15.getUser_avatar(),userInfoPhoto,R.drawable.user_photo,R.drawable.user_photo);
			userInfoUserName.setText(user15.getUser_name());
				// Shows only whether an email is bound (已绑定), never the address itself; an empty
				// email clears the text.
				if (!StringUtils.isEmpty(user15.getEmail())) {
			userInfoUserMail.setText("已绑定");
				}else{
					userInfoUserMail.setText("");
				}
			userInfoUserNick.setText((user15.getNick_name()));
				// Only the exact string "1" counts as 男; an empty, null or any other value shows
				// 女.
				if (!StringUtils.isEmpty(user15.getSex()) && user15.getSex().equals("1")) {
			userInfoUserSex.setText("男");
				} else {
			userInfoUserSex.setText("女");
				}
			userInfoUserBirthday.setText(user15.getBirthday());
			}
		}

	@OnClick(value ={R.id.userinfomanager_birth,R.id.l_nick,R.id.l_sex,R.id.l_mail,R.id.l_birthday,R.id.rl_settiong_touxiang,R.id.username_layout,R.id.user_info_photo})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.userinfomanager_birth:

				startActivity(new Intent(this, NewInviteFriendsActivity.class));
				break;
			case R.id.l_nick:
				//用户修改昵称
				startActivityForResult(new Intent(this,ChangesNicknameActivity.class),50);
				break;
			case R.id.l_sex:
				//用户修改性别
				new ActionSheetDialog(UserInfoManagerActivity.this).builder().setTitle("修改性别",16)
						.addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								// sex is written before submitSex so that both the request and
								// sexListener see the chosen value.
								sex=1;
								submitSex();
							}
						})
						.addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								sex=0;
								submitSex();

							}
						}) .show();
				break;
			case R.id.l_mail:

				// Request code 51; onActivityResult reads the reply from the "email" extra.
				startActivityForResult(new Intent(this,BindEmailActivity.class),51);
				break;
			case R.id.l_birthday:
				showBirthdayPicker();
				break;
			//修改用户头像
			case R.id.rl_settiong_touxiang:
			// Tapping either the avatar row or the avatar image starts the same
			// permission-then-pick flow.
			case R.id.user_info_photo:
				pickAvatar();
				break;
			case R.id.username_layout:
				showToast("用户名不支持修改哟~");
				break;
		}

	}


	private void pickAvatar() {
		// The permission screen answers in onActivityResult under PermissionRequestCode with
		// result 0 or 1.
		PermissionsActivity.startActivityForResult(UserInfoManagerActivity.this, PermissionRequestCode, PERMISSIONS);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent infile) {
		super.onActivityResult(requestCode, resultCode, infile);
		
	    	 //权限页面返回1时退出应用，返回0时选择头像图片
	    	 if(requestCode==PermissionRequestCode&&resultCode == 1){
	    		 
	    		 AppManager.getInstance().exitApp();
	    		 
	    	 }else if(requestCode==PermissionRequestCode&&resultCode == 0){
					
	    		 new ActionSheetDialog(UserInfoManagerActivity.this).builder().setTitle("请选择图片",16)
						.addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {

			     	// Type "1" asks PhotoActivity for the camera and type "0" below asks for the
			     	// album. Both request cropping through "if-shear", and both return under
			     	// REQUEST_PHOTO.
			     	Intent i =new Intent(UserInfoManagerActivity.this,PhotoActivity.class);
                 
           		    i.putExtra("type","1");
           		    i.putExtra("if-shear",true);
           		    startActivityForResult(i, REQUEST_PHOTO);
							}
		                })
		                
		                .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {

								Intent i =new Intent(UserInfoManagerActivity.this,PhotoActivity.class);
		                 
		           		    i.putExtra("type","0");
		           		    i.putExtra("if-shear",true);
		           		    startActivityForResult(i, REQUEST_PHOTO);
							}
		                }) .show();
	    		 }
           
	     // RESULT_OK is Activity's -1, so the permission results 0 and 1 handled above never reach
	     // this switch; only screens that report success do. A null intent is ignored in every
	     // case.
	     if(resultCode==RESULT_OK){
			switch (requestCode){
				case REQUEST_PHOTO:
					if(infile!=null){
						// Passes the returned file path to uploadAvatar, and avatarListener
						// updates the photo when the server replies.
						uploadAvatar(infile.getStringExtra("imagePhoto"));
					}
					break;
				case 50:
					if(infile!=null){
						userInfoUserNick.setText(infile.getStringExtra("nickname"));
						// Applied locally with no server call here; the returned nickname is
						// stored on the shared user and saved through setUser.
						user15.setNick_name(infile.getStringExtra("nickname"));
						MyApplication.getInstance().setUser(user15);
					}
					break;
				case 51:
					if(infile!=null){
						userInfoUserNick.setText(infile.getStringExtra("email"));
						user15.setEmail(infile.getStringExtra("email"));
						MyApplication.getInstance().setUser(user15);
					}
					break;
				default:
					break;
			}

		}
		
	}
	void showBirthdayPicker(){
		TimePickerView timePickerView=new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Runs only when the user confirms. The chosen date is stored as yyyy-MM-dd in the
				// birthday field before it is submitted.
				birthday=TimeUtils.formatDate(date,"yyyy-MM-dd");
				submitBirthday();
			}
		}).setType(TimePickerView.Type.YEAR_MONTH_DAY)
				.setCancelText("取消")
				.setSubmitText("确定")
				.setContentSize(20)
				.setTitleSize(20)
				.setOutSideCancelable(true)
				.isCyclic(false).setTextColorCenter(Color.BLACK)
				.setTitleColor(Color.BLACK)
				.setSubmitColor(Color.BLUE)
				.setCancelColor(Color.BLUE)
				.setRangDate(minDate,maxDate)
				.isCenterLabel(false)
		        .build();
		// Opens on today's date; picks are limited to the minDate to maxDate range set in
		// onCreate.
		timePickerView.setDate(currentDate);
		timePickerView.show();
	}

	//上传图片
	void uploadAvatar(String path){
		// Every request starts from the common parameter set built by MyApplication.
		JsonBuilder p= MyApplication.getInstance().buildRequestParams();
		System.out.println(path);
		File file =new File(path);
		// The anonymous TypeToken subclass keeps the generic type HttpResult<ImagePath>, so the
		// subscriber can parse the reply into what avatarListener expects.
		HttpMethods.getInstance().uploadImage(new ProgressSubscriber(avatarListener, this, new TypeToken<HttpResult<ImagePath>>() {
		}.getType()), URLs.uploadHeadImageApi, p, file);
	}
	void submitSex(){
		JsonBuilder p= MyApplication.getInstance().buildRequestParams();
		// Sent as the int 1 or 0, while sexListener stores it on the user as a string.
		p.putInt("sex",sex);
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(sexListener, this, new TypeToken<HttpResult<MessageData>>() {
		}.getType()),URLs.editSexApi, p);
	}
	void submitBirthday(){
		JsonBuilder p= MyApplication.getInstance().buildRequestParams();
		// Sent as the yyyy-MM-dd string held in birthday, the same value birthdayListener later
		// shows.
		p.putObject("birthday",birthday);
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(birthdayListener, this, new TypeToken<HttpResult<MessageData>>() {
		}.getType()),URLs.editBirthdayApi, p);
	}
}
