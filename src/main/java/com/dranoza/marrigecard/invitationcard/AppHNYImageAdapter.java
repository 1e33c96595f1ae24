/*
 * Grid adapter for frames. It shows each AppFrameModel's image through Universal Image Loader in
 * cells a third of the screen wide, with a download badge on frames that are not available. A tap
 * forwards the cell's position to the hosting AppTabActivityTwo. The adapter keeps its own list,
 * which notifyData replaces.
 */
package com.dranoza.marrigecard.invitationcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class AppHNYImageAdapter extends BaseAdapter {
	
	ArrayList<AppFrameModel> photoartList = new ArrayList<AppFrameModel>();

	private LayoutInflater mInflater;
	private Context mContext;
	ImageLoader imgLoader;
	int width;
	int height;

	public AppHNYImageAdapter(Context context, ArrayList<AppFrameModel> photoartList, ImageLoader imgLoader) {
		mInflater = LayoutInflater.from(context);
		// Copied into the adapter's own list, so later changes to the caller's list show only
		// after notifyData.
		this.photoartList.addAll(photoartList);
		mContext = context;
		// Example: a 1080 px wide screen gives cells 360 px wide and 450 px tall.
		width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
		height = width + 90;
		this.imgLoader = imgLoader;
	}

	public int getCount() {
		return photoartList.size();
	}

	public Object getItem(int position) {
		return photoartList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.img_grid_raw, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));

			holder = new ViewHolder();
			holder.icon = convertView.findViewById(R.id.ivpip_tiny);
			holder.mylin = convertView.findViewById(R.id.mylin);
			holder.iv_download = convertView.findViewById(R.id.iv_download);
			convertView.setTag(holder);

		} else {
			// Recycled rows reuse the holder stored in the tag instead of looking the views up
			// again.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setAdjustViewBounds(true);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
		// bg1 is shown for an empty or failed path, and the reset before loading keeps a recycled
		// cell from flashing its previous image.
		imgLoader.displayImage(photoartList.get(position).FramePath, holder.icon, new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg1)
				.showImageOnFail(R.drawable.bg1)
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(1000, true, true, false))
				.build());

		// IsAvailable is unboxed here, so a null value would throw.
		if(photoartList.get(position).IsAvailable){
			holder.iv_download.setVisibility(View.GONE);
		}else{
			holder.iv_download.setVisibility(View.VISIBLE);
		}
		
		// The listener is set again on every bind so it carries the current position. The cast
		// requires the adapter's context to be an AppTabActivityTwo.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AppTabActivityTwo)mContext).itemClickOnGrid(position);

			}
		});
			return convertView;
	}

	/**
	 * Replaces the whole list and redraws the grid; the argument's contents are copied, not kept.
	 */
	public void notifyData(ArrayList<AppFrameModel> updateframeList) {
		photoartList.clear();
		photoartList.addAll(updateframeList);
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView title;
		ImageView icon, iv_download;
		LinearLayout mylin;
	}

}
