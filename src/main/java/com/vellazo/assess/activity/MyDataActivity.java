package com.vellazo.assess.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的资料界面: loads the user's profile (MyDataCallback), lets it be edited, and uploads it
 * (UploadProfileTask, answered through MyDataHandler). The customer-manager type adds job number,
 * position and a photo taken or picked through the photo menu.
 */
public class MyDataActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_PICK_IMAGE = 2;

	/** urUserSex: 0女性 1男性 */
	private static final String SEX_MALE = "1";
	private static final String SEX_FEMALE = "0";
	/** urUserType: UploadProfileTask sends the photo for "2" only. */
	private static final String TYPE_PERSONAL = "1";
	private static final String TYPE_MANAGER = "2";

	private TitleWidget titleWidget;
	EditText nameEdit;
	private EditText addressEdit;
	private EditText referrerPhoneEdit;
	private EditText idCardEdit;
	private EditText jobEdit;
	private EditText positionEdit;
	private RadioGroup sexGroup;
	private RadioGroup typeGroup;
	private View managerLayout;
	private ImageView photoView;
	private Button submitButton;

	Handler handler;

	// 上传的资料, read by UploadProfileTask
	String name;
	String address;
	String referrerPhone;
	String sex;
	String type;
	String position;
	String job;
	String idCard;
	/** A local file (taken or picked here) or the http address of the stored photo. */
	String photoPath;
	/** The encoded photo UploadProfileTask sends as urUserLogo. */
	String unitName;

	private Timer timer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydata);
		handler = new MyDataHandler(this);
		initViews();
		loadUserInfo();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("我的资料");
		nameEdit = (EditText) findViewById(R.id.tv_name);
		addressEdit = (EditText) findViewById(R.id.tv_adress);
		referrerPhoneEdit = (EditText) findViewById(R.id.tv_tjrPhone);
		idCardEdit = (EditText) findViewById(R.id.tv_id_card);
		jobEdit = (EditText) findViewById(R.id.tv_job);
		positionEdit = (EditText) findViewById(R.id.tv_manager);
		sexGroup = (RadioGroup) findViewById(R.id.rgup_sex);
		typeGroup = (RadioGroup) findViewById(R.id.rgup_type);
		managerLayout = findViewById(R.id.llyt_type_manager);
		photoView = (ImageView) findViewById(R.id.iv_camera);
		submitButton = (Button) findViewById(R.id.btn_sure);
		typeGroup.setOnCheckedChangeListener(this);
		photoView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		typeGroup.check(R.id.type_personal);

		// The name field takes focus at once; MyDataShowKeyboardTask opens the keyboard 500 ms later.
		nameEdit.requestFocus();
		timer.schedule(new MyDataShowKeyboardTask(this), 500L);
	}

	/**
	 * 加载资料: the same user-info request as the user centre's; the reply fills the form in
	 * fillUserInfo.
	 */
	private void loadUserInfo() {
		if (isNetworkAvailable(this)) {
			String url = ApiUrls.getUrl(10032);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("token", UserInfo.getToken(this)));
			params.add(new BasicNameValuePair("usernm", UserInfo.getUserNm(this)));
			HttpClient.post(this, url, params, new MyDataCallback(this));
		}
	}

	void fillUserInfo(UserInfo info) {
		nameEdit.setText(info.urUserName);
		nameEdit.setSelection(nameEdit.getText().length());
		addressEdit.setText(info.urUserAddress);
		referrerPhoneEdit.setText(info.urUserTjrmobile);
		idCardEdit.setText(info.urUserIdcard);
		jobEdit.setText(info.urUserGh);
		positionEdit.setText(info.urUserZW);
		if (SEX_MALE.equals(info.urUserSex)) {
			sexGroup.check(R.id.radioMale);
		} else if (SEX_FEMALE.equals(info.urUserSex)) {
			sexGroup.check(R.id.radioFemale);
		}
		typeGroup.check(TYPE_MANAGER.equals(info.urUserType) ? R.id.type_manager : R.id.type_personal);
		if (!TextUtils.isEmpty(info.urUserLogo)) {
			photoPath = info.urUserLogo;
			displayImage(photoView, photoPath);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Job number, position and photo belong to the customer-manager type only.
		managerLayout.setVisibility(checkedId == R.id.type_manager ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.iv_camera:
			showPhotoMenu();
			break;
		case R.id.btn_sure:
			submit();
			break;
		}
	}

	/** 照片菜单: with a photo already there, it can also be viewed full size. */
	private void showPhotoMenu() {
		if (TextUtils.isEmpty(photoPath)) {
			DialogFactory.showActionSheet(this, null, new String[] { "拍照", "从相册选择" }, null,
					new ImagePickerDialogListener(this));
		} else {
			DialogFactory.showActionSheet(this, null, new String[] { "拍照", "从相册选择", "查看大图" },
					null, new ImagePreviewDialogListener(this));
		}
	}

	/** 提交: the form's values go to UploadProfileTask, which posts them off the UI thread. */
	private void submit() {
		if (!isNetworkAvailable(this)) {
			showToast("联网失败，请保持网络畅通");
			return;
		}
		name = nameEdit.getText().toString().trim();
		address = addressEdit.getText().toString().trim();
		referrerPhone = referrerPhoneEdit.getText().toString().trim();
		idCard = idCardEdit.getText().toString().trim();
		int sexId = sexGroup.getCheckedRadioButtonId();
		sex = sexId == R.id.radioMale ? SEX_MALE : sexId == R.id.radioFemale ? SEX_FEMALE : "";
		if (typeGroup.getCheckedRadioButtonId() == R.id.type_manager) {
			type = TYPE_MANAGER;
			job = jobEdit.getText().toString().trim();
			position = positionEdit.getText().toString().trim();
		} else {
			type = TYPE_PERSONAL;
			job = "";
			position = "";
		}
		handler.sendEmptyMessage(2);
		DataManager.getInstance().execute(new UploadProfileTask(this));
	}

	/** 拍照: the camera's picture comes back in onActivityResult. */
	void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/** 从相册选择 */
	void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			if (requestCode == REQUEST_TAKE_PHOTO) {
				// Without an output file the camera returns its picture as the "data" bitmap;
				// it is kept as a JPEG file, since the upload reads the photo from a file.
				Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
				if (bitmap != null) {
					File file = photoFile(".jpg");
					OutputStream out = new FileOutputStream(file);
					try {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					} finally {
						out.close();
					}
					setPhoto(file);
				}
			} else if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
				// The picked image is copied to a file of its own type (the upload tells PNG from
				// JPEG by the file name).
				Uri uri = data.getData();
				String mimeType = getContentResolver().getType(uri);
				File file = photoFile("image/png".equals(mimeType) ? ".png" : ".jpg");
				InputStream in = getContentResolver().openInputStream(uri);
				try {
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[8192];
						int count;
						while ((count = in.read(buffer)) != -1) {
							out.write(buffer, 0, count);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
				setPhoto(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
			showToast("图片读取失败");
		}
	}

	private File photoFile(String suffix) {
		File dir = getExternalCacheDir();
		if (dir == null) {
			dir = getCacheDir();
		}
		return new File(dir, "mydata_photo_" + System.currentTimeMillis() + suffix);
	}

	private void setPhoto(File file) {
		photoPath = file.getAbsolutePath();
		photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
