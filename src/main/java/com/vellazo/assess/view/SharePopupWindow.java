package com.vellazo.assess.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.common.net.ApiUrls;

/**
 * Popup of share targets. The message includes price, and the link carries history.appPglsNm.
 */
public class SharePopupWindow extends PopupWindow implements
		View.OnClickListener {
	private Activity activity;
	private UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	private int price;
	private AccessHistory history;
	
	/**
	 * Only the three-argument constructor sets activity, history and the content view, and shareTo
	 * needs all three.
	 */
	public SharePopupWindow(Activity activity) {
		super(activity);
	}
	
	public SharePopupWindow(Activity activity,int price,AccessHistory history) {
		this(activity);
		this.activity = activity;
		this.price = price;
		this.history = history;
		initView(activity);
	}
	
	private void initView(Activity activity) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.custom_board, null);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qzone).setOnClickListener(this);
		view.findViewById(R.id.sina).setOnClickListener(this);
		view.findViewById(R.id.tencent).setOnClickListener(this);
		this.setContentView(view);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable plus a non-null background lets a touch outside or Back dismiss the popup.
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wechat:
			shareTo(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.qq:
			shareTo(SHARE_MEDIA.QQ);
			break;
		case R.id.sina:
			shareTo(SHARE_MEDIA.SINA);
			break;
		case R.id.tencent:
			shareTo(SHARE_MEDIA.TENCENT);
			break;
		case R.id.wechat_circle:
			shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qzone:
			shareTo(SHARE_MEDIA.QZONE);
			break;
		}
	}
	
	/**
	 * WeChat, WeChat Moments, QQ and Qzone each build their own content object. Tencent and Sina
	 * set the text and image on the service itself. Every branch reads history, so it must not be
	 * null. The final post runs for every platform.
	 */
	private void shareTo(SHARE_MEDIA platform) {
		if (platform == SHARE_MEDIA.WEIXIN) {
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			weixinContent.d("我的身价已达"+price+"万,快来围观吧！");
			weixinContent.b(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			weixinContent.a(new UMImage(activity,R.drawable.icon_winxin));
			socialService.a(weixinContent);
		}else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.a("我的身价已达"+price+"万,快来围观吧！");
			circleMedia.d("我的身价已达"+price+"万,快来围观吧！");
			circleMedia.a(new UMImage(activity,R.drawable.icon_winxin));
			circleMedia.b(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			socialService.a(circleMedia);
		}else if (platform == SHARE_MEDIA.QQ) {
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.d("我的身价已达"+price+"万,快来围观吧！");
			qqShareContent.a("每日评估");
			qqShareContent.a((UMediaObject) new UMImage(activity,R.drawable.ic_launcher));
			qqShareContent.b(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			socialService.a(qqShareContent);
		}else if (platform == SHARE_MEDIA.QZONE) {
			QZoneShareContent qzone = new QZoneShareContent();
			qzone.d("我的身价已达"+price+"万,快来围观吧！");
			qzone.b(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			qzone.a("每日评估");
			qzone.a((UMediaObject) new UMImage(activity,R.drawable.ic_launcher));
			socialService.a(qzone);
		}else if (platform == SHARE_MEDIA.TENCENT) {
			socialService.a("我的身价已达"+price+"万,快来围观吧！");
			socialService.a((UMediaObject) new UMImage(activity,ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm));
		}else if (platform == SHARE_MEDIA.SINA) {
			socialService.a("我的身价已达"+price+"万,快来围观吧！");
			socialService.a((UMediaObject) new UMImage(activity,ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm));
		}
		
		// SharePostListener dismisses this popup once the post completes.
		socialService.a(activity, platform,
				new SharePostListener(this));
	}
}
