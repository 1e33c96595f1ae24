/*
 * Stores quote texts tagged by category in one SQLite table and hands them out as cursors.
 * Constructing the helper opens a writable database at once. On first run, that makes
 * SQLiteOpenHelper call onCreate to build the table and seed it. Every later read goes through
 * that one held connection. The getters run the same ordered query and differ only in the category
 * filter or the bound value they pass.
 */
package com.dranoza.marrigecard.invitationcard;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabase extends SQLiteOpenHelper {
    private static String DB_NAME = "HindiStatusDB";
    /**
     * DB_NAME names the database file on the device and VERSION is the schema number handed to
     * SQLiteOpenHelper. Both are read only once, by the constructor's super call.
     */
    private static int VERSION = 1;

    /**
     * Opened once in the constructor and shared by every query method, so the connection stays
     * open for the helper's lifetime.
     */
    private SQLiteDatabase mDB;

    /**
     * Android's cursor adapters expect a row-id column named _id, which is why the key column uses
     * that name instead of a plainer one.
     */
    public static final String KEY_DB_ID = "_id";
    public static final String KEY_DB_CATEGORY = "category";
    public static final String KEY_DB_QUOTE = "quote";
    private static final String DB_TABLE = "dbtable";
    public static final String name = "name";

    public AppDatabase(Context ctx) {
        super(ctx, DB_NAME, null, VERSION);
        // Calling getWritableDatabase here forces creation on the first construction. On a fresh
        // install, onCreate therefore runs inside this constructor, and a failing statement there
        // throws out of it.
        this.mDB = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids autoincrement from 1 in insertion order. The seed below therefore yields Funny 1–19,
        // Attitude 20–24, Dard 25–29, Friendship 30–34 and Love 35–39, 39 rows in all, and every
        // getter's id ordering reproduces this sequence.
        db.execSQL("create table " + DB_TABLE + " ( " + KEY_DB_ID + " integer primary key autoincrement , " + KEY_DB_CATEGORY + " text , " + KEY_DB_QUOTE + " text" + ") ");

        // Each quote sits inside a single-quoted SQL literal, so apostrophes in the text are the
        // typographic ’ and not an ASCII quote, which would end the literal. Leading or trailing
        // spaces, as in several rows below, are stored exactly as written and count in exact-match
        // lookups.
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Marriage is useful for soothing sensuality. It’s useless for soothing love') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','The best time to love with your whole heart is always now, in this moment, because no breath beyond the current is promised.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','As the trees burst into color and the autumnal season arrives we pledge our faith, our love, and our lives.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','May we never forget what is worth remembering or remember what is best forgotten. Happy Married Life') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Marriages are made in heaven, but so are thunder and lightning.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny',' I was incomplete without you. I thank God that we met and we are together now.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Husbands are like fires. They go out when unattended.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Love is life. And if you miss love, you miss life.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Marriage halves our grief, doubles our joys, and quadruples our expenses.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Those who choose marriage of convenience at least have reasonable excuse..') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','True love is spending one day getting married… And the rest of your life feeling glad you did.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny',' Marriage is a short rest between romances') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Marriage is a short break between novels.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','If I ever marry, it will be on a sudden impulse – as a man shoots himself.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny',' Marriage is a wonderful institution, but who wants to live in an institution? Happy Married Life!.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Marriage is not a word. It is a sentence – a life sentence') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Let good luck and understanding stay with you forever! Happy wedding day!') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Love one another and you will be happy. It’s as simple and as difficult as that.') ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Funny','Marriage is a ghastly public confession of a strictly private intention.') ");

        // Each of the next four categories gets five rows. Their category spellings match, letter
        // for letter, the literals tested by the getters below.
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Attitude','attitude 1 ' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Attitude','att 2' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Attitude','att 3' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Attitude','att 4' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Attitude','att 5' ) ");

        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Dard','dard 1' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Dard','dard 2' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Dard','dard 3' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Dard','dard 4' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Dard','dard 5' ) ");

        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Friendship','frnd 1' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Friendship','frnd 2' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Friendship','frnd 3' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Friendship','frnd 4' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Friendship','frnd 5' ) ");

        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Love','love 1' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Love','love 2' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Love','love 3' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Love','love 4' ) ");
        db.execSQL("insert into " + DB_TABLE + " ( " + KEY_DB_CATEGORY + "," + KEY_DB_QUOTE + " ) " + " values ( 'Love','love 5' ) ");

    }

    /**
     * Returns every row across all categories with all three columns, lowest id first. The caller
     * owns the returned cursor and should close it.
     */
    public Cursor getData() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, null, null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getFunny() {
        // SQLite's text equality is case-sensitive, so each literal is capitalised as the rows are.
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Funny' ", null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getAttitude() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Attitude' ", null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getDard() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Dard' ", null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getFriendship() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Friendship' ", null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getLove() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Love' ", null, null, null, KEY_DB_ID + " asc ");
    }

    /**
     * No seeded row carries the Mother, Sad or Sweet category. On a freshly created database, this
     * getter and the next two therefore return empty cursors.
     */
    public Cursor getMother() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Mother' ", null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getSad() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Sad' ", null, null, null, KEY_DB_ID + " asc ");
    }

    public Cursor getSweet() {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = 'Sweet' ", null, null, null, KEY_DB_ID + " asc ");
    }

    /**
     * Matches the whole quote text exactly through a bound argument, so the text needs no SQL
     * escaping. Surrounding spaces must be included to match. String.valueOf turns a null argument
     * into the text null, which matches no seeded row.
     */
    public Cursor getByQoute(String qoute) {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_ID, KEY_DB_CATEGORY, KEY_DB_QUOTE}, KEY_DB_QUOTE + " = ?", new String[]{String.valueOf(qoute)}, null, null, KEY_DB_ID + " asc ");
    }

    /**
     * Unlike the other getters, this one projects only the quote column, so index 0 of the result
     * is the quote. For example, getByCat("Love") yields the five Love quotes in id order, 35 to
     * 39; the category must match exactly, including case.
     */
    public Cursor getByCat(String cat) {
        return mDB.query(DB_TABLE, new String[]{KEY_DB_QUOTE}, KEY_DB_CATEGORY + " = ?", new String[]{String.valueOf(cat)}, null, null, KEY_DB_ID + " asc ");
    }

    /**
     * Left empty, so raising VERSION keeps the existing table and rows as they are. Seed rows
     * added to onCreate reach only installs that create the database from scratch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
