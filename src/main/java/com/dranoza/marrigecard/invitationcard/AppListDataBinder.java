package com.dranoza.marrigecard.invitationcard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font preview rows. ff holds file names under assets/fonts_add/, and namz holds their labels. The
 * count comes from ff, so namz must be at least as long.
 */
public class AppListDataBinder extends BaseAdapter {

	private Context mContext;
	private String[] cnam;
	private String[] cn;
	ViewHolder holder;
	LayoutInflater inflater;

	@SuppressWarnings("static-access")
	public AppListDataBinder(Context context, String[] ff, String[] namz) {
		inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		this.cnam = ff;
		this.cn = namz;
		this.mContext = context;
	}

	public int getCount() {
		return cnam.length;
	}

	public Object getItem(int position) {
		// Items carry no object or id; rows are identified by position only.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.list_row, null);

			holder = new ViewHolder();

			holder.tv = (TextView) vi.findViewById(R.id.tvCategory);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// Loaded from assets on every bind. It throws if the file is missing.
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
				"fonts_add/" + cnam[position]);

		holder.tv.setTypeface(tf);
		holder.tv.setText(cn[position]);

		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}

}
