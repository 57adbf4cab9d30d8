/*
 * Shows a full-width popup of six share buttons and posts a message with the given price, plus a
 * link built from the history's appPglsNm, to the tapped platform through the Umeng social
 * service. Only the three-argument constructor sets the activity, price and history and builds the
 * content. A click maps the button id to a platform. shareTo then puts platform-specific content
 * on the service and posts, and the post listener dismisses the popup when the post completes.
 */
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
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.common.net.ApiUrls;

public class SharePopupWindow extends PopupWindow implements
		View.OnClickListener {
	private Activity activity;
	/**
	 * shareTo sets content on this service before each post.
	 */
	private UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	private int price;
	private AccessHistory history;
	
	public SharePopupWindow(Activity activity) {
		// Sets no activity, price or history and inflates nothing; the three-argument constructor
		// calls this first.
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
		this.setFocusable(true);
		// A background together with focusable lets the popup take the back key and close on
		// touches outside it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	@Override
	public void onClick(View v) {
		// Ids other than the six buttons fall through without sharing.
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
	
	private void shareTo(SHARE_MEDIA platform) {
		// Each branch builds the same price message, e.g. price 120 puts 120 into it, and the same
		// share URL followed by appPglsNm= and the history's value.
		if (platform == SHARE_MEDIA.WEIXIN) {
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			weixinContent.setShareContent("我的身价已达"+price+"万,快来围观吧！");
			weixinContent.setTargetUrl(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			weixinContent.setShareMedia(new UMImage(activity,R.drawable.icon_winxin));
			socialService.setShareMedia(weixinContent);
		}else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.setTitle("我的身价已达"+price+"万,快来围观吧！");
			circleMedia.setShareContent("我的身价已达"+price+"万,快来围观吧！");
			circleMedia.setShareMedia(new UMImage(activity,R.drawable.icon_winxin));
			circleMedia.setTargetUrl(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			socialService.setShareMedia(circleMedia);
		}else if (platform == SHARE_MEDIA.QQ) {
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setShareContent("我的身价已达"+price+"万,快来围观吧！");
			qqShareContent.setTitle("每日评估");
			qqShareContent.setShareMedia(new UMImage(activity,R.drawable.ic_launcher));
			qqShareContent.setTargetUrl(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			socialService.setShareMedia(qqShareContent);
		}else if (platform == SHARE_MEDIA.QZONE) {
			QZoneShareContent qzone = new QZoneShareContent();
			qzone.setShareContent("我的身价已达"+price+"万,快来围观吧！");
			qzone.setTargetUrl(ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm);
			qzone.setTitle("每日评估");
			qzone.setShareMedia(new UMImage(activity,R.drawable.ic_launcher));
			socialService.setShareMedia(qzone);
		}else if (platform == SHARE_MEDIA.TENCENT) {
			// These two platforms get the message set directly on the service instead of through a
			// content object.
			socialService.setShareContent("我的身价已达"+price+"万,快来围观吧！");
			socialService.setShareMedia(new UMImage(activity,ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm));
		}else if (platform == SHARE_MEDIA.SINA) {
			socialService.setShareContent("我的身价已达"+price+"万,快来围观吧！");
			socialService.setShareMedia(new UMImage(activity,ApiUrls.SHARE_URL+"appPglsNm="+history.appPglsNm));
		}
		
		// Runs after whichever branch matched; completion dismisses the popup through
		// SharePostListener.
		socialService.postShare(activity, platform,
				new SharePostListener(this));
	}
}
