/*
 * Backs a list or spinner with rows built from an ArrayList of AutoPlayModel entries. getCount
 * sizes the list from items, and getView builds each row, while item lookup and ids are not
 * served. Both public fields must be set before the adapter is queried.
 */
package app.piano.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;

import java.util.ArrayList;

/**
 * Adapter for a list of auto-play models: each row inflates the spinner_item layout and binds
 * the model's name.
 */
public final class AutoPlayAdapter extends BaseAdapter {
    public ArrayList items;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = this.inflater;
        // Inflates a fresh row with no parent on every call, so the passed convertView is never
        // reused.
        View v = layoutInflater.inflate(R.layout.spinner_item, null);
        try {
            ((TextView) v.findViewById(R.id.textView)).setText(((AutoPlayModel) this.items.get(position)).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }
}
