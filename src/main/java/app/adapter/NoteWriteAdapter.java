/*
 * Shows editable note fields in a RecyclerView and writes every edit straight back into the
 * ItemNoteModel for that row. Each field's label picks one of two layouts. The first is a title
 * with a single-line input that takes decimals for numeric fields. The second is a description
 * with a multi-line text input for free-text fields. Each holder keeps the TextWatcher it was last
 * given, so binding can detach it before reusing the row. moveItem swaps rows for drag reordering
 * and updates the moved item's id.
 */
package app.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ItemNoteModel;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public class NoteWriteAdapter extends RecyclerView.Adapter<NoteWriteAdapter.NoteViewHolder> {
    /**
     * This list is the caller's own list, not a copy, so edits and moves show up in it directly.
     */
    private List<ItemNoteModel> notes;

    public NoteWriteAdapter(List<ItemNoteModel> dataList,NestedScrollView scroll) {
        notes = dataList;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, final int position) {
        final ItemNoteModel note = notes.get(position);
        // The old watchers must be removed before setText. Otherwise filling the field with this
        // note's text would write it into the note the holder showed before.
        holder.inputEdit.removeTextChangedListener(holder.inputWatcher);
        holder.secondInputEdit.removeTextChangedListener(holder.secondInputWatcher);
        // These three labels use the description layout with the second input. Every other label
        // uses the title layout.
        if (note.getText().equals("项目亮点")||note.getText().equals("空调系统")||note.getText().equals("停车费用")) {
            holder.descriptionView.setText(note.getText());
            holder.selectLayout.setVisibility(View.GONE);
            holder.secondSelectLayout.setVisibility(View.VISIBLE);
            holder.secondInputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.secondInputEdit.setText(note.getTextInput());
            // The watcher is stored in the holder so the next bind can detach it.
            holder.secondInputEdit.addTextChangedListener(holder.secondInputWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    note.setTextInput(editable.toString());
                }
            });
        } else {
            holder.titleView.setText(note.getText());
            holder.selectLayout.setVisibility(View.VISIBLE);
            holder.secondSelectLayout.setVisibility(View.GONE);
            // Area, rent unit price and property fee take a number keyboard that allows decimals.
            // Other title-layout fields take plain text.
            if (note.getText().equals("参考面积")||note.getText().equals("租金单价")||note.getText().equals("物业费用")) {
                holder.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }else {
                holder.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            holder.inputEdit.setText(note.getTextInput());
            holder.inputEdit.addTextChangedListener(holder.inputWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    note.setTextInput(editable.toString());
                }
            });
        }
        // This runs for every row after the branch. It replaces the input type set on the second
        // input above and lets that field wrap across any number of lines.
        holder.secondInputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        holder.secondInputEdit.setMaxLines(Integer.MAX_VALUE);
        holder.secondInputEdit.setHorizontallyScrolling(false);
    }

    /**
     * Only the two TextWatchers are private. They are written and removed solely by
     * onBindViewHolder.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public ImageView dragHandle;
        public TextView titleView;
        public TextView descriptionView;
        public EditText inputEdit;
        public EditText secondInputEdit;
        public LinearLayout selectLayout;
        public LinearLayout secondSelectLayout;
        private TextWatcher inputWatcher;
        private TextWatcher secondInputWatcher;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            dragHandle = itemView.findViewById(R.id.dragHandle);
            titleView = itemView.findViewById(R.id.textView);
            descriptionView = itemView.findViewById(R.id.textView2);
            inputEdit = itemView.findViewById(R.id.et_msg);
            secondInputEdit = itemView.findViewById(R.id.et_msg2);
            selectLayout=itemView.findViewById(R.id.ll_select_building);
            secondSelectLayout=itemView.findViewById(R.id.ll_select_building2);
        }
    }

    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_write_info, parent, false);
        return new NoteViewHolder(v);
    }

    /**
     * The two items trade places; for example, from 2 to 3 swaps items 2 and 3. Only the item now
     * at toPosition gets its id reset. The item moved to fromPosition keeps its old id.
     */
    public void moveItem(int fromPosition, int toPosition) {
        Collections.swap(notes, fromPosition, toPosition);
        notes.get(toPosition).setId(toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}
