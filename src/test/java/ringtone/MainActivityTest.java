/*
 * Drives MainActivity under Robolectric the way a user would: choosing a tab, laying out its list,
 * clicking header rows and their buttons, then reading back the shared MediaPlayer's shadow, the
 * shadow ContentResolver's recorded inserts and updates, System settings, started intents and the
 * written file. The helpers build on each other: list switches the pager and idles so the fragment
 * exists, row measures and lays the list out so view holders exist, and tap and expand click and
 * then idle so posted work finishes before anything is asserted.
 */
package ringtone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import ringtone.adapter.ExpandableRecyclerView;
import ringtone.fragments.GenralFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ContentResolver resolver;

    @Before
    public void setUp() {
        // The device's part: the player knows every data source, and SetTone's background work
        // runs at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        resolver = activity.getContentResolver();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int tab) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tab);
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // is how the tab's fragment is found without keeping a reference to it.
        GenralFragment fragment = (GenralFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return fragment.recyclerview;
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measure spec 0 is UNSPECIFIED; the 2000 pixel high layout leaves room for rows as far
        // down as position 15, which would otherwise have no view holder and come back null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    private void tap(RecyclerView list, int position, int id) {
        row(list, position).itemView.findViewById(id).performClick();
        idle();
    }

    private void expand(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        idle();
    }

    @Test
    public void tabsListTheirCategoryAndRowsExpand() {
        // The counts come from the app's resources: five categories, 18 rows in the fifth tab and
        // 16 in the first.
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        RecyclerView tab5 = list(4);
        assertEquals(18, tab5.getAdapter().getItemCount());
        assertEquals("Apex", text(tab5, 0, R.id.displayName));

        RecyclerView list = list(0);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("Titanic", text(list, 0, R.id.displayName));
        assertEquals("AR Rahman", text(list, 1, R.id.displayName));
        assertEquals("OSO SRK", text(list, 15, R.id.displayName));

        // Trace: tapping Titanic inserts its one action row at 1, giving 17 rows with AR Rahman at
        // 2; tapping AR Rahman makes 18, then tapping Titanic hides its row again, leaving 17 with
        // AR Rahman back at 1 and its own action row at 2.
        expand(list, 0);
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("AR Rahman", text(list, 2, R.id.displayName));
        expand(list, 2);
        expand(list, 0);
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("AR Rahman", text(list, 1, R.id.displayName));
        assertEquals(1, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void previewPlaysPausesAndMovesToAnotherTone() {
        RecyclerView list = list(0);
        // Trace: the first tap starts titanic.mp3 from raw/titanic, the second pauses it and
        // clears playingFileName, the third starts it again, and tapping row 1 switches the same
        // player to rehmantune.mp3, so row 0 reads "Play" once more.
        tap(list, 0, R.id.play);
        ShadowMediaPlayer player = shadowOf(MainActivity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(activity,
                Uri.parse("android.resource://" + activity.getPackageName() + "/raw/titanic")), player.getDataSource());
        assertEquals("Pause", text(list, 0, R.id.play));

        tap(list, 0, R.id.play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals("Play", text(list, 0, R.id.play));

        tap(list, 0, R.id.play);
        tap(list, 1, R.id.play);
        assertEquals("rehmantune.mp3", ExpandableRecyclerView.playingFileName);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("Play", text(list, 0, R.id.play));
        assertEquals("Pause", text(list, 1, R.id.play));
    }

    @Test
    public void setsRingtoneAlarmAndNotification() throws Exception {
        RecyclerView list = list(0);
        expand(list, 0);
        int[] buttons = {R.id.ringtone, R.id.alarm, R.id.notification};
        String[] settings = {Settings.System.RINGTONE, Settings.System.ALARM_ALERT, Settings.System.NOTIFICATION_SOUND};
        String[] messages = {"Titanic set as ringtone", "Titanic set as alarm", "Titanic set as notification"};
        for (int i = 0; i < 3; i++) {
            tap(list, 1, buttons[i]);
            // The i-th tap makes the i-th insert, and the assertion expects the setting to be that
            // insert's URI with id i + 1, e.g. the alarm set to the second insert's URI plus "/2".
            ShadowContentResolver.InsertStatement insert = shadowOf(resolver).getInsertStatements().get(i);
            assertEquals(insert.getUri() + "/" + (i + 1), Settings.System.getString(resolver, settings[i]));
            assertEquals("Ringtones", insert.getContentValues().getAsString(MediaStore.Audio.AudioColumns.ARTIST));
            assertEquals(messages[i], ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
            // Gives the current Snackbar five seconds of main looper time before the next tap
            // shows another.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // All three taps write the same file under external storage, and its bytes must equal the
        // raw resource.
        File saved = new File(Environment.getExternalStorageDirectory(), "Ringtones/titanic.mp3");
        try (InputStream raw = activity.getResources().openRawResource(R.raw.titanic)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void contactGetsTheToneThatThePickerReturns() {
        RecyclerView list = list(0);
        expand(list, 0);
        tap(list, 1, R.id.contact);
        // The picker is started for result with request code 1, the code
        // MainActivity.onActivityResult checks.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A cancelled pick, with null data, must record no update at all.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shadowOf(resolver).getUpdateStatements().isEmpty());

        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        ShadowContentResolver.UpdateStatement update = shadowOf(resolver).getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        // The contact's ringtone is the first insert's URI with id 1, the value onActivityResult
        // reads from CONST.selUrl.
        assertEquals(shadowOf(resolver).getInsertStatements().get(0).getUri() + "/1",
                update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void shareSendsTheTone() {
        RecyclerView list = list(0);
        expand(list, 0);
        tap(list, 1, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, which must carry the inserted
        // tone's URI as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        assertEquals(Uri.parse(shadowOf(resolver).getInsertStatements().get(0).getUri() + "/1"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aToneAlreadyInMediaStoreUpdatesItsRow() {
        String path = new File(Environment.getExternalStorageDirectory(), "Ringtones/titanic.mp3").getAbsolutePath();
        Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
        // This cursor answers the query on the audio table for the saved path with one row whose
        // long columns all read 9, so the tone counts as already present.
        shadowOf(resolver).setCursor(table, new BaseCursor() {
            public int getCount() { return 1; }
            public boolean moveToFirst() { return true; }
            public long getLong(int column) { return 9; }
            public void close() { }
        });
        RecyclerView list = list(0);
        expand(list, 0);
        tap(list, 1, R.id.ringtone);
        // With an existing row nothing is inserted; the row is updated by its path, and the
        // ringtone setting points at table/9.
        assertTrue(shadowOf(resolver).getInsertStatements().isEmpty());
        assertArrayEquals(new String[]{path}, shadowOf(resolver).getUpdateStatements().get(0).getSelectionArgs());
        assertEquals(table + "/9", Settings.System.getString(resolver, Settings.System.RINGTONE));
    }
}
