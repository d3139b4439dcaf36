/*
 * Shows a user profile in one of two modes, chosen in onCreate from the "commentuser" intent
 * extra. Value 1 shows a serialized Comment's details with nothing editable. Any other value loads
 * the signed-in user's details from AppSettings and wires the avatar, gender, age, school and
 * submit controls. Changing the avatar runs as a chain of activity results: a gallery pick
 * (request 0) or camera capture (request 1) goes to the system crop screen (request 2). The
 * cropped bitmap is then written as a JPEG to the cache, Base64-encoded and handed to an upload
 * thread. Submitting copies the form text into fields, checks the email and sends a JSON body on a
 * background thread.
 */
package com.melvavio.zuiwuhan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.StringAdapter;
import com.melvavio.zuiwuhan.model.Comment;
import com.melvavio.zuiwuhan.util.CacheDirs;
import com.melvavio.zuiwuhan.util.FileNameGenerator;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.selview.AgePickerDialog;
import com.torrovel.common_lib.client.selview.RoundImageView;
import com.torrovel.common_lib.client.wheelview.ArrayWheelAdapter;
import com.torrovel.common_lib.client.wheelview.WheelDialogs;
import com.torrovel.common_lib.client.wheelview.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.kobjects.base64.Base64;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class PersonalActivity extends PushBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout schoolLayout;
	private TextView submitButton;
	private LayoutInflater inflater;
	private EditText schoolSearchEdit;
	private ListView schoolListView;

	RoundImageView avatarView;
	TextView usernameText;
	private EditText usernameEdit;
	TextView genderText;
	TextView ageText;
	private TextView schoolText;
	private EditText emailEdit;

	/**
	 * Trimmed form values captured in onClick just before saveProfile runs; saveProfile reads
	 * these fields, so they must be assigned first.
	 */
	String username, sex, age, school, email;
	// 学校
	StringAdapter universityAdapter;
	ImageButton clearSearchButton;
	/**
	 * Set when the camera is launched and read back for request 1 in onActivityResult, because the
	 * camera writes into this file instead of returning the image in the result intent.
	 */
	private File cameraFile;
	List<String> universities;
	List<String> searchResults = new ArrayList<String>();

	Handler handler = new PersonalHandler(this);
	/**
	 * Only set in the read-only mode, from the serializable "user" extra.
	 */
	private Comment user;

	/**
	 * Looks up the shared views and sets up the header; only the back button gets a listener here,
	 * and the other listeners depend on the mode chosen in onCreate.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(activity);
		avatarView = (RoundImageView) findViewById(R.id.avatar_view);
		usernameText = (TextView) findViewById(R.id.username_text);
		usernameEdit = (EditText) findViewById(R.id.username_edit);
		genderText = (TextView) findViewById(R.id.gender_text);
		ageText = (TextView) findViewById(R.id.age_text);
		schoolLayout = (LinearLayout) findViewById(R.id.school_layout);
		schoolText = (TextView) findViewById(R.id.school_text);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		TextView titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText(getString(R.string.title_personal));
		findViewById(R.id.head_back_layout).setOnClickListener(this);
		findViewById(R.id.head_ctrl_image).setVisibility(View.GONE);
	}

	/**
	 * The avatar URL is the server base address with the user's relative headpic path appended;
	 * md_headpic_bg is the placeholder drawable.
	 */
	private void fillFromUser() {
		ImageLoaderHelper.displayImage(activity, avatarView,
				ServerAddress.of("http://203.0.113.10:8090") + user.getHeadpic(),
				R.drawable.md_headpic_bg);
		usernameText.setText(user.getUsername());
		usernameEdit.setText(user.getUsername());
		genderText.setText(user.getUsersex());
		ageText.setText(user.getUserage());
		schoolText.setText(user.getSchool());
		emailEdit.setText(user.getEmail());
	}

	/**
	 * Unlike fillFromUser, this also attaches a UsernameWatcher to the name field, so only the
	 * editable mode reacts to typing.
	 */
	private void fillFromSession() {
		ImageLoaderHelper.displayImage(activity, avatarView,
				AppSettings.getUserHead(), R.drawable.md_headpic_bg);
		usernameText.setText(AppSettings.getUserName());
		usernameEdit.setText(AppSettings.getUserName());
		genderText.setText(AppSettings.getUserSex());
		ageText.setText(AppSettings.getUserAge());
		schoolText.setText(AppSettings.getUserSchool());
		emailEdit.setText(AppSettings.getUserEmail());
		usernameEdit.addTextChangedListener(new UsernameWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// One listener serves both the activity's own views and the buttons inside the dialog
		// content, dispatching on view id.
		switch (v.getId()) {
		case R.id.avatar_view:
			setDialogView(R.layout.dialog_changepic);
			contentView.findViewById(R.id.cancle_button)
					.setOnClickListener(this);
			contentView.findViewById(R.id.cammer_button).setOnClickListener(
					this);
			contentView.findViewById(R.id.photo_button).setOnClickListener(
					this);
			// Lays the picture-source dialog out full width with wrap-content height, y set to the
			// display height and the push animation style, and lets an outside touch cancel it.
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.DialogPushStyle); // 添加动画
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.x = 0; // 新位置X坐标
			lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
			lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
			dialog.onWindowAttributesChanged(lp);
			dialog.setCanceledOnTouchOutside(true);
			showDialog();
			break;
		case R.id.gender_layout:
			genderWheel = new WheelView(activity);
			genderWheel.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			// Wheel indices 0 to 2 map to 保密 (undisclosed), 男 (male) and 女 (female); index 1 is
			// preselected, so the wheel opens on 男.
			String[] items = { "保密", "男", "女" };
			genderWheel.setAdapter(new ArrayWheelAdapter(items));
			genderWheel.setCurrentItem(1);
			genderWheel.setCyclic(false);
			genderWheel.setInterpolator(new AnticipateOvershootInterpolator());
			genderDialog = WheelDialogs.createDialog(genderWheel,activity,
					true, "选择性别",
					false, new PickerConfirmListener(this));
			genderDialog.show();
			break;
		case R.id.age_layout:
			showAgePicker();
			break;
		case R.id.school_layout:
			showSchoolSearch();
			break;
		case R.id.head_back_layout:
			finish();
			break;
		case R.id.head_ctrl_text:
			// The name is taken from the usernameText label, not from usernameEdit.
			username = usernameText.getText().toString().trim();
			sex = genderText.getText().toString().trim();
			age = ageText.getText().toString().trim();
			school = schoolText.getText().toString().trim();
			email = emailEdit.getText().toString().trim();
			saveProfile();
			break;
		case R.id.cancle_button:
			dismissDialog();
			break;
		case R.id.photo_button:
			// Request code 0 marks a gallery pick; onActivityResult sends it on to cropping.
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(intent, 0);
			break;
		case R.id.cammer_button:
			// The capture target lives on external storage, so without mounted media only a toast
			// is shown and the camera is not started.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// Create intent to "take a picture"
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// get file name
				String fileName = FileNameGenerator.generate();
				cameraFile = new File(CacheDirs.getDiskCacheDir(activity,
						true, "pic") + fileName);
				// Any file already at the generated path is replaced with a fresh empty one, and
				// its Uri is passed as EXTRA_OUTPUT under request code 1.
				if (cameraFile.exists())
					cameraFile.delete();
				try {
					cameraFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(cameraFile));
				startActivityForResult(cameraIntent, 1);
			} else {
				showToast("SD卡不存在");
			}
			break;

		case R.id.search_school_clear:
			schoolSearchEdit.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		initViews();
		// A value of 1 means the read-only view of another user; any other value, including the
		// default -1 when the extra is absent, means editing one's own profile.
		int flag = getIntent().getIntExtra("commentuser", -1);
		if (flag == 1) {
			user = (Comment) getIntent().getExtras().getSerializable("user");
			// Besides disabling these two fields, this branch attaches no listeners to the avatar,
			// gender, age or school rows, so only the back button responds.
			usernameEdit.setEnabled(false);
			emailEdit.setEnabled(false);
			fillFromUser();
		}else{
			// The submit control exists only in edit mode; its clicks reach onClick under
			// head_ctrl_text.
			submitButton = (TextView) findViewById(R.id.head_ctrl_text);
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setText(getString(R.string.info_submit));
			submitButton.setOnClickListener(this);

			avatarView.setOnClickListener(this);
			findViewById(R.id.gender_layout).setOnClickListener(this);
			findViewById(R.id.age_layout).setOnClickListener(this);
			schoolLayout.setOnClickListener(this);

			fillFromSession();
		}

	}

	WheelView genderWheel;
	Dialog genderDialog = null;

	/**
	 * An empty email is allowed, but a non-empty one must pass isValidEmail or the method stops
	 * with a toast. The uid comes from AppSettings rather than the form, and a JSON error is
	 * swallowed so nothing is sent.
	 */
	public void saveProfile() {
		if (!TextUtils.isEmpty(email)) {
			if (!FileUtils.isValidEmail(email)) {
				showToast("请填写正确的邮箱地址");
				return;
			}
		}
		try {
			JSONObject json = new JSONObject();
			json.put("uid", AppSettings.getUserId());
			json.put("username", username);
			json.put("sex", sex);
			json.put("age", age);
			json.put("school", school);
			json.put("email", email);
			updateProfile(json.toString());
		} catch (Exception e) {
		}

	}

	/**
	 * Starts ModifyUserThread with this activity and the JSON request string, keeping the network
	 * work off the UI thread.
	 */
	protected void updateProfile(String request) {
		new ModifyUserThread(this, request).start();
	}

	private void showAgePicker() {
		AgePickerDialog picker = new AgePickerDialog(this);
		picker.setOnPickListener(new AgeSelectListener(this));
		picker.show();
	}

	/**
	 * Rebuilds the list from the universities string array on every call, so each opened school
	 * dialog starts from the full list.
	 */
	final void loadUniversities() {
		universities = new ArrayList<String>();
		String[] items = getResources().getStringArray(R.array.universities);
		for (int i = 0; i < items.length; i++) {
			universities.add(items[i]);
		}
	}

	/**
	 * The dialog content is set and shown before its child views are looked up through
	 * contentView.
	 */
	private void showSchoolSearch() {

		setDialogView(R.layout.layout_universities_popup);
		showDialog();
		schoolSearchEdit = (EditText) contentView
				.findViewById(R.id.search_school_edit);
		schoolListView = (ListView) contentView.findViewById(R.id.list_school);
		clearSearchButton = (ImageButton) contentView
				.findViewById(R.id.search_school_clear);
		schoolSearchEdit.setOnClickListener(this);
		clearSearchButton.setOnClickListener(this);
		setViewFocusable(schoolSearchEdit, true);
		loadUniversities();
		universityAdapter = new StringAdapter(activity, universities);
		schoolListView.setAdapter(universityAdapter);
		schoolListView.setOnItemClickListener(this);
		schoolSearchEdit.addTextChangedListener(new UniversitySearchWatcher(
				this));

	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns at once and leaves any open dialog alone; an OK
        // result dismisses it before branching.
        if (resultCode != Activity.RESULT_OK){
        	return;
        }
        else{
        	dismissDialog();
        }
        // The request codes form a chain: 0 (gallery) and 1 (camera) both feed cropImage, whose
        // result returns as 2 and is saved and uploaded.
        switch (requestCode) {
        case 0: {
            // A gallery pick returns the chosen image's Uri in the result intent's data.
            Uri originalUri = data.getData();
            cropImage(originalUri);
            break;
        }
        case 1: {
            Uri originalUri = Uri.fromFile(cameraFile);
            cropImage(originalUri);
            break;
        }
        case 2:
            if(data == null)
                return;
            saveCroppedAvatar(data);
            break;
        }
    }
	
   /**
    * Asks the system crop activity for a 1:1 square scaled to 80 by 80 pixels, with return-data
    * set so the bitmap comes back in the result extras under "data", which saveCroppedAvatar
    * reads.
    */
   private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 保存裁剪的头像并上传
     * @param picdata
     */
    private void saveCroppedAvatar(Intent picdata) {
        // A crop result without extras is ignored.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            // get file +name
			String fileName = FileNameGenerator.generate();
			// Uses a newly generated name in the same pic cache directory as camera captures,
			// replacing any file already at that path.
			File file  = new File(CacheDirs.getDiskCacheDir(activity,
					true, "pic")
					+ fileName);
            if (file.exists())
            	file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(file);
                // The JPEG is written at quality 100; the upload starts inside this try, so it is
                // skipped when the output stream cannot be opened.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, output);
                uploadAvatar(file.toString());
                
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (null != output) {
                    try {
                        output.flush();
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

	/**
	 * Reads the saved JPEG fully into memory, Base64-encodes it, shows an uploading toast and
	 * passes the string to UploadHeadPicThread.
	 */
	public void uploadAvatar(String filePath) {
		String base64 = Base64.encode(readFileBytes(filePath));
		 showToast("上传中...");
		new UploadHeadPicThread(this, base64).start();
	}

	/**
	 * Copies the file in 1024-byte chunks, so a 2500-byte file is read as 1024, 1024 and 452 bytes
	 * before read returns -1. Returns null if an IOException occurs.
	 */
	public byte[] readFileBytes(String filePath) {
		byte[] buffer = null;
		File file = new File(filePath);
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			FileInputStream fis = new FileInputStream(file);
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			buffer = bos.toByteArray();

			fis.close();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The entry 没有找到对应的大学 (no matching university found) acts as a placeholder: tapping it
		// clears the search text and keeps the dialog open instead of choosing it.
		String name = universityAdapter.getItem(position);
		if (name.equals("没有找到对应的大学")) {
			schoolSearchEdit.setText("");
		} else {
			schoolText.setText(name);
			dismissDialog();
		}
	}

}
