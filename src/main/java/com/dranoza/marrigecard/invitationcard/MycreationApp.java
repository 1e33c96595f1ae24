/*
 * Collects the thumb.jpg of each subdirectory of files/magazine into the static listFile, which
 * the Mycreation adapter reads for both its count and its images. listFile is filled before the
 * adapter is set. A tap passes the cell's position through Utils.position1, starts ViewImage and
 * finishes this screen.
 */
package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sticker.view.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * My creations: the saved cards, files/magazine/<dir>/thumb.jpg, in a grid. A tap opens ViewImage at
 * that card.
 */
public class MycreationApp extends Activity {
    /**
     * Static so the adapter can read it without a reference to this activity; each onCreate
     * rebuilds it from disk.
     */
    public static Object[] listFile;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);

        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null while the directory doesn't exist, as before the first save,
        // which leaves an empty grid.
        File[] dirs = new File(getFilesDir() + "/magazine").listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                File thumb = new File(dir, "thumb.jpg");
                // Directories without a thumb.jpg are skipped, so positions count only cards that
                // can be shown.
                if (thumb.exists()) {
                    paths.add(thumb.getAbsolutePath());
                }
            }
        }
        listFile = paths.toArray();

        grid = findViewById(R.id.Grid);
        grid.setAdapter(new Mycreation(this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.position1 = position;
                startActivity(new Intent(MycreationApp.this, ViewImage.class));
                // ViewImage starts this list again when it goes back.
                finish();
            }
        });
    }
}
