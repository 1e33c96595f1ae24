/*
 * Lets the user restyle a piece of text handed in through the "Text" intent extra, then hands it
 * back as a cropped bitmap. onCreate loads the font list from the "fonts_add" asset folder and
 * wires four buttons. The font button opens a popup list whose item clicks set the typeface. The
 * colour button opens a colour-picker dialog whose OK button calls changeTextColor. Done renders
 * the TextView into Utils.txtBitmap2, appends its text to AppCardActivity.textList and finishes
 * with RESULT_OK. Colour and Done share one render path: addTextView, then loadBitmapFromView,
 * then CropBitmapTransparency.
 */
package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.color.picker.view.ColorPickerClickListener;
import com.color.picker.view.ColorPickerDialogBuilder;
import com.color.picker.view.ColorPickerView;
import com.color.picker.view.OnColorChangedListener;
import com.color.picker.view.OnColorSelectedListener;
import com.sticker.view.Utils;

import java.io.IOException;

public class MyAppTxtActivity extends Activity implements AdapterView.OnItemClickListener
{
	private boolean isFinalized;
	String Text;
	TextView txt;
	Button share1;
	View.OnTouchListener listener;
	/**
	 * Shadow offsets passed to addTextView; nothing here changes them from 0.
	 */
	float dx=0f,dy=0f;
	/**
	 * Used only as the shadow colour in addTextView, not as the text colour.
	 */
	int textColor=Color.BLACK;
	ImageButton font,btn_color,btn_add,btn_done,btn_back;
	ListView list;
	RelativeLayout rl;
	String fontFiles[];
	String fontNames[];
	PopupWindow pwindo;
	LayoutInflater inflater;
	private Context mContext;
	private Typeface typeFace;
	private int mPickedColor = Color.WHITE;
	
