/*
 * Pages a list of ready-made ImageViews in a ViewPager. Each page is the list's own view: it is
 * added to the container when instantiated and removed when destroyed, and isViewFromObject
 * matches pages by identity.
 */
package com.dranoza.marrigecard.invitationcard;

import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class PagerViewAdpt extends PagerAdapter
{
	private List<ImageView> images;
	ImageView imageView;
	private ScaleGestureDetector SGD;
	public PagerViewAdpt(List<ImageView> images)
	{
		this.images = images;
	}
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	} 
	@Override
	public int getCount()
	{
		return images.size();
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// The field keeps only the most recently instantiated page.
		imageView = images.get(position);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The view is found by position rather than through object; both name the same view as
		// long as the list does not change between the two calls.
		container.removeView(images.get(position));
	}
	public boolean onTouchEvent(MotionEvent ev)
	{
		SGD.onTouchEvent(ev);
		return true;
	}
	
}
