/*
 * Turns a list of asset file names into grid cells, decoding each from assets/cap_stickers/ into
 * an ImageView when its cell is requested; getItem returns the name and getItemId the position.
 */
package com.sticker.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Sticker grid: one image per file name under assets/cap_stickers/.
 */
public class FlowerAdpt extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> names;

    public FlowerAdpt(Context context, ArrayList<String> names) {
        this.mContext = context;
        this.names = names;
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int position) {
        return names.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only its bitmap is replaced.
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        try (InputStream in = mContext.getAssets().open("cap_stickers/" + names.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
