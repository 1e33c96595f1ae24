/*
 * Builds a grid of card thumbnails and hands it to AppImageAdapter together with a globally
 * configured image loader. The grid holds every image in the Magazine_thumb asset folder first,
 * then a thumb.jpg from each subdirectory of the app's private magazine folder. itemClickOnGrid
 * tells asset cards from saved ones by position alone, so the asset entries must be added before
 * the local ones. A choice is returned through the parent activity's result and the shared
 * AppUtills.card index. On destroy the loader's memory and disc caches are cleared.
 */
package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AppTabActivityOne extends Activity {
    GridView pipgridview;
    String[] magazineAssetData;
    AppImageAdapter adapter;
    ArrayList<AppFrameModel> frameList = new ArrayList<>();
    ImageLoader imgLoader ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);
        findById();

        getAssetPhotoArtName();

        // The folder is created when absent so that listFiles has a directory to read on first
        // launch. Each child is treated as a directory holding thumb.jpg.
        File root = new File(getFilesDir()+ "/magazine");
        if(!root.exists()) {
            root.mkdirs();
        }
        File[] localList = root.listFiles();
        if(localList != null){
            for (File path :localList){
                frameList.add(new AppFrameModel("file://"+path.getAbsolutePath()+"/thumb.jpg",true));
            }
        }

        // The loader must be initialised before the adapter receives it.
        initImageLoader();
        adapter = new AppImageAdapter(this,frameList,imgLoader);
        pipgridview.setAdapter(adapter);
    }

    void getAssetPhotoArtName(){
        try {
            magazineAssetData = getAssets().list("Magazine_thumb");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for(int i = 0; i < magazineAssetData.length; i++){

            magazineAssetData[i] = "Magazine_thumb/"+magazineAssetData[i];
            frameList.add(new AppFrameModel("assets://"+magazineAssetData[i],true));
        }
    }

    private void initImageLoader() {
        // Images are cached in memory and on disc, decoded as RGB_565 to halve memory per pixel
        // compared with ARGB_8888, and faded in over 400 ms. The weak memory cache lets unused
        // bitmaps be collected.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory()
                        .cacheOnDisc()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new FadeInBitmapDisplayer(400))
                        .build())
                .build();
        imgLoader  = ImageLoader.getInstance();
        imgLoader.init(imageLoaderConfiguration);
    }

    /**
     * Scales by screen density and rounds: 10 dp gives 20 px at density 2.0 and 15 px at density
     * 1.5.
     */
    public int dpToPx(int dp) {
        return Math.round(dp
                * getApplicationContext().getResources()
                .getDisplayMetrics().density);
    }

    void findById() {
        pipgridview = findViewById(R.id.Grid);
        TextView title_tv = findViewById(R.id.txt_frame_title);

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Button btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void itemClickOnGrid(int position) {
        AppFrameModel item = frameList.get(position);
        File f = new File(item.FramePath.replace("file://", ""));
        AppUtills.card = position;
        if (item.IsAvailable) {
            Intent it = new Intent();
            // Asset cards occupy the first magazineAssetData.length positions. With 5 assets and 2
            // saved folders, positions 0-4 send isCard and the position, while 5 and 6 send
            // dirPath.
            if(position < magazineAssetData.length){
                it.putExtra("isCard", true);
                it.putExtra("position", position);
            }else {
                it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
            }
            // The result is set on the parent activity, so this screen must run inside one for
            // getParent to be non-null.
            getParent().setResult(RESULT_OK, it);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        finish();
        System.gc();
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (imgLoader != null) {
            // Clearing both caches here means the next launch decodes its thumbnails again.
            imgLoader.clearDiscCache();
            imgLoader.clearMemoryCache();
        }
        super.onDestroy();
    }
}
