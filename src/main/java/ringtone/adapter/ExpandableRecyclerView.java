/*
 * Adapts a flat list of Items in which type 0 is a tone header and type 1 the row of action
 * buttons below it, so hiding a header's actions removes those rows from the list and showing them
 * puts them back. Header rows preview through the one shared MainActivity.mediaPlayer, and the
 * static playingFileName, common to every adapter, decides which header reads "Pause". Each action
 * button starts a new SetTone for the row's fileName and displayName, with either a
 * RingtoneManager type or a CONST type.
 */
package ringtone.adapter;

import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ringtone.MainActivity;
import ringtone.R;
import ringtone.utils.CONST;
import ringtone.utils.Item;
import ringtone.utils.SetTone;

/**
 * Tone headers (type 0) with a preview control; tapping one shows or hides its child row (type 1)
 * of tone actions.
 */
public class ExpandableRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * fileName of the tone that plays, "" for none.
     */
    public static String playingFileName = "";
    MainActivity mainActivity;
    List<Item> data;

    public ExpandableRecyclerView(MainActivity mainActivity, List<Item> data) {
        this.mainActivity = mainActivity;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.row_header : R.layout.row_child, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass; binding looks its views up
        // by id on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Item item = data.get(position);
        View row = holder.itemView;
        if (item.type == 0) {
            ((TextView) row.findViewById(R.id.displayName)).setText(item.displayName);
            Button play = row.findViewById(R.id.play);
            // Compared against the static field, so a tone playing from another tab leaves every
            // row here on "Play".
            play.setText(item.fileName.equals(playingFileName) ? "Pause" : "Play");
            play.setOnClickListener(v -> preview(item));
            // The position is read at click time rather than bind time, since toggling a header
            // above this one shifts it.
            row.setOnClickListener(v -> toggle(item, holder.getAdapterPosition()));
        } else {
            bindAction(row, R.id.ringtone, item, RingtoneManager.TYPE_RINGTONE);
            bindAction(row, R.id.alarm, item, RingtoneManager.TYPE_ALARM);
            bindAction(row, R.id.notification, item, RingtoneManager.TYPE_NOTIFICATION);
            bindAction(row, R.id.contact, item, CONST.TYPE_CONTACT);
            bindAction(row, R.id.share, item, CONST.TYPE_SHARE);
        }
    }

    private void bindAction(View row, int id, final Item item, final int type) {
        row.findViewById(id).setOnClickListener(
                v -> new SetTone(item.fileName, item.displayName, type, mainActivity).execute());
    }

    /**
     * Expanding moves the header's invisibleChildren into the list right after it; collapsing
     * moves the child rows after it back.
     */
    private void toggle(Item header, int position) {
        if (header.invisibleChildren == null) {
            header.invisibleChildren = new ArrayList<>();
            // Only the consecutive type 1 rows directly below are taken; the loop stops at the
            // next header or the end of the list. With none, an empty list is stored, and the next
            // tap inserts nothing and sets the field back to null.
            while (position + 1 < data.size() && data.get(position + 1).type == 1) {
                header.invisibleChildren.add(data.remove(position + 1));
            }
            notifyItemRangeRemoved(position + 1, header.invisibleChildren.size());
        } else {
            data.addAll(position + 1, header.invisibleChildren);
            notifyItemRangeInserted(position + 1, header.invisibleChildren.size());
            header.invisibleChildren = null;
        }
    }

    /**
     * Plays the tone's raw file, stopping the one that played; the playing tone pauses instead.
     */
    private void preview(Item item) {
        // A paused tone has playingFileName "", so tapping it again takes the else branch and,
        // after reset, starts it over from the beginning instead of resuming.
        if (item.fileName.equals(playingFileName)) {
            MainActivity.mediaPlayer.pause();
            playingFileName = "";
        } else {
            try {
                MainActivity.mediaPlayer.reset();
                // The extension is cut at the last dot to name the raw resource, e.g.
                // "rehmantune.mp3" becomes .../raw/rehmantune; fileName must contain a '.', since
                // lastIndexOf returns -1 otherwise.
                MainActivity.mediaPlayer.setDataSource(mainActivity, Uri.parse("android.resource://"
                        + mainActivity.getPackageName() + "/raw/"
                        + item.fileName.substring(0, item.fileName.lastIndexOf('.'))));
                MainActivity.mediaPlayer.prepare();
                MainActivity.mediaPlayer.start();
                playingFileName = item.fileName;
            } catch (IOException ignored) {
            }
        }
        // Every row is rebound so the header that played before also goes back to "Play".
        notifyDataSetChanged();
    }
}
