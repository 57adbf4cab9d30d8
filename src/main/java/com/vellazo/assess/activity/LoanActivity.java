/*
 * Shows the signed-in user's loans in a pull-to-refresh list and fetches them page by page from
 * the server. Each resume rereads the token and user name and requests page 1. Pull-down also
 * restarts at page 1, while pull-up asks for the page held in nextPage and stops when that is "0".
 * Requests go through HttpClient with a LoanCallback, and a LoanHandler is bound to this activity.
 * showLoans builds the adapter over loanList, and onLoadComplete ends the list's refresh
 * animations.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.MyLoanInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.LoanScheduleView;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.assess.view.XListView;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;
import com.vellazo.common.progress.ProgressManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ClassNm:LoanActivity
 * 我的贷款界面
 */
public class LoanActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener 
{
	List<MyLoanInfo.MyLoanMessage> loans,loanList;
	/**
	 * Page to request on load-more, read by loadNextPage; the value "0" means there is no further
	 * page.
	 */
	String nextPage;
	int totalCount;
	boolean loading,firstPage=true;
	LoanAdapter adapter;
	Handler handler=new LoanHandler(this);
	private TextView loanCountView;
	private XListView listView;
	private TitleWidget titleBar;
	private String userName,token;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan);
		initViews();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Credentials are reread on every resume so the request below uses the current login.
		token=UserInfo.getToken(this);
		userName=UserInfo.getUserNm(this);
		// Every resume restarts from page 1 rather than keeping earlier pages.
		firstPage=true;
		loadLoans("1");
	}
	
	private void initViews() 
	{
		listView=(XListView) findViewById(R.id.lv_loan);
		loanList=new ArrayList<MyLoanInfo.MyLoanMessage>();
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		titleBar=(TitleWidget) findViewById(R.id.title);
		loanCountView=(TextView) findViewById(R.id.tv_loancount);
		titleBar.setTitle("我的贷款");
		if (!isNetworkAvailable(this)) 
		{
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
		}
		// The progress HUD is shown even when offline; loadLoans dismisses it on that path.
		ProgressHud.show(this);
	}
	
	/**
	 * 网络请求我的贷款信息
	 *@param page
	 */
	private void loadLoans(String page) 
	{
		if (!isNetworkAvailable(this)) 
		{
			ProgressHud.dismiss(this);
			// Without network no request is sent; the handler gets message 1 instead, the same
			// message loadNextPage sends when paging has ended.
			handler.sendEmptyMessage(1);
		}else 
		{
			LogUtil.debug(getClass(), page+"=================BasicNameValuePair");
			String url=ApiUrls.getUrl(10036);
			//参数对象
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			// The server is given both token and user name; both are set in onResume, so loadLoans
			// must not run before it.
			params.add((new BasicNameValuePair("token", token)));
			params.add((new BasicNameValuePair("usernm", userName)));
			//page默认为1
			params.add((new BasicNameValuePair("page", page)));
			
			sendRequest(url,params);
		}
	}
	private void sendRequest(String url, List<NameValuePair> params) 
	{
		HttpClient.request(this, url, params, new LoanCallback(this));
	}
	protected void showLoans() 
	{
		// A new adapter is created and set on every call; it reads loanList directly, so its row
		// count tracks that list.
		adapter=new LoanAdapter();
		listView.setAdapter(adapter);
		loanCountView.setText("共"+totalCount+"笔");	
	}
	/**
	 * ClassNm:LoanAdapter
	 * 我的贷款适配器
	 */
	class LoanAdapter extends BaseAdapter
	{
		@Override
		public int getCount() 
		{
			return loanList.size();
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
		@SuppressLint({ "InflateParams", "SetTextI18n" }) 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			LoanViewHolder holder;
			// Rows are recycled: a fresh row is inflated and its child views cached in a
			// LoanViewHolder tag, while a reused row takes its holder back from the tag.
			if (convertView==null) 
			{
				convertView=View.inflate(LoanActivity.this, R.layout.loan_item, null);
				//声明holder存储控件View
				holder=new LoanViewHolder();
				//给控件赋值
				holder.moneyText=(TextView) convertView.findViewById(R.id.tv_money);
				holder.interestText=(TextView) convertView.findViewById(R.id.tv_interest);
				holder.dateText=(TextView) convertView.findViewById(R.id.tv_data);
				holder.customerText=(TextView) convertView.findViewById(R.id.tv_customer);
				holder.scheduleView=(LoanScheduleView) convertView.findViewById(R.id.iv_state);
				holder.organText=(TextView) convertView.findViewById(R.id.tv_loanOrgan);
				convertView.setTag(holder);
			}else 
			{
				holder=(LoanViewHolder) convertView.getTag();
			}
			MyLoanInfo.MyLoanMessage loan=loanList.get(position);
			// jrMyloanSqje is unboxed with doubleValue, then shown in units of ten thousand by
			// formatMoney.
			holder.moneyText.setText(formatMoney(loan.jrMyloanSqje.doubleValue()));
			holder.interestText.setText("月息:"+loan.jrMyloanDkll+"%");
			holder.dateText.setText("申请日期:"+loan.jrMyloanSqsj);
			holder.customerText.setText("客户经理:"+loan.jrMyloanKhjl);
			holder.organText.setText("贷款机构:"+loan.jrMyloanJrgsmc);
			// Loan stage 1 to 5 maps to timeline positions 0 to 4; any other value makes no call,
			// so a recycled row keeps the stage it last showed.
			switch (loan.jrMyloanDkjd) 
			{
				case 1:
					holder.scheduleView.setTimeLineSchedule(0);  
					break;
				case 2:
					holder.scheduleView.setTimeLineSchedule(1); 
					break;
				case 3:
					holder.scheduleView.setTimeLineSchedule(2); 
					break;
				case 4:
					holder.scheduleView.setTimeLineSchedule(3); 
					break;
				case 5:
					holder.scheduleView.setTimeLineSchedule(4); 
					break;
			}
			return convertView;
		}
		/**
		 * ClassNm:LoanViewHolder
		 * 我的贷款列表项布局
		 */
		private class LoanViewHolder 
		{
			TextView moneyText;
			TextView interestText;
			TextView dateText;
			TextView customerText;
			LoanScheduleView scheduleView;
			TextView organText; 
		}		
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			default:
				break;
		}
	}
	@Override
	protected void onDestroy() 
	{
		// Dismisses the shared progress manager before super.onDestroy, while this activity still
		// exists.
		ProgressManager.getInstance(this).dismiss();
		super.onDestroy();
	}
	/**
	 * 格式化金额，以万为单位
	 *@param money
	 *@return String
	 */
	@SuppressWarnings({ "unused", "null" })
	private String formatMoney(double money)
	{
		// Keeps two truncated decimal digits, without rounding: for 123456, 123456 % 10000 = 3456
		// and 3456 / 100 = 34, while 123456 / 10000 gives 12, so the result is "12.34万"; for
		// 120500 it is "12.05万".
		int y=(int) (money%10000)/100;
		String i=String.valueOf((int) (money/10000));
		//小数部分补足两位
		return (i+"."+(y<10?"0":"")+y+"万");
	}
	
	@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
	final void onLoadComplete()
	{  
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        String currentTime = format.format(new Date());
        // Both animations are stopped because this one method ends a refresh as well as a
        // load-more.
        listView.stopRefresh();
 		listView.stopLoadMore();
        listView.setRefreshTime(currentTime);
        // adapter is null until showLoans has shown a first page.
        if (adapter != null) adapter.notifyDataSetChanged();  
    }
	
	@Override
	public void onRefresh() 
	{
		firstPage=true;
		loading=true;
		loadLoans("1");
	}
	@Override
	public void onLoadMore() 
	{
		loading=true;
		loadNextPage();
	}
	private void loadNextPage() 
	{
		if("0".equals(nextPage))
		{
			// On the last page no request is sent; message 1 to the handler takes the place of a
			// response.
			showToast("已经加载到最后一页了");
			handler.sendEmptyMessage(1);
		}else 
		{
			// Any page after the first is marked as not first before its request goes out.
			firstPage=false;
			LogUtil.debug(getClass(), nextPage);
			loadLoans(nextPage);
		}
		
	}
}
