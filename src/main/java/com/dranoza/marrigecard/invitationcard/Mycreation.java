package com.dranoza.marrigecard.invitationcard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid of the saved cards in MycreationApp.listFile. Only getView uses the context, so the count can
 * be read with a null one.
 */
public class Mycreation extends BaseAdapter {

	private Context mContext;

	public Mycreation(Context context) {
		mContext = context;
	}

	public int getCount() {
		return MycreationApp.listFile.length;
	}

	public Object getItem(int position) {
		return MycreationApp.listFile[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		// Same cell size as the card grids: a third of the screen wide, 90 px taller than wide.
		int width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
		imageView.setLayoutParams(new AbsListView.LayoutParams(width, width + 90));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		imageView.setImageBitmap(BitmapFactory.decodeFile(MycreationApp.listFile[position].toString(), options));
		return imageView;
	}
}
