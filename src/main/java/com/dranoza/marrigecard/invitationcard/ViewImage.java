/*
 * Shows the saved images as swipeable pages and lets the user delete or share the one on screen.
 * onCreate decodes one ImageView for each entry of MycreationApp.listFile, up to Mycreation's
 * count, hands them to a PagerViewAdpt and opens at Utils.position1. The delete and share buttons
 * are re-bound on every onPageScrolled call, so their handlers capture the page position. Deleting
 * a file and the back button both return to MycreationApp and finish this screen.
 */
package com.dranoza.marrigecard.invitationcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sticker.view.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewImage extends Activity {

	public static  GridView grid;
	ViewPager viewpager;
	ImageView imageView;
	String filePath;
	String applicationname;
	protected static Object[] listFile;
	List<ImageView> images;
	Context context;
	Mycreation mycreation;
	MycreationApp mycreationApp;
	ImageView back_gallery;
	ImageView delete;
	ImageView share_gallery;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view);
		
		final Mycreation mycreation = new Mycreation(context);
		images = new ArrayList<ImageView>();
		
		// Assumes MycreationApp.listFile has at least getCount() entries; page i shows
		// listFile[i], so pager positions and file indexes match.
		for (int i = 0; i < mycreation.getCount(); i++) {
			imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			images.add(imageView);
			final String path = MycreationApp.listFile[i].toString();
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// decodeFile reads the whole image at full size and returns null if the file cannot be
			// decoded, which leaves that page blank.
			Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
			imageView.setImageBitmap(bitmap);
		}
		  applicationname = getResources().getString(R.string.app_name);
		  back_gallery = findViewById(R.id.back);
			back_gallery.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent_back = new Intent(getApplicationContext(),MycreationApp.class);
					startActivity(intent_back);
					finish();
					
				}
			});
		
		 viewpager = findViewById(R.id.displayimage);
		 PagerViewAdpt pageradapter =new PagerViewAdpt(images);
		
		viewpager.setAdapter(pageradapter);
		// Utils.position1 picks the starting page.
		viewpager.setCurrentItem(Utils.position1);
		ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {


			}

			// Called many times during a swipe, with position as the leftmost visible page. So
			// while moving from page 2 to 3 the buttons point at page 2 until the scroll settles
			// on 3.
			@Override
			public void onPageScrolled(final int position, float positionOffset,
					int positionOffsetPixels) {
				
				ImageView delete = findViewById(R.id.delete_icon);
				delete.setOnClickListener(new View.OnClickListener() {
					
					// Resolved when the listener is built, so this handler stays tied to that
					// position's file.
					File fdelete = new File(MycreationApp.listFile[position].toString());

					@SuppressLint("ShowToast")
					@Override
					public void onClick(View v) {
						// Deletes only if the file exists; a missing file or a failed delete shows
						// a toast and stays on this screen.
						if (fdelete.exists() && fdelete.delete()) {
							// Asks the media scanner to process the removed path so media listings
							// catch up; the callback only logs.
							MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fdelete.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {

								public void onScanCompleted(String path, Uri uri) {
									Log.i("ExternalStorage", "Scanned " + path + ":");
									Log.i("ExternalStorage", "-> uri=" + uri);
								}
							});
							
							// Returns to the list rather than removing the page in place.
							Intent i = new Intent(ViewImage.this,MycreationApp.class);
							startActivity(i);
							finish();
							

						} else {
							Toast.makeText(getApplicationContext(), "file not Deleted ", Toast.LENGTH_SHORT).show();
							
						}
					}
				});
				  share_gallery = findViewById(R.id.share_icon);
				  share_gallery.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							String appnameString=getResources().getString(R.string.app_name);
							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							sharingIntent.putExtra(Intent.EXTRA_SUBJECT,appnameString);
							// Built from the same position as the delete handler, so both buttons
							// act on the same file.
							Uri screenshotUri = Uri.fromFile(new File(MycreationApp.listFile[position].toString()));
							sharingIntent.setType("image/jpg");
							sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
							startActivity(Intent.createChooser(sharingIntent, "Share Image"));
							
						}
					});
			
			}

			@Override
			public void onPageScrollStateChanged(int state) {


			}
		};
		viewpager.setOnPageChangeListener(pageListener);
		// This ViewPager reports no scroll before the first swipe, so the shown page binds its buttons
		// here, when there is one.
		if (mycreation.getCount() > 0) {
			pageListener.onPageScrolled(viewpager.getCurrentItem(), 0, 0);
		}

	}

}
