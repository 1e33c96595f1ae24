/*
 * Builds a sticker: an image with three small handle images, laid out by FrameLayout margins
 * inside this LinearLayout. The constructor reads optional styled attributes into fields, inflates
 * the child views and gives each one a touch listener. setViewToAttr turns those fields into sizes
 * and margins. It runs once, on the first measure that finds layout params, using the parent's
 * size. setDrawable runs it again for a fixed 1000 by 1000 area. A down on the container hides the
 * handles, the delete handle hides the whole sticker, and the edit handle hands the selected text
 * to AppCardActivity.
 */
package com.dranoza.marrigecard.invitationcard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AppFingerView extends LinearLayout {

	public AppFingerView(Context context) {
		this(context, null, 0);
	}

	/**
	 * Stores the drawable at twice its intrinsic size and lays everything out in a fixed 1000 by
	 * 1000 area. Example: a 120 by 80 drawable becomes 240 by 160 and, when centred, gets margins
	 * 380 and 420 (500 − 120, 500 − 80).
	 */
	public void setDrawable(Drawable drawable) {
		mImageDrawable = drawable;
		mImageWidth = mImageDrawable.getIntrinsicWidth() * 2;
		mImageHeight = mImageDrawable.getIntrinsicHeight() * 2;
		setViewToAttr(1000, 1000);
	}

	/**
	 * Only the main image fades; the three handles keep their own alpha.
	 */
	public void setStickerAlpha(float alpha) {
		mView.setAlpha(alpha);
	}

	public AppFingerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private Drawable mImageDrawable;
	private float mImageWidth;
	private float mImageHeight;
	private Drawable mPushImageDrawable;
	private float mPushImageWidth;
	private float mPushImageHeight;
	private Drawable mPushDeleteDrawable;
	private Drawable mPushEditDrawable;

	public ImageView mPushView;
	public ImageView mPushDelete;
	public ImageView mPushEdit;
	public ImageView mView;
	/**
	 * When true, the image is centred in the layout area and mLeft and mTop are ignored.
	 */
	private boolean mCenterInParent = true;
	private int mLeft = 0;
	private int mTop = 0;
	/**
	 * Pixels per dp, set first in the constructor because parseAttr scales its fallback sizes by
	 * it.
	 */
	private float _1dp;

	@SuppressLint("ClickableViewAccessibility")
	public AppFingerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_1dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				context.getResources().getDisplayMetrics());

		// Attributes only fill fields here; nothing is applied to views until setViewToAttr.
		parseAttr(context, attrs);

		// Inflated without a root, then added at MATCH_PARENT both ways.
		View mRoot = inflate(context, R.layout.test_image, null);
		addView(mRoot, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPushView = mRoot.findViewById(R.id.push_view);
		mPushDelete = mRoot.findViewById(R.id.push_delete);
		mPushEdit = mRoot.findViewById(R.id.push_edit);
		mView = mRoot.findViewById(R.id.view);

		// The drag listener receives the main image and the image's listener receives all three
		// handles, so all four views must be found before this wiring.
		mPushView.setOnTouchListener(new AppsTouchListener(mView));
		mPushDelete.setOnTouchListener(new DeleteTouchListener());
		mPushEdit.setOnTouchListener(new EditTouchListener());
		mView.setOnTouchListener(new AppViewOnTouchListener(mPushView,
				mPushDelete, mPushEdit));

	}

	private void parseAttr(Context context, AttributeSet attrs) {
		if(null == attrs) {
			return;
		}
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SingleFingerView);
		if(null != a) {
			int indexCount = a.getIndexCount();
			// Only attributes present in the XML are visited, so an absent size stays 0 rather
			// than taking the 200 dp or 50 dp fallback.
			for (int i = 0; i < indexCount; i++) {
				int attr = a.getIndex(i);
				if (attr == R.styleable.SingleFingerView_centerInParent) {
					mCenterInParent = a.getBoolean(attr, true);
				} else if (attr == R.styleable.SingleFingerView_image) {
					mImageDrawable = a.getDrawable(attr);
				} else if (attr == R.styleable.SingleFingerView_image_height) {
					mImageHeight = a.getDimension(attr, 200 * _1dp);
				} else if (attr == R.styleable.SingleFingerView_image_width) {
					mImageWidth = a.getDimension(attr, 200 * _1dp);
				} else if (attr == R.styleable.SingleFingerView_push_image) {
					mPushImageDrawable = a.getDrawable(attr);
				} else if (attr == R.styleable.SingleFingerView_push_delete) {
					mPushDeleteDrawable = a.getDrawable(attr);
				} else if (attr == R.styleable.SingleFingerView_push_edit) {
					mPushEditDrawable = a.getDrawable(attr);
				} else if (attr == R.styleable.SingleFingerView_push_image_width) {
					mPushImageWidth = a.getDimension(attr, 50 * _1dp);
				} else if (attr == R.styleable.SingleFingerView_push_image_height) {
					mPushImageHeight = a.getDimension(attr, 50 * _1dp);
				} else if (attr == R.styleable.SingleFingerView_left) {
					mLeft = (int) a.getDimension(attr, 0 * _1dp);
				} else if (attr == R.styleable.SingleFingerView_top) {
					mTop = (int) a.getDimension(attr, 0 * _1dp);
				}
			}
			a.recycle();
		}
	}

	/**
	 * Applies any drawables that are set as backgrounds, then sizes and places the image and its
	 * handles inside a pWidth by pHeight area. The casts need each view's parent in the inflated
	 * layout to be a FrameLayout.
	 */
	private void setViewToAttr(int pWidth, int pHeight) {

		if (null != mImageDrawable) {
			mView.setBackgroundDrawable(mImageDrawable);
		}
		if (null != mPushEditDrawable) {
			mPushEdit.setBackgroundDrawable(mPushEditDrawable);
		}
		if (null != mPushDeleteDrawable) {
			mPushDelete.setBackgroundDrawable(mPushDeleteDrawable);
		}
		if (null != mPushImageDrawable) {
			mPushView.setBackgroundDrawable(mPushImageDrawable);
		}

		FrameLayout.LayoutParams viewLP = (FrameLayout.LayoutParams) mView.getLayoutParams();
		viewLP.width = (int) mImageWidth;
		viewLP.height = (int) mImageHeight;

		int left = 0;
		int top = 0;
		if (mCenterInParent) {
			left = pWidth / 2 - viewLP.width / 2;
			top = pHeight / 2 - viewLP.height / 2;
		} else {
			// Without centring, a zero or negative left or top falls back to 0.
			if (mLeft > 0) {
				left = mLeft;
			}
			if (mTop > 0) {
				top = mTop;
			}
		}
		viewLP.leftMargin = left;
		viewLP.topMargin = top;
		mView.setLayoutParams(viewLP);

		FrameLayout.LayoutParams pushViewLP = (FrameLayout.LayoutParams) mPushView.getLayoutParams();
		pushViewLP.width = (int) mPushImageWidth;
		pushViewLP.height = (int) mPushImageHeight;
		// Centres the push handle on the image's bottom-right corner. Example: margin 380, image
		// width 240 and handle width 50 give a left margin of 380 + 240 − 25 = 595.
		pushViewLP.leftMargin = (int) (viewLP.leftMargin + mImageWidth - mPushImageWidth / 2);
		pushViewLP.topMargin = (int) (viewLP.topMargin + mImageHeight - mPushImageHeight / 2);
		mPushView.setLayoutParams(pushViewLP);

		FrameLayout.LayoutParams pushDeleteViewLP = (FrameLayout.LayoutParams) mPushDelete
				.getLayoutParams();
		pushDeleteViewLP.width = (int) mPushImageWidth;
		pushDeleteViewLP.height = (int) mPushImageHeight;
		// The delete handle straddles the right edge, with its top half a handle below the image's
		// top.
		pushDeleteViewLP.leftMargin = (int) (viewLP.leftMargin + viewLP.width - mPushImageWidth / 2);
		pushDeleteViewLP.topMargin = (int) (viewLP.topMargin + mPushImageHeight / 2);
		mPushDelete.setLayoutParams(pushDeleteViewLP);

		FrameLayout.LayoutParams pushEditViewLP = (FrameLayout.LayoutParams) mPushEdit
				.getLayoutParams();
		pushEditViewLP.width = (int) mPushImageWidth;
		pushEditViewLP.height = (int) mPushImageHeight;
		// The edit handle straddles the left edge, at the same height as delete.
		pushEditViewLP.leftMargin = (int) (viewLP.leftMargin - mPushImageWidth / 2);
		pushEditViewLP.topMargin = (int) (viewLP.topMargin + mPushImageHeight / 2);
		mPushEdit.setLayoutParams(pushEditViewLP);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setParamsForView(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Set by the first measure that finds layout params, so later measures do not undo a layout
	 * made by setDrawable.
	 */
	private boolean hasSetParamsForView = false;

	private void setParamsForView(int widthMeasureSpec, int heightMeasureSpec) {
		// Without layout params the flag stays false, so the next measure tries again.
		if (null == getLayoutParams() || hasSetParamsForView) {
			return;
		}
		hasSetParamsForView = true;
		int width;
		// With MATCH_PARENT the measured spec size is used; otherwise the width from the params is
		// used as given.
		if (getLayoutParams().width == LayoutParams.MATCH_PARENT) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		} else {
			width = getLayoutParams().width;
		}

		int height;
		if (getLayoutParams().height == LayoutParams.MATCH_PARENT) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			height = getLayoutParams().height;
		}
		setViewToAttr(width, height);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility") 
	public boolean onTouchEvent(MotionEvent event) {
		// A down reaching the container itself hides the handles; the event still goes on to the
		// default handling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			hidePushView();
			break;
		}
		return super.onTouchEvent(event);
	}

	public void hidePushView() {
		mPushView.setVisibility(View.GONE);
		mPushDelete.setVisibility(View.GONE);
		mPushEdit.setVisibility(View.GONE);
	}

	public void showPushView() {
		mPushView.setVisibility(View.VISIBLE);
		mPushDelete.setVisibility(View.VISIBLE);
		mPushEdit.setVisibility(View.VISIBLE);
	}

	/**
	 * On the first down this hides the whole sticker, not just the handle, and it consumes every
	 * event.
	 */
	class DeleteTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setVisibility(View.INVISIBLE);
				break;
			}
			return true;
		}
	}

	/**
	 * On down, logs the entry at AppCardActivity.selectedPos, which must be a valid index into
	 * textList, then hides the sticker and calls AppCardActivity.SendText with this view's
	 * context.
	 */
	class EditTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				Log.d("INFO",
						"Size : " + AppCardActivity.textList
								.get(AppCardActivity.selectedPos));
				setVisibility(View.INVISIBLE);
				AppCardActivity.SendText(getContext());
				break;
			}
			return true;
		}
	}

}
