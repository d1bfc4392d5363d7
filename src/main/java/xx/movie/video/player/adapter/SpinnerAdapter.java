/*
 * Supplies spinner text rows from a string array, with one layout for the closed spinner and
 * another for its drop-down list. Both getView and getDropDownView pass their layout to
 * getCustomView, which puts the item's string into the view with id text. The page type is stored
 * when the adapter is built.
 */
package xx.movie.video.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import xx.movie.video.player.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private static int sLayout = R.layout.xv_simple_spinner_item;
    private static int sLayoutDropdown = R.layout.xv_simple_spinner_dropdown_item;
    private Context activity;
    private PageType mPageType;
    private LayoutInflater inflater;

    public static enum PageType {
        FAVORITE, FOLDERS, VIDEOS
    }

    public SpinnerAdapter(Context context, String[] list, PageType pageType) {
        // Passing sLayout here also gives the superclass a layout, but the overrides below build
        // every row themselves.
        super(context, sLayout, list);
        activity = context;
        mPageType = pageType;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(sLayoutDropdown,position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(sLayout,position, convertView, parent);
    }

    // Inflates a new row from the given layout and shows the item's text
    public View getCustomView(int layout,int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(layout, parent, false);

        // Both layouts must contain a TextView with id text; if either lacks it, findViewById
        // returns null and setText fails.
        TextView text = (TextView) row.findViewById(R.id.text);

        String item = getItem(position);

        text.setText(item);

        return row;
    }

}
