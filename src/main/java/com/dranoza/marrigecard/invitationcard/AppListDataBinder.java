/*
 * Each row shows its label drawn in its own font, and the font is loaded from assets every time a
 * row is bound.
 */
package com.dranoza.marrigecard.invitationcard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font preview rows. fontFiles holds file names under assets/fonts_add/, and fontNames holds their
 * labels. The count comes from fontFiles, so fontNames must be at least as long.
 */
public class AppListDataBinder extends BaseAdapter {

	private Context mContext;
	private String[] fontFiles;
	private String[] fontNames;
	/**
	 * Reassigned on every getView call and used only within that call.
	 */
	ViewHolder holder;
	LayoutInflater inflater;

	@SuppressWarnings("static-access")
	public AppListDataBinder(Context context, String[] fontFiles, String[] fontNames) {
		inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		this.fontFiles = fontFiles;
		this.fontNames = fontNames;
		this.mContext = context;
	}

	public int getCount() {
		return fontFiles.length;
	}

	/**
	 * Rows carry no item object or distinct id, so callers must work from the position.
	 */
	public Object getItem(int position) {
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

			holder.tv = vi.findViewById(R.id.tvCategory);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// No cache is kept: a new Typeface is created from the asset on every bind, including
		// recycled rows.
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
				"fonts_add/" + fontFiles[position]);

		holder.tv.setTypeface(tf);
		holder.tv.setText(fontNames[position]);

		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}

}
