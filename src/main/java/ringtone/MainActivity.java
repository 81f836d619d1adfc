package ringtone;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ringtone.fragments.GenralFragment;
import ringtone.utils.CONST;

/**
 * One tab per tone category, each a GenralFragment over a ViewPager.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The one player for every tab's preview.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static MainActivity MainActivityThis;
    /**
     * The CoordinatorLayout that SetTone's Snackbar sits in.
     */
    public static View mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainActivityThis = this;
        mLayout = findViewById(R.id.mainLayout);

        final String[] titles = getResources().getStringArray(R.array.categories);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                GenralFragment fragment = new GenralFragment();
                fragment.setIndex(position);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * Request code 1 is the contact picker that SetTone starts once it has stored the tone's URI
     * in CONST.selUrl. The picked contact gets that tone; a cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, CONST.selUrl);
            getContentResolver().update(data.getData(), values, null, null);
        }
    }
}
