/*
 * Horizontal scroll container that holds a full-width content view with a side menu to its right,
 * and snaps open or shut when the finger lifts. The first measure pass sets the content to the
 * screen width and the menu to a fraction of it, taken from the SlidingMenu attribute with 0.15 as
 * the default. isOpen records the last snap or close, and an optional listener hears each snap
 * open.
 */
package dalneria.gingkgoschool.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.utils.AppUtils;

public class SlidingMenu extends HorizontalScrollView{

	/**
	 *	屏幕宽度
	 */
	private final int mScreenWidth;
	private final int mMenuWidth;
	// onMeasure 会多次调用，宽度只设置一次
	private boolean once = true;
	// menu 宽度占屏幕宽度的比例，越大 menu 越宽
	private static float radio;
	private boolean isOpen;
	private boolean isMenuCanOpen = true;
	public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 类型数组 值
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SlidingMenu,defStyleAttr,0);
		// 拿到 menu 宽度比例
		radio = a.getFloat(0, 0.15f);
		a.recycle();
		mScreenWidth = AppUtils.getScreenWidth(context);
		// For example, a 1080 pixel screen with the default ratio gives a menu 162 pixels wide.
		mMenuWidth = (int)(mScreenWidth*radio);
		setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
		setHorizontalScrollBarEnabled(false);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	
	public void setMenuCanOpen(boolean isMenuCanOpen){
		this.isMenuCanOpen = isMenuCanOpen;
	}
	

	/**
	 * 关闭menu
	 */
	public void closeMenu(){
		smoothScrollTo(0, 0);
		isOpen = false;
	}
	
	
	public boolean isOpen() {
		return isOpen;
	}


	/**
	 * 打开menu
	 */
	private void onOpenMenu(){
		if(mListener != null)
			mListener.open(SlidingMenu.this);
		isOpen = true;
	}
	
	/*(non-Javadoc)
	 * @see android.widget.HorizontalScrollView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 设置宽度
		if (once) {
			// Expects a LinearLayout as the first child, holding the content view first and the
			// menu second; any other structure fails here with a cast or null error.
			LinearLayout wrapper = (LinearLayout)getChildAt(0);
			View content = wrapper.getChildAt(0);
			View menu = wrapper.getChildAt(1);
			
			content.getLayoutParams().width = mScreenWidth;
			menu.getLayoutParams().width = mMenuWidth;
			once = false;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isFlag = true;
		// While opening is disabled, every touch is reported as handled without reaching the
		// scroll view, so the menu cannot be dragged.
		if(!isMenuCanOpen) {
			if(isMenuCanOpen){
				isFlag = false;
			}
		} else {
			switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// On release, a scroll past half the menu width snaps open and anything less snaps
			// shut: with a 162 pixel menu, scrollX 90 opens and 70 closes.
			int scrollX = getScrollX();
			// scrollX 绝对值
			if(Math.abs(scrollX) > mMenuWidth/2){
				smoothScrollTo(mMenuWidth, 0);
				onOpenMenu();
			}else{
				smoothScrollTo(0, 0);
				isOpen = false;
			}
			break;
		default:
			isFlag = super.onTouchEvent(ev);
			}
		}
		return isFlag;
	}
	OnSlidingMenuOpen mListener;
	
	public void setOnSlidingMenuOpen(OnSlidingMenuOpen listener){
		mListener = listener ;
	}
	
	public interface OnSlidingMenuOpen{
		void open(SlidingMenu menu);
	}
}