	public static Bitmap bmp;
	/**
	 * Shared by every call of loadBitmapFromView and replaced on each call; the returned bitmap is
	 * the only one callers keep.
	 */
	private static Canvas viewCanvas;
	private static Bitmap viewBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mrg_txt_);
		mContext = getApplicationContext();
		AssetManager assetManager = getAssets();
		try
		{
			// Two separate lists from the same folder: fontFiles keeps the asset file names that
			// Typeface.createFromAsset needs, and fontNames is turned into display names with ".ttf"
			// stripped. Both keep the same order, so one index picks the same font in each.
			fontFiles = assetManager.list("fonts_add");
			fontNames=assetManager.list("fonts_add");
				
		} catch(IOException e) {
			e.printStackTrace();
		}
		// Runs before any popup can be opened, so the display names are ready when the adapter
		// reads them; e.g. "Script.ttf" becomes "Script". replace removes every ".ttf" in the
		// name, not only a trailing one.
		for(int i=0; i<fontFiles.length;i++)
		{
			fontNames[i]=fontNames[i].replace(".ttf","");
		}
		Text = getIntent().getStringExtra("Text");
		txt=findViewById(R.id.txt);
		txt.setText(Text);
		rl=findViewById(R.id.r1);
		btn_color=findViewById(R.id.btn_color);
		btn_done=findViewById(R.id.btn_done);
		font=findViewById(R.id.font);
		btn_back=findViewById(R.id.btnBack);
		btn_back.setOnClickListener(new BackClickListener());
		btn_color.setOnClickListener(new TextColorClickListener());
		btn_done.setOnClickListener(new DoneClickListener());
		font.setOnClickListener(new OpenPopupClickListener());
	}

	class BackClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			onBackPressed();
		}
	}
	
	class TextColorClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			Toast.makeText(getApplicationContext(), "background", Toast.LENGTH_SHORT).show();
			// The dialog opens on the last colour confirmed through OK, which is white before the
			// first pick.
			ColorPickerDialogBuilder
			.with(MyAppTxtActivity.this)
			.setTitle(R.string.color_dialog_title)
			.initialColor(currentTextColor)
			.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
			.density(12)
			.setOnColorChangedListener(
					new OnColorChangedListener()
					{
						// The live-change and selection callbacks are left empty, so the text only
						// changes when OK is pressed.
						public void onColorChanged(int selectedColor)
						{
						}

					}
					).setOnColorSelectedListener(
							new OnColorSelectedListener()
							{
								public void onColorSelected(int selectedColor)
								{
								}
							})
							.setPositiveButton("ok", new ColorPickerClickListener()
							{
								public void onClick(DialogInterface dialog, int selectedColor,
										Integer[] allColors)
								{
									// Applies the colour first; the loop below only reports the
									// dialog's colour slots.
									changeTextColor(selectedColor);
									// Skips null slots and creates the builder only on the first
									// real colour, so no toast appears when every slot is null;
									// e.g. one slot holding 0xFF00FF00 gives "Color List:"
									// followed by "#FF00FF00".
									if(allColors!=null){
										StringBuilder sb=null;
										for(Integer color: allColors)
										{
											if(color==null){continue;}
											if(sb==null){sb=new StringBuilder("Color List:");}
											sb.append("\r\n#"+Integer.toHexString(color).toUpperCase());
										}
										if(sb != null)
											Toast.makeText(getApplicationContext(),sb.toString(),Toast.LENGTH_SHORT).show();
									}

								}

							}).setNegativeButton("cancel", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
								}
							})
							.showColorEdit(true)
							.build()
							.show();
		}
	}

	class OpenPopupClickListener implements View.OnClickListener  
	{
		public void onClick(View v)
		{
			showFontPopup();
		}
	}

	class DoneClickListener implements View.OnClickListener {
		public void onClick(View v)
		{
		
			// Records the final string before the bitmap is built; this list and Utils.txtBitmap2
			// are what the caller gets, since the result carries no intent data.
			AppCardActivity.textList.add(txt.getText().toString());
			
			Text = txt.getText().toString();
			addTextView(Text, radious, dx, dy);
			// Hides the cursor so it is not drawn into the cached image.
			txt.setCursorVisible(false);
			// The drawing cache is wrapped in a detached ImageView, which loadBitmapFromView then
			// measures and draws into a fresh bitmap.
			ImageView img =new ImageView(getApplicationContext());
			txt.buildDrawingCache();
			img.setImageBitmap(txt.getDrawingCache());
			img.setVisibility(View.GONE);
			Utils.txtBitmap2 = loadBitmapFromView(img);
			// Trims the transparent border; this stores null when nothing visible was drawn.
			Utils.txtBitmap2=CropBitmapTransparency(Utils.txtBitmap2);
			setResult(RESULT_OK);
			finish();
		
		}
	}


	/**
	 * Each call builds a new focusable full-screen popup centred on rl and overwrites pwindo,
	 * which onItemClick dismisses. The adapter is given both arrays in the same order.
	 */
	protected void showFontPopup()
	{
		LayoutInflater layoutInflater 
		= (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);  
		View popupView = layoutInflater.inflate(R.layout.list_popup, null);  
		pwindo = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true); 
		pwindo.setContentView(popupView);  
		pwindo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwindo.setOutsideTouchable(true);
		pwindo.showAtLocation(rl, Gravity.CENTER, 0, 0);
		list = popupView.findViewById(R.id.list);
		list.setAdapter(new AppListDataBinder(this,fontFiles,fontNames));
		list.setOnItemClickListener(this);
		list.setDivider(new ColorDrawable(getResources().getColor(R.color.sage)));
		list.setDividerHeight(20);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// position indexes fontFiles directly. This works because the popup adapter was built from
		// fontFiles and fontNames in the same order.
		typeFace= Typeface.createFromAsset(getAssets(),"fonts_add/"+fontFiles[position]);
		txt.setTypeface(typeFace);
		pwindo.dismiss();
	}

	
	/**
	 * Shadow radius for addTextView; at 0 the shadow layer is removed, so the text is drawn
	 * without a shadow.
	 */
	float radious=0f;
	private int currentTextColor = Color.WHITE;
	/**
	 * Sets the text colour. It also rebuilds Utils.txtBitmap2, so the picked colour is captured
	 * even before Done is pressed.
	 */
	private void changeTextColor(int selectedColor)
	{
		// Stored so the next colour dialog opens on this colour.
		currentTextColor = selectedColor;
		txt.setTextColor(selectedColor);
		txt.setVisibility(EditText.GONE);
		txt.buildDrawingCache();
		txt.setVisibility(EditText.VISIBLE);
		txt.buildDrawingCache();
		Text = txt.getText().toString();
		// Re-applies the current text and the zero shadow before rendering, the same steps Done
		// follows.
		addTextView(Text, radious, dx, dy);
		ImageView img =new ImageView(getApplicationContext());
		txt.buildDrawingCache();
		img.setImageBitmap(txt.getDrawingCache());
		img.setVisibility(View.GONE);
		Utils.txtBitmap2 = loadBitmapFromView(img);
		Utils.txtBitmap2=CropBitmapTransparency(Utils.txtBitmap2);
		}
	/**
	 * Sets the text and a shadow in textColor; both callers pass radious, dx and dy, which all
	 * stay 0.
	 */
	public void addTextView(String srt,float radious,float dx,float dy)
	{
		txt.setText(srt);
		txt.setShadowLayer(radious, dx, dy, textColor);
	}

	/**
	 * Draws a view into a new ARGB_8888 bitmap. A view that has not been measured (height 0 or
	 * less), such as the detached ImageView callers build, is measured and laid out at the origin
	 * first. Otherwise its current size and bounds are reused. Bitmap.createBitmap throws if
	 * either size is 0.
	 */
	public static Bitmap loadBitmapFromView(View v)
	{
		if (v.getMeasuredHeight() <= 0)
		{
			v.measure(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			viewBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
			viewCanvas = new Canvas(viewBitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(viewCanvas);
			return viewBitmap;

		}
		else
		{
			viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
			viewCanvas = new Canvas(viewBitmap);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(viewCanvas);
			return viewBitmap;
		}
	}

	/**
	 * Returns the smallest sub-bitmap holding every pixel with non-zero alpha, or null when there
	 * is none. minX and minY start past the edge and maxX and maxY at -1, so any visible pixel
	 * moves them. E.g. visible pixels only at x 2 to 5 and y 1 to 2 give a crop at (2,1) of size 4
	 * by 2. Each pixel is read with getPixel, so cost grows with width times height.
	 */
	Bitmap CropBitmapTransparency(Bitmap sourceBitmap)
	{
		int minX = sourceBitmap.getWidth();
		int minY = sourceBitmap.getHeight();
		int maxX = -1;
		int maxY = -1;
		for (int y = 0; y < sourceBitmap.getHeight(); y++)
		{
			for (int x = 0; x < sourceBitmap.getWidth(); x++)
			{
				// Alpha is the top byte of the ARGB int.
				int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
				if (alpha > 0)  
				{
					if (x < minX)
					{
						minX = x;
					}
					if (x > maxX)
					{
						maxX = x;
					}
					if (y < minY)
					{
						minY = y;
					}
					if (y > maxY)
					{
						maxY = y;
					}
				}
			}
		}
		// No visible pixel found
		if ((maxX < minX) || (maxY < minY))
		{
			return null; 
		}

		// Adds 1 because both bounds are inclusive.
		return Bitmap.createBitmap(sourceBitmap, minX, minY,
				(maxX - minX) + 1, (maxY - minY) + 1);
	}
}
