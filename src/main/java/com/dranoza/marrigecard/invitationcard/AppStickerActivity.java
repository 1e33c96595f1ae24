/*
 * Shows every file in the cap_stickers asset folder in a grid. Tapping one stores its name in the
 * shared Utils.SelectedTattooName, shows it in a toast and finishes with RESULT_OK, so the caller
 * finds the selection in that static field rather than in the intent. The views are wired before
 * the list is loaded because the adapter and the click listener both need tattooGrid. A separate
 * method can show a fullscreen translucent dialog that its own button dismisses.
 */
package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.sticker.view.FlowerAdpt;
import com.sticker.view.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppStickerActivity extends Activity {

    GridView tattooGrid;
    String[] tattooName;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__sticker_);
        // Increments a shared static counter each time this screen is created.
        Utils.counter++;
        FindViews();
        try {
            // AssetManager.list returns names without the folder prefix, so the adapter and the
            // stored selection hold bare file names.
            tattooName = getImage("cap_stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
        FlowerAdpt adpt = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(tattooName)));
        tattooGrid.setAdapter(adpt);
        tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tattooName directly, which matches the adapter because both
                // are built from the same array in the same order.
                Utils.SelectedTattooName = tattooName[position];
                Intent it = new Intent();
                // The intent carries only a false flag under imagName; the chosen name travels
                // through Utils instead.
                it.putExtra("imagName", false);
                Toast.makeText(getApplicationContext(), Utils.SelectedTattooName, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, it);
                AppStickerActivity.this.finish();
            }
        });
    }

    private void FindViews() {
        tattooGrid = findViewById(R.id.tattooGrid);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private String[] getImage(String folderName) throws IOException {
        AssetManager assetManager = getAssets();
        return assetManager.list(folderName);
    }

    public void showdilog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.edt_custome_dilog, null);
        dialog.setContentView(v);
        dialog.show();
        v.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
