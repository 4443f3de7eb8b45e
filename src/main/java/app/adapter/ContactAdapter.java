/*
 * Serves one list of strings to two consumers: an Android BaseAdapter for list views and a
 * WheelAdapter for a picker wheel. Both read the same list, which is held by reference. Rows
 * inflate item_text_choose, and recycled views reuse the TextView kept in a holder stored in the
 * view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevan.R;

import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements WheelAdapter {
    private List<String> contacts;
    private LayoutInflater inflater;

    /**
     * The list is stored as given, not copied, so later changes to it show in both views. A null
     * list makes every count and lookup throw.
     */
    public ContactAdapter(Context context, List<String> contactList) {
        contacts = contactList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemsCount() {
        return contacts.size();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int indexOf(Object item) {
        // -1 covers both an item that is absent and any exception thrown by the list's indexOf.
        int idx = -1;
        try {
            idx = contacts.indexOf(item);
        } catch (Exception e) {
            idx = -1;
        }
        return idx;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        // Only a fresh view is inflated and has its TextView looked up; a recycled view brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_text_choose, parent, false);
            holder = new ContactViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_choose);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        holder.textView.setText(contacts.get(position));
        return convertView;
    }

    /**
     * Has a private constructor, so only ContactAdapter creates holders.
     */
    public static class ContactViewHolder {

        public TextView textView;

        private ContactViewHolder() {}

    }
}
