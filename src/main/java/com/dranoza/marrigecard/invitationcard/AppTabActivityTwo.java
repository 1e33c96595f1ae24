package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.lordarex.custom.textview.Cruse_TextDimensions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Lists the bundled cards that come with texts, one per entry of Cruse_TextDimensions.models. A pick
 * returns its position.
 */
public class AppTabActivityTwo extends Activity {
    GridView pipgridview;
    ArrayList<AppFrameModel> frameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        pipgridview = findViewById(R.id.Grid);

        new Cruse_TextDimensions();
        for (int i = 0; i < Cruse_TextDimensions.models.size(); i++) {
            frameList.add(new AppFrameModel("assets://" + cardPath(i), true));
        }
        // Ignored when tab one has already set up the shared ImageLoader.
        ImageLoader imgLoader = ImageLoader.getInstance();
        imgLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        pipgridview.setAdapter(new AppHNYImageAdapter(this, frameList, imgLoader));
    }

    /**
     * The asset path of the card that goes with Cruse_TextDimensions.models.get(position).
     */
    static String cardPath(int position) {
        return "HNY_thumb/" + position + ".png";
    }

    public void itemClickOnGrid(int position) {
        Intent it = new Intent();
        it.putExtra("position", position);
        getParent().setResult(RESULT_OK, it);
        finish();
    }
}
