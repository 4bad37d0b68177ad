/*
 * Feeds a list view with rows made from a list of strings. Each row is drawn in the font face and
 * size read from the stored setting when the adapter is built. The adapter keeps the full list and
 * a filtered copy. filter rebuilds the copy by case-insensitive substring match, and every count,
 * item and row reads only the copy. setSelected marks one position to be drawn on a light gray
 * background, and both it and filter ask the list to redraw.
 */
package com.raldeno.biblico;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;

import java.util.ArrayList;
import java.util.Locale;

class CustomAdapter extends BaseAdapter {

    /**
     * Full unfiltered list; filter always rebuilds the visible copy from it.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Rows currently shown; starts equal to the full list.
     */
    private ArrayList<String> filteredData = new ArrayList();
    Context ctx;
    private LayoutInflater mInflater;
    protected TextView titulo;
    private Typeface tf;
    /**
     * Text size from the setting's sizeFont, applied to every row.
     */
    private int ts;
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int itemSelected = -1;
    public CustomAdapter(Context context, ArrayList<String> elements) {
        ctx = context;
        Database db = new Database();

        Setting st = db.readSetting();

        mData.addAll(elements);
        filteredData.addAll(elements);
        tf =MyTypeface.create(context.getAssets(), st.font);
        ts =st.sizeFont;

        mInflater = LayoutInflater.from(ctx);
    }

    /**
     * Only one position is remembered; the old highlight clears on redraw because getView gives
     * every other row a transparent background.
     */
    public void setSelected( int position){
        itemSelected = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if(filteredData == null) {
            Log.v("LOG", "Warn, null filteredData");
        } else {
            count = filteredData.size();
        }
        return count;
    }

    @Override
    public String getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they shift whenever the filter changes.
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomAdapter.ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the view lookup runs once per
        // inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row, null);
            holder = new CustomAdapter.ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text);

            convertView.setTag(holder);
        } else {
            holder = (CustomAdapter.ViewHolder) convertView.getTag();
        }

        holder.textView.setText(filteredData.get(position));
        //Set Style
        holder.textView.setTypeface(tf);
        holder.textView.setTextSize(ts);
        // Both branches set a background, so a recycled row that was highlighted before loses its
        // highlight.
        if (this.itemSelected == position)
            holder.textView.setBackgroundColor(Color.LTGRAY);
        else
            holder.textView.setBackgroundColor(Color.TRANSPARENT);
        return convertView;
    }

    public static class ViewHolder {
        public TextView textView;
    }


    // Filter
    public void filter(String charText) {
        // The query and each element are lowered with the default locale, e.g. "AB" keeps "Abel"
        // and "Babel".
        charText = charText.toLowerCase(Locale.getDefault());
        filteredData.clear();
        // An empty query restores the full list.
        if (charText.length() == 0) {
            filteredData.addAll(mData);
        }
        else
        {
            for (String wp : mData)
            {
                if (wp.toLowerCase(Locale.getDefault()).contains(charText))
                {

                    filteredData.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
