/*
 * Shows the loan explanation page. When the tv_loan_explain_yfdk text is tapped, it opens
 * OnLineLoanActivity with the same AccessHistory it received and then closes itself.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.view.TitleWidget;

/**
 * 贷款说明类
 */
public class LoanExplainActivity extends BaseActivity implements View.OnClickListener {
    private TitleWidget titleBar;/*标题*/
    private AccessHistory accessHistory;/*评估数据实体类*/
    private TextView earlyRepayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_explain_new);
        // The AccessHistory extra is kept only to be handed on to OnLineLoanActivity;
        // getSerializableExtra gives null if the caller did not set it.
        accessHistory = (AccessHistory) getIntent().getSerializableExtra("AccessHistory");
        initViews();
    }

    private void initViews() {
        titleBar = (TitleWidget) findViewById(R.id.title);
        titleBar.setTitle("贷款说明");
        earlyRepayView = (TextView) findViewById(R.id.tv_loan_explain_yfdk);
        earlyRepayView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard.isFastClick flags are dropped, so a quick double tap does not
        // open the next screen twice.
        if (ClickGuard.isFastClick())return;
        int viewId=v.getId();
        switch (viewId)
        {
            case R.id.tv_loan_explain_yfdk:
                Intent intent=new Intent(LoanExplainActivity.this,OnLineLoanActivity.class);
                intent.putExtra("AccessHistory", accessHistory);
                startActivity(intent);
                // finish removes this page from the back stack, so Back from the loan screen skips
                // it.
                finish();
                break;
        }
    }
}
