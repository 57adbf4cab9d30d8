/*
 * Opens MessageDetailsActivity when a banner page is clicked, passing the news item's detail URL
 * under "NewsUrl" and starting it from the context held by the BannerAdapter. Items with an empty
 * URL ignore the click.
 */
package com.vellazo.assess.adapter;

import android.content.Intent;
import android.view.View;

import com.vellazo.assess.activity.MessageDetailsActivity;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.entity.News;

class BannerClickListener implements View.OnClickListener {
	final BannerAdapter outer;
	private final News news;

	BannerClickListener(BannerAdapter outer, News news) {
		this.outer = outer;
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		// 有详情地址时打开详情页
		if (!StringUtils.isEmpty(news.newsDetailUrl)) {
			Intent intent = new Intent(outer.context, MessageDetailsActivity.class);
			intent.putExtra("NewsUrl", news.newsDetailUrl);
			outer.context.startActivity(intent);
		}
	}
}
