/*
 * Lists the user's messages page by page in a pull-to-refresh list and opens a message's page when
 * a row is tapped. Token, user name and push ID are read once at setup, when page 1 is also
 * requested. Pull-down asks for page 1 again with refreshing set to true, and pull-up asks for
 * nextPage with refreshing false, stopping when that is "0". A tap sends the message's msgnm to
 * another endpoint with a MessageUrlCallback, and openDetails passes an address on to
 * MessageDetailsActivity. finishLoading ends the list's refresh and load-more animations.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.MessageInfo;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.assess.view.XListView;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ClassNm:MessageLogActivity
 * 消息记录界面
 */
public class MessageLogActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,XListView.XListViewListener
{
	private String token,userName,jgImei;
	private BitmapUtils imageLoader;//xUtils图片加载工具类
	XListView listView;//XListView下拉加载控件
	private TitleWidget titleBar;

	List<MessageInfo> messages,messageList;
	/**
	 * Page to request on load-more; the value "0" means the last page was reached.
	 */
	String nextPage;
	private String url;
	boolean loading;
	/**
	 * Starts true so the first load counts as a refresh; onLoadMore sets it false and onRefresh
	 * sets it true again.
	 */
	public boolean refreshing=true;//刷新
	MessageAdapter adapter;
	private final int PAGE_SIZE=100;
	Handler handler=new MessageLogHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagelog);
		initViews();
	}
	
	private void initViews() 
	{
		listView=(XListView) findViewById(R.id.lv_message);
		titleBar=(TitleWidget) findViewById(R.id.title);
		titleBar.setTitle("消息记录");
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		token=UserInfo.getToken(this);
		userName=UserInfo.getUserNm(this);
		jgImei=PhoneBaseInfo.getJPushRegistID(this);
		// BitmapUtils from xUtils loads each row's image from its URL into the row's ImageView.
		imageLoader=new BitmapUtils(this);
		url=ApiUrls.getUrl(10038);
		if (!isNetworkAvailable(this)) 
		{
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
		}
		ProgressHud.show(this);
		// The first page is requested only here in onCreate, not again on resume.
		loadMessages(url,"1");
	}
	/**
	 * 网络请求消息记录列表
	 *@param url
	 *@param page
	 */
	private void loadMessages(String url, String page) 
	{
		if (!isNetworkAvailable(this)) 
		{
			// Offline, the handler receives message 2 and then message 1 in place of a response,
			// and no request is sent.
			handler.sendEmptyMessage(2);
			handler.sendEmptyMessage(1);
		}else 
		{
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			// Appending "" turns each value into a String before it goes into the parameters.
			params.add(new BasicNameValuePair("token", token+""));
			params.add(new BasicNameValuePair("usernm", userName+""));
			params.add(new BasicNameValuePair("jgimei",jgImei+""));
			params.add((new BasicNameValuePair("pageIndex",page)));
			HttpClient.request(this, url, params, new MessageListCallback(this));
		}
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
	        default:
                break;
		}
	}
	
	/**
	 * ClassNm:MessageAdapter
	 * 消息记录适配器
	 */
	class MessageAdapter extends BaseAdapter
	{
		@Override
		public int getCount() 
		{
			return messageList.size();
		}
		@Override
		public Object getItem(int position) 
		{
			return null;
		}
		@Override
		public long getItemId(int position) 
		{
			return 0;
		}
		@SuppressLint("InflateParams") @Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			MessageViewHolder holder;
			if (convertView==null) 
			{
				// A new row is inflated with the application context and its views are cached in a
				// MessageViewHolder tag; recycled rows reuse that holder.
				convertView=View.inflate(getApplicationContext(), R.layout.messagelog_item, null);
				//声明holder存储控件view
				holder=new MessageViewHolder();
				//给控件赋值
				holder.messageIcon=(ImageView) convertView.findViewById(R.id.iv_messsage);
				holder.titleText=(TextView) convertView.findViewById(R.id.tv_messageTitle);
				holder.descText=(TextView) convertView.findViewById(R.id.tv_desc);
				convertView.setTag(holder);
			}else 
			{
				holder=(MessageViewHolder) convertView.getTag();
			}
			// display is called on every bind, so a recycled row is handed its new message's
			// imgurl each time.
			MessageInfo message=messageList.get(position);
			//标题
			holder.titleText.setText(message.title);
			//详情
			holder.descText.setText(message.summary);
			//消息图片 
			imageLoader.display(holder.messageIcon, message.imgurl);  
			
			return convertView;
		}
		/**
		 * ClassNm:MessageViewHolder
		 * 消息记录项布局
		 */
		private class MessageViewHolder 
		{
			ImageView messageIcon;//消息图片
			TextView titleText;//消息标题
			TextView descText;//消息详情
		}
	}
	/**
	 *功能：消息列表加载完成
	 */
	protected void finishLoading() 
	{
		//加载完成
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time, formatted to the second, becomes the list's last refresh time.
        String currentTime = format.format(new Date());
 		listView.stopRefresh();
 		listView.stopLoadMore();
        listView.setRefreshTime(currentTime);
	}
	@Override
	public void onRefresh() 
	{
		refreshing=true;
		loading=true;
		loadMessages(url,"1");
	}
	/**
	 *功能：加载下一页列表
	 */
	protected void loadNextPage() 
	{
		// When nextPage is "0" no request is sent; message 1 to the handler is sent instead.
		if("0".equals(nextPage))
		{
			showToast("已经加载完毕了!");
			handler.sendEmptyMessage(1);
		}else 
		{
			url=ApiUrls.getUrl(10038);
			loadMessages(url, nextPage);
		}
	}
	@Override
	public void onLoadMore() 
	{
		loading=true;
		// refreshing is cleared before loadNextPage, so it is false while a later page is fetched.
		refreshing=false;
		loadNextPage();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		//listView中添加一个头部，position-1
		position=position-1;
		//获取网络路径
		String url=ApiUrls.getUrl(10039);
		BasicNameValuePair p1=null;
		try 
		{
			// get throws for a position outside the list, such as -1 when the header at position 0
			// is tapped; the exception is printed and the tap is ignored.
			p1=new BasicNameValuePair("msgnm",messageList.get(position).msgnm);
		} catch (Exception e) 
		{
            e.printStackTrace();
            return;
		}
		//请求消息详情
		List<NameValuePair> paramsRequest=new ArrayList<NameValuePair>();
		paramsRequest.add(p1);
		// Only the message's msgnm is sent; the reply is handled by MessageUrlCallback.
		HttpClient.request(this, url, paramsRequest, new MessageUrlCallback(this));
	}
	/**
	 *功能：打开消息详情页面
	 */
	protected void openDetails(String messageUrl) 
	{
		Intent intent=new Intent(MessageLogActivity.this, MessageDetailsActivity.class);
		// Sent as the "messageUrl" extra, which MessageDetailsActivity loads when NewsUrl and
		// jgurl are empty.
		intent.putExtra("messageUrl", messageUrl);
		startActivity(intent);
	}
}
