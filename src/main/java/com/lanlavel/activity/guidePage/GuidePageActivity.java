/*
 * Runs the first-launch guide: a horizontal pager of pages with one indicator dot per page, and a
 * button that leads on to login. The pager reports each snapped page through OnViewChange.
 * setCurPoint then moves the enabled dot, shows the go button only on the last page, and passes
 * the index back to the pager. Tapping go or skip opens LoginActivity and closes this screen.
 */
package com.lanlavel.activity.guidePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlavel.R;
import com.lanlavel.activity.login.LoginActivity;

/**
 * 类说明：引导页
 */
public class GuidePageActivity extends Activity implements GuidePageScrollLayout.OnViewChangeListener, View.OnClickListener {
   private GuidePageScrollLayout mScrollLayout;
    private LinearLayout llDots;
    private ImageView[] mImageViews;
    /**
     * Page count, read from the pager's children; the dot container must hold at least this many
     * ImageViews, since each one is cast and indexed.
     */
    private int mViewCount;
    private int mCurSel = 0;
    private ImageView imgGo;
    private ImageView imgSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page_activity);
        initView();
        initListener();

    }

    protected void initView() {
        mScrollLayout = (GuidePageScrollLayout) findViewById(R.id.sl_layout);
        llDots = (LinearLayout) findViewById(R.id.ll_dots);
        imgGo = (ImageView) findViewById(R.id.img_go);
        imgSkip = (ImageView) findViewById(R.id.img_skip);
        mViewCount = mScrollLayout.getChildCount();
        mImageViews = new ImageView[mViewCount];
        for (int i = 0; i < mViewCount; i++) {
            mImageViews[i] = (ImageView) llDots.getChildAt(i);
            mImageViews[i].setEnabled(false);
           mImageViews[i].setOnClickListener(this);
            mImageViews[i].setTag(i);
        }
        // The pager measures and lays out only as many children as it is told here, so this has to
        // be set before its first layout pass.
        mScrollLayout.setChildCount(mViewCount);
        mImageViews[mCurSel].setEnabled(true);
        mScrollLayout.SetOnViewChangeListener(this);
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgGo.getLayoutParams();
        // Sizes the go button from screen height: on a 1920-pixel-high display it is 96 px high,
        // (int)(1920*0.05*3.35) = 321 px wide, with a 1578 px top margin.
        params.width = (int) (height * 0.05 * 3.35);
        params.height = (int) (height * 0.05);
        params.setMargins(0, (int) (height * 0.822), 0, 0);

    }

    private void initListener() {
        imgGo.setOnClickListener(this);
        imgSkip.setOnClickListener(this);
    }

    @Override
    public void OnViewChange(int view) {
        setCurPoint(view);
    }

    private void setCurPoint(int index) {
        // Ignores out-of-range indices and the page already shown, so the dots change only on a
        // real page change.
        if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
            return;
        }
        if (index == (mViewCount - 1)) {
            imgGo.setVisibility(View.VISIBLE);
        } else {
            imgGo.setVisibility(View.GONE);
        }
        mImageViews[index].setEnabled(true);
        mImageViews[mCurSel].setEnabled(false);

        mScrollLayout.setPosition(index);

        mCurSel = index;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_go:
            case R.id.img_skip:
                // finish() takes the guide off the back stack, so Back from login does not return
                // here.
                startActivity(new Intent(GuidePageActivity.this, LoginActivity.class));
                finish();
                break;

        }
    }
}
