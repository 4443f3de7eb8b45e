/*
 * Rebuilds the whole text from the list each time setDatas is called: the names are joined by ", "
 * and each one is covered by its own ClickableSpan, which holds that name's index. The
 * LinkMovementMethod set in the constructor is what routes a tap on a span to its onClick. The
 * listener is read when a name is tapped, not when the text is built, so it may be set before or
 * after setDatas.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennevan.dsgroupandroid.model.PraiseItem;

import java.util.List;

/**
 * The names of the people who liked a post, separated by commas. A tap on a name reports its
 * position in the list to the OnItemClickListener.
 */
public class PraiseListView extends AppCompatTextView {
    private static final int NAME_COLOR = Color.parseColor("#576B95");

    /**
     * Kept by reference; later changes to this list show only after setDatas is called again,
     * since that is the only caller of notifyDataSetChanged.
     */
    private List<PraiseItem> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a LinkMovementMethod the spans are drawn but never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps a pressed name from getting a coloured selection background.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setDatas(List<PraiseItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void notifyDataSetChanged() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A null list, like an empty one, leaves the text empty.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // The separator goes before every name but the first, so three names give "A, B,
                // C".
                if (i > 0) {
                    text.append(", ");
                }
                PraiseItem item = datas.get(i);
                // CustomerName wins; the nickname is used when CustomerName is null or empty.
                String name = TextUtils.isEmpty(item.CustomerName) ? item.CustomerNickName : item.CustomerName;
                // Recorded after the separator, so the span covers only the name; after "Al, " the
                // name "Bo" spans 4 to 6.
                int start = text.length();
                text.append(name == null ? "" : name);
                // A final copy of i, because the anonymous span captures it.
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // With no listener set, taps on names do nothing.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Replaces the default link look with NAME_COLOR and no underline.
                        ds.setColor(NAME_COLOR);
                        ds.setUnderlineText(false);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    /**
     * The position is the index into the list given to setDatas.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
