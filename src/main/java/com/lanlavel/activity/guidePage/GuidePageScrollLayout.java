/*
 * A horizontal pager that places its pages side by side and lets the finger drag between them.
 * onTouchEvent moves the content with scrollBy. On release it picks a target page from fling speed
 * or from the nearest page and calls snapToScreen, which starts a Scroller animation that
 * computeScroll plays out frame by frame. Each snap that actually moves reports the new page index
 * to the OnViewChangeListener. Only the first mChildCount children are measured and laid out, so
 * setChildCount must be called before layout.
 */
package com.lanlavel.activity.guidePage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 类说明：引导页自定义控件
 */
public class GuidePageScrollLayout extends ViewGroup {

    private static final String TAG = "GuidePageScrollLayout";
    private Context mContext;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Page targeted by the last snap; onMeasure scrolls back to it, so re-measuring keeps the same
     * page in view.
     */
    private int mCurScreen = 0;
    private int mChildCount;
    private int currentPage;


    /**
     * Fling threshold in pixels per second, matching the 1000 ms unit given to
     * computeCurrentVelocity.
     */
    private static final int SNAP_VELOCITY = 600;

    private OnViewChangeListener mOnViewChangeListener;
    /**
     * Finger x at the last applied drag step; the next move's delta is measured from it.
     */
    private float mLastMotionX;
    private float oldx = 0;

    public interface OnViewChangeListener {
        void OnViewChange(int view);
    }

    public GuidePageScrollLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Stores the page index reported by the activity; zero and negative values are not stored.
     */
    public void setPosition(int position) {
        if (position > 0) {
            currentPage = position;
        }

    }

    public void setChildCount(int childCount) {
        mChildCount = childCount;
    }

    public GuidePageScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuidePageScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mScroller = new Scroller(context);
    }



    /*
    * 布局
    * */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            int childLeft = 0;
            final int childCount = mChildCount;
            for (int i = 0; i < childCount; i++) {
                final View childView = getChildAt(i);
                if (childView.getVisibility() != View.GONE) {
                    final int childWidth = childView.getMeasuredWidth();
                    // Each child starts where the previous one ended, so page i begins at i times
                    // the width when all pages share one width.
                    childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
                    childLeft += childWidth;
                }

            }
        }
    }

    /*
    * 测量
    * */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        Log.d(TAG, "onMeasure width:" + width + " widthMode:"
                + MeasureSpec.getMode(widthMeasureSpec));
        final int count = mChildCount;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // For example, with width 1080 and mCurScreen 2, the content scrolls to x = 2160.
        scrollTo(mCurScreen * width, 0);
    }

    /*
    *获取目标位置
    * */
    public void snapToDestination() {
        final int screenWidth = getWidth();
        // Rounds to the nearest page: width 1080 and scrollX 1700 give (1700 + 540) / 1080 = 2.
        final int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
        snapToScreen(destScreen);
    }

    public void snapToScreen(int whichScreen) {
        // Clamps to 0..mChildCount-1; if the view is already there, no animation starts and the
        // listener is not called.
        whichScreen = Math.max(0, Math.min(whichScreen, mChildCount - 1));
        if (getScrollX() != (whichScreen * getWidth())) {

            final int delta = whichScreen * getWidth() - getScrollX();
            // Duration is two milliseconds per pixel: continuing the example, delta 2160 - 1700 =
            // 460 px takes 920 ms.
            mScroller.startScroll(getScrollX(), 0, delta, 0, Math
                    .abs(delta) * 2);
            mCurScreen = whichScreen;
            invalidate();
            if (mOnViewChangeListener != null) {
                mOnViewChangeListener.OnViewChange(mCurScreen);
            }

        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Runs during drawing; each frame jumps to the scroller's current offset and requests
            // another frame until the animation ends.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();

        } else {
            Log.i(TAG, "scoller has finished");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        Log.d(TAG, "X:" + x + " Y:" + event.getY());
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                oldx = event.getRawX();

                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);
                }
                if (!mScroller.isFinished()) {
                    // A touch during an animation stops it in place, so the drag continues from
                    // the current scroll.
                    mScroller.abortAnimation();
                }
                mLastMotionX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls toward later pages.
                int deltaX = (int) (mLastMotionX - x);

                if (IsCanMove(deltaX)) {
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(event);
                    }
                    mLastMotionX = x;
                    scrollBy(deltaX, 0);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int velocityX = 0;
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(event);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    velocityX = (int) mVelocityTracker.getXVelocity();
                }
                // A rightward fling faster than 600 px/s goes back a page, and a leftward one goes
                // forward. Anything slower settles on the nearest page.
                if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {

                    snapToScreen(mCurScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY
                        && mCurScreen < mChildCount - 1) {

                    snapToScreen(mCurScreen + 1);
                } else {
                    snapToDestination();
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        // Consumes every event, so MOVE and UP for the same gesture keep arriving here.
        return true;
    }

    private boolean IsCanMove(int deltaX) {
        // Stops dragging before the first page or past the last page's start; with 3 pages of 1080
        // px, no forward drag beyond scrollX 2160.
        if ((getScrollX() <= 0 && deltaX < 0)
                || (getScrollX() >= (mChildCount - 1) * getWidth() && deltaX > 0)) {
            return false;
        }
        return true;
    }

    public void SetOnViewChangeListener(OnViewChangeListener listener) {
        mOnViewChangeListener = listener;
    }

}
