package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordarex.custom.textview.Cruse_TextDimensions;
import com.sticker.view.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The card editor: a card with texts and stickers laid over it. Each sticker's tag is the index in
 * textList of the text that its edit handle reopens.
 */
public class AppCardActivity extends Activity {
    public static ArrayList<String> textList = new ArrayList<>();
    public static ArrayList<AppFingerView> viewsList1 = new ArrayList<>();
    public static int selectedPos;

    static final int REQUEST_CARD = 1;
    static final int REQUEST_TEXT = 2;
    static final int REQUEST_QUOTE = 3;
    static final int REQUEST_STICKER = 4;

    FrameLayout cardFrame;
    ImageView card;
    ArrayList<TextView> cardTexts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        viewsList1.clear();
        cardFrame = findViewById(R.id.cardFrame);
        card = findViewById(R.id.card);
        try {
            card.setImageBitmap(magazineCard(0));
        } catch (IOException e) {
            e.printStackTrace();
        }

        findViewById(R.id.btnCard).setOnClickListener(new StartClickListener(AppTabActivity.class, REQUEST_CARD));
        findViewById(R.id.btnText).setOnClickListener(new StartClickListener(MyAppTxtActivity.class, REQUEST_TEXT));
        findViewById(R.id.btnQuote).setOnClickListener(new StartClickListener(AppQoutes.class, REQUEST_QUOTE));
        findViewById(R.id.btnSticker).setOnClickListener(new StartClickListener(AppStickerActivity.class, REQUEST_STICKER));
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
    }

    class StartClickListener implements View.OnClickListener {
        private Class<?> screen;
        private int requestCode;

        StartClickListener(Class<?> screen, int requestCode) {
            this.screen = screen;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(AppCardActivity.this, screen), requestCode);
        }
    }

    /**
     * Reopens MyAppTxtActivity with the text of the selected sticker; its Done adds the new text.
     */
    public static void SendText(Context context) {
        Intent intent = new Intent(context, MyAppTxtActivity.class);
        intent.putExtra("Text", textList.get(selectedPos));
        ((Activity) context).startActivityForResult(intent, REQUEST_TEXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CARD) {
                showCard(data);
            } else if (requestCode == REQUEST_QUOTE) {
                Intent intent = new Intent(this, MyAppTxtActivity.class);
                intent.putExtra("Text", data.getStringExtra("Text"));
                startActivityForResult(intent, REQUEST_TEXT);
            } else if (requestCode == REQUEST_TEXT) {
                // MyAppTxtActivity has added the text to textList, and leaves no bitmap for an empty one.
                if (Utils.txtBitmap2 != null) {
                    addSticker(Utils.txtBitmap2);
                }
            } else if (requestCode == REQUEST_STICKER) {
                // An image sticker's edit handle opens an empty text.
                textList.add("");
                addSticker(assetBitmap("cap_stickers/" + Utils.SelectedTattooName));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A saved card comes as dirPath, a bundled one of tab one as isCard and position, and one of tab
     * two as position alone, with the texts of its model.
     */
    private void showCard(Intent data) throws IOException {
        for (TextView text : cardTexts) {
            cardFrame.removeView(text);
        }
        cardTexts.clear();
        int position = data.getIntExtra("position", 0);
        if (data.hasExtra("dirPath")) {
            card.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("dirPath") + "/thumb.jpg"));
        } else if (data.getBooleanExtra("isCard", false)) {
            card.setImageBitmap(magazineCard(position));
        } else {
            card.setImageBitmap(assetBitmap(AppTabActivityTwo.cardPath(position)));
            AppHNYTextModel m = Cruse_TextDimensions.models.get(position);
            addCardText(m.name1, m.textsize1, m.color1, m.x1, m.y1, m.font1);
            addCardText(m.name2, m.textsize2, m.color2, m.x2, m.y2, m.font2);
            addCardText(m.name3, m.textsize3, m.color3, m.x3, m.y3, m.font3);
            addCardText(m.name4, m.textsize4, m.color4, m.x4, m.y4, m.font4);
        }
    }

    private void addCardText(String text, int size, String color, int x, int y, String font) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Color.parseColor(color));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), font));
        textView.setX(x);
        textView.setY(y);
        // Above the card, below the stickers.
        cardFrame.addView(textView, 1 + cardTexts.size());
        cardTexts.add(textView);
    }

    /**
     * The sticker shows at twice the bitmap's size, centred on the card, with half a 32dp handle
     * beyond its edges; a bitmap too large for that is scaled down in proportion.
     */
    private void addSticker(Bitmap bitmap) {
        float handle = 32 * getResources().getDisplayMetrics().density;
        float scale = Math.min(1, Math.min((cardFrame.getWidth() - handle) / (2 * bitmap.getWidth()),
                (cardFrame.getHeight() - handle) / (2 * bitmap.getHeight())));
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        AppFingerView sticker = (AppFingerView) getLayoutInflater().inflate(R.layout.sticker, cardFrame, false);
        sticker.setDrawable(new BitmapDrawable(getResources(), bitmap));
        sticker.setTag(String.valueOf(textList.size() - 1));
        viewsList1.add(sticker);
        cardFrame.addView(sticker);
    }

    private Bitmap magazineCard(int position) throws IOException {
        return assetBitmap("Magazine_thumb/" + getAssets().list("Magazine_thumb")[position]);
    }

    private Bitmap assetBitmap(String path) throws IOException {
        try (InputStream in = getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Renders the card with its texts and stickers, handles hidden, as a new saved card that tab one
     * lists, then opens My creations.
     */
    private void saveCard() {
        for (AppFingerView view : viewsList1) {
            view.hidePushView();
        }
        File dir = new File(getFilesDir() + "/magazine/" + System.currentTimeMillis());
        dir.mkdirs();
        Bitmap bitmap = MyAppTxtActivity.loadBitmapFromView(cardFrame);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "thumb.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, MycreationApp.class));
    }
}
