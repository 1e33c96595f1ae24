/*
 * Lists the quotes stored under the category "Funny" and lets the user pick one. A pick is
 * appended to AppCardActivity.textList and also returned under the extra "Text" with RESULT_OK.
 * The back button and the back key finish without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

public class AppQoutes extends Activity {
	String[] titles;
	AppDatabase dbHelp;
	SQLiteDatabase database;
	ListView listView;
	ImageButton back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__qoutes);

		dbHelp = new AppDatabase(this);
		database = dbHelp.getWritableDatabase();

		Cursor cursor = dbHelp.getByCat("Funny");

		titles = new String[cursor.getCount()];

		if (cursor != null && cursor.moveToFirst()) {
			do {
				// The cursor position is used as the array index, so the titles keep the cursor's
				// order and fill indices 0 to count − 1.
				int itemId = cursor.getPosition();
				String quote = cursor.getString(cursor.getColumnIndex("quote"));
				titles[itemId] = quote;
			} while (cursor.moveToNext());
		}
		// The quotes are copied out, so the cursor and the database are closed here.
		cursor.close();
		dbHelp.close();

		back = findViewById(R.id.back);
		listView = findViewById(R.id.quotesList);
		listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, titles));
		listView.setOnItemClickListener(new QuoteItemClickListener());
		back.setOnClickListener(new BackClickListener());
	}

	@Override
	public void onBackPressed() {
		// Ends without setting a result, so the caller receives the default RESULT_CANCELED.
		finish();
	}

	class QuoteItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
								int position, long id) {
			// The quote is added to the shared list before the result is set, so the caller gets
			// it both there and in the intent.
			AppCardActivity.textList.add(titles[position]);
			Intent intent = new Intent();
			intent.putExtra("Text", titles[position]);
			AppQoutes.this.setResult(RESULT_OK, intent);
			finish();
		}

	}

	class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			onBackPressed();
		}

	}

}
