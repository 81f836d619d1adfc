/*
 * Shows one ringtone category as a vertical RecyclerView list of expandable rows, with light gray
 * one-pixel separators. The category comes from setIndex, which must run before onCreateView
 * builds the adapter from CONST.getByCategory. Playback on MainActivity's shared player pauses
 * when the fragment pauses, and the adapter's playing name is cleared on resume.
 */
package ringtone.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import ringtone.MainActivity;
import ringtone.R;
import ringtone.adapter.ExpandableRecyclerView;
import ringtone.utils.CONST;
import ringtone.utils.SeparatorDecoration;

public class GenralFragment extends Fragment {
    public ExpandableRecyclerView recycleAdapterRegular;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    public RecyclerView recyclerview;
    int Category = 0;

    /**
     * Tab indexes start at 0 but categories start at "1", so setIndex(0) selects category "1".
     * Without this call Category stays 0, and the list is empty.
     */
    public void setIndex(int i) {
        Category = (i+1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_list_view, container, false);
        recyclerview = rootView.findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getListRecycleData();
        recyclerview.setAdapter(recycleAdapterRegular);
        recyclerview.addItemDecoration(new SeparatorDecoration(Color.LTGRAY, 1f));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.mediaPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the shared name before notifyDataSetChanged redraws every row as not playing.
        ExpandableRecyclerView.playingFileName="";
        recycleAdapterRegular.notifyDataSetChanged();
    }

    private void getListRecycleData() {
        recycleAdapterRegular = new ExpandableRecyclerView((MainActivity) getActivity(), CONST.getByCategory(Category+""));
    }
}
