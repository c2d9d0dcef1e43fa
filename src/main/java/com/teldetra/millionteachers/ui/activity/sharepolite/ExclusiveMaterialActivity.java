/*
 * Shows an invite poster made of a background image from an Intent extra, the cached nickname and
 * avatar, and a QR code that encodes a sharing page URL carrying the user's share code as a query
 * parameter. The share buttons snapshot the share_friends layout through its drawing cache and
 * save it as a JPEG on a background task. SaveImageTask records the file path under the
 * "share_friends" cache key and then hands that file to QQ or WeChat, while SaveImageTaskCamera
 * only saves the file and registers it for the gallery. The copy button puts the same URL on the
 * clipboard. The UI thread and both tasks' callbacks share pendingSaves, which decides when the
 * drawing cache is turned off, and sharetype, which picks the share target when a save finishes.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.GlideRoundTransform;
import com.teldetra.millionteachers.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ExclusiveMaterialActivity extends BaseActivity implements View.OnClickListener {


	@BindView(R.id.dlg_shared_wx_friend)
	LinearLayout dlg_shared_wx_friend;
	@BindView(R.id.dlg_shared_wx_friend_circle)
	LinearLayout dlg_shared_wx_friend_circle;
	@BindView(R.id.dlg_shared_qq_friend)
	LinearLayout dlg_shared_qq_friend;
	@BindView(R.id.dlg_shared_save)
	LinearLayout dlg_shared_save;
	@BindView(R.id.dlg_shared_wx_xc)
	LinearLayout dlg_shared_wx_xc;
	@BindView(R.id.share_friends)
	LinearLayout share_friends;

	@BindView(R.id.head_image)
	CircularImage head_image;
	@BindView(R.id.username)
	TextView username;
	@BindView(R.id.linear_one)
	ImageView linear_one;
	@BindView(R.id.iv_bg)
	ImageView iv_bg;

	private Tencent mTencent;
	private IWXAPI msgApi;
	private static final int THUMB_SIZE = 150;
	/**
	 * Share target read when a SaveImageTask finishes: 1 is QQ, 2 is a WeChat chat and 3 is the
	 * WeChat timeline. A tap made while an earlier save is still running overwrites it, so that
	 * earlier save shares to the newer target.
	 */
	private int sharetype = 1;
	/** Save tasks started but not yet finished; the drawing cache stays on while any remain. */
	private int pendingSaves = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_exclusive_material;
	}

	/**
	 * Background image source taken from the "imageurl" extra; a value containing "http" is loaded
	 * as given, and anything else is appended to the fixed host prefix.
	 */
	public String imageurl = "";

	@Override
	public void init() {
		ButterKnife.bind(this);

		initWx();
		Intent intent = getIntent();
		// getStringExtra yields null when the extra is absent, and TextUtils.isEmpty treats that
		// like an empty string, so no background load is started.
		imageurl = getIntent().getStringExtra("imageurl");

		if (!TextUtils.isEmpty(imageurl)) {
			// The check matches "http" anywhere in the string: "img/a.png" becomes the prefix plus
			// "img/a.png", while a full https address is used unchanged.
			if (imageurl.contains("http")) {
				Glide.with(this).load(imageurl)
						.error(R.mipmap.sharemorentu)
						.transform(new CenterCrop(), new GlideRoundTransform(this, 5))
						.into(iv_bg);
			} else {
				Glide.with(this).load("http://oss.sharehost.example/" + imageurl)
						.error(R.mipmap.sharemorentu)
						.transform(new CenterCrop(), new GlideRoundTransform(this, 5))
						.into(iv_bg);
			}
		}

		// Nickname and avatar are each skipped when the cached value is empty, so the view keeps
		// what the layout gives it.
		if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
			username.setText(UserBeanCacheHelper.getUser().nickname + "");
			username.setMaxEms(8);
		}
		if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
			Glide.with(this).load(CurriculumBeanCacheHelper.getImage())
					.error(R.mipmap.moren_image)
					.into(head_image);
		}

		// A stored literal "null" string is treated like no code, so it never ends up in the link.
		if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString
				("share_code").equals("null")) {
			share_code = UserBeanCacheHelper.getString("share_code");
		}

		// Builds the query suffix shared by the QR code and the clipboard link: code "AB12" gives
		// "?teachCode=AB12", and an empty code gives "".
		if (!TextUtils.isEmpty("" + share_code)) {
			if (share_code != null && !share_code.equals("")) {
				urlshare_code = "?" + "teachCode" + "=" + share_code;
			} else {
				urlshare_code = "";
			}
		} else {
			urlshare_code = "";
		}
		//动态的生成二维码图像

		if (!TextUtils.isEmpty(urlshare_code)) {
			Bitmap qrBitmap = ZXingUtils.createQRImage("https://www.sharehost.example/app/sharePage/become_distributor" +
					"" +
					".html" + urlshare_code);

			// A null QR bitmap only shows a toast; the rest of setup still runs.
			if (qrBitmap != null) {
				linear_one.setImageBitmap(qrBitmap);
			} else {
				ToastUtils.showLongToast("生成失败");
			}
		} else {
			ToastUtils.showLongToast("分享链接不能为空");
			return;
		}

		TextView titleView = (TextView) findViewById(R.id.title_self_title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("邀请好友");

		ImageView backView = (ImageView) findViewById(R.id.img_mycash_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView rightButton = (TextView) findViewById(R.id.right_button);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("");

	}

	/**
	 * Creates both SDK handles that shareToQQ and sendToWeiXin use; init calls it first, before
	 * any button can start a share.
	 */
	private void initWx() {
		//实例化TencentAPI对象
		mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());

		msgApi = WXAPIFactory.createWXAPI(this, null);
		// 将该app注册到微信
		msgApi.registerApp("WX_APP_ID");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * One handler for the five share buttons, reached through the binding's click listeners. The
	 * three share cases set sharetype first and then snapshot and save share_friends. The album
	 * case does the same without a share target, and only when ClickUtil.isFastClick() returns
	 * true. The copy case needs no image.
	 */
	@Nullable
	@Optional
	@OnClick({R.id.dlg_shared_wx_friend_circle, R.id.dlg_shared_qq_friend, R.id.dlg_shared_save, R.id
			.dlg_shared_wx_xc, R.id.dlg_shared_wx_friend})
	public void ondata(View v) {
		switch (v.getId()) {
			case R.id.dlg_shared_wx_xc:
				if (ClickUtil.isFastClick()) {
					share_friends.setDrawingCacheEnabled(true);
					Bitmap zxing_view = share_friends.getDrawingCache();
					if (zxing_view != null) {
						new SaveImageTaskCamera().execute(zxing_view);
					}
				}
				break;
			case R.id.dlg_shared_qq_friend:
				sharetype = 1;
				// getDrawingCache builds a bitmap only while the cache is enabled, so this must
				// come first; the matching disable waits in onPostExecute until no save is
				// pending.
				share_friends.setDrawingCacheEnabled(true);
				Bitmap zxing_view = share_friends.getDrawingCache();
				if (zxing_view != null) {
					new SaveImageTask().execute(zxing_view);
				}
				break;
			case R.id.dlg_shared_wx_friend:
				sharetype = 2;
				share_friends.setDrawingCacheEnabled(true);
				Bitmap zxing_view_two = share_friends.getDrawingCache();
				if (zxing_view_two != null) {
					new SaveImageTask().execute(zxing_view_two);
				}
				break;
			case R.id.dlg_shared_wx_friend_circle:
				sharetype = 3;
				share_friends.setDrawingCacheEnabled(true);
				Bitmap zxing_view_three = share_friends.getDrawingCache();
				if (zxing_view_three != null) {
					new SaveImageTask().execute(zxing_view_three);
				}
				break;
			case R.id.dlg_shared_save:
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the same URL that the QR code encodes, including the teachCode suffix.
				clipboard.setPrimaryClip(ClipData.newPlainText("Label", "https://www.sharehost.example/app/sharePage/become_distributor.html" + urlshare_code));
				ToastUtils.showLongToast("链接复制成功，快去分享得奖金吧");
				break;
		}

	}

	/**
	 * Request id from the current time: "img" gives "img" followed by the millisecond count, and
	 * null gives the count alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * 发送图片到微信
	 *
	 * @param flag 0 代表发送到朋友，1代表分享到圈子
	 */
	public void sendToWeiXin(int flag) {
		// Reads the image that SaveImageTask stored under "share_friends"; a missing or
		// undecodable file yields null, which ends in a failure toast.
		Bitmap bitmap = BitmapFactory.decodeFile(UserBeanCacheHelper.getString("share_friends"));
		if (bitmap == null) {
			ToastUtils.showLongToast("分享失败");
			return;
		}
		WXImageObject imageObject = new WXImageObject(bitmap);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imageObject;
		msg.title = getString(R.string.share_desc);
		// 压缩图片
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
		bitmap.recycle();
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = flag;
		msgApi.sendReq(req);
	}

	/**
	 * Sends the saved file by its local path rather than as a decoded bitmap; the outcome arrives
	 * through ShareUiListener.
	 */
	public void shareToQQ(int flag) {
		Bundle params = new Bundle();
		params.putInt("req_type", 5);
		params.putString("imageLocalUrl", UserBeanCacheHelper.getString("share_friends"));
		params.putInt("cflag", flag);
		mTencent.shareToQQ(this, params, new ShareUiListener());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 在调用分享的Acitvity中onActivityResult函数中添加如下回调代码：
		Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
		if (requestCode == 10100) {
			if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
				Tencent.handleResultData(data, new ShareUiListener());
			}
		}
	}

	/**
	 * 第三方回调
	 */
	private class ShareUiListener implements IUiListener {
		//分享成功回调
		@Override
		public void onComplete(Object o) {
			ToastUtils.showLongToast("分享成功");
		}

		//分享失败回调
		@Override
		public void onError(UiError uiError) {
			ToastUtils.showLongToast("分享失败");
		}

		//分享取消回调
		@Override
		public void onCancel() {
			ToastUtils.showLongToast("分享取消");
		}
	}

	/**
	 * Saves the snapshot, records its path for sharing, then starts the share chosen by sharetype.
	 */
	private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread, so the counter is changed only there and in
			// onPostExecute.
			pendingSaves++;
		}

		@Override
		protected String doInBackground(Bitmap... params) {
			String result = "图片保存相册失败";

			try {
				String root = Environment.getExternalStorageDirectory().toString();
				File myDir = new File(root + "/Download");
				if (!myDir.exists()) {
					myDir.mkdirs();
				}

				// The file is named after the current time in milliseconds and placed in the
				// Download folder of external storage, e.g. 1234567.jpg.
				File file = new File(myDir.getAbsolutePath(), new Date().getTime() + ".jpg");
				FileOutputStream out = new FileOutputStream(file);
				try {
					params[0].compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} finally {
					// Closing in finally releases the stream even if compress or flush throws;
					// that exception then skips the path update below.
					out.close();
				}

				result = "已保存至相册";
				// Only a successful write replaces the stored path, so after a failure the share
				// step reads whichever file was stored before, or none.
				UserBeanCacheHelper.saveString("share_friends", file.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Turning the cache off destroys the cached bitmap, which another running save may
			// still be compressing, so only the last pending save turns it off.
			if (--pendingSaves == 0) {
				share_friends.setDrawingCacheEnabled(false);
			}
			// sharetype is read now, not when the task started.
			if (sharetype == 1) {
				shareToQQ(2);
			} else if (sharetype == 2) {
				sendToWeiXin(SendMessageToWX.Req.WXSceneSession);
			} else if (sharetype == 3) {
				sendToWeiXin(SendMessageToWX.Req.WXSceneTimeline);
			}
		}

	}

	/**
	 * Returns false for a missing file and for any exception, e.g. when a null path makes the File
	 * constructor throw.
	 */
	public boolean fileIsExists(String strFile) {
		try {
			File f = new File(strFile);
			if (!f.exists()) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * share_code defaults to empty; urlshare_code is the query suffix built in init and reused by
	 * the copy button.
	 */
	String share_code = "";
	String urlshare_code = "";

	/**
	 * Saves the snapshot the same way but keeps no path; instead it asks the media scanner to
	 * index the file so gallery apps can list it.
	 */
	private class SaveImageTaskCamera extends AsyncTask<Bitmap, Void, String> {

		@Override
		protected void onPreExecute() {
			pendingSaves++;
		}

		@Override
		protected String doInBackground(Bitmap... params) {
			String result = "图片保存相册失败";

			try {
				String root = Environment.getExternalStorageDirectory().toString();
				File myDir = new File(root + "/Download");
				if (!myDir.exists()) {
					myDir.mkdirs();
				}

				File file = new File(myDir.getAbsolutePath(), new Date().getTime() + ".jpg");
				FileOutputStream out = new FileOutputStream(file);
				try {
					params[0].compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} finally {
					out.close();
				}

				result = "已保存至相册";
				LogUtil.d("打印本地路劲：" + file.toString());
				// The scan request has its own catch, so a failed broadcast still leaves the
				// success text in result.
				try {
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					intent.setData(Uri.fromFile(file));
					ExclusiveMaterialActivity.this.sendBroadcast(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Unlike SaveImageTask, this task shows the save outcome to the user.
			ToastUtils.showLongToast(result);
			if (--pendingSaves == 0) {
				share_friends.setDrawingCacheEnabled(false);
			}

		}

	}


}
