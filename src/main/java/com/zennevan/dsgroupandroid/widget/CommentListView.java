/*
 * Rebuilds all its rows each time the data changes. notifyDataSetChanged removes every child and
 * adds one TextView per CommentItem, built by createItemView with clickable name spans from
 * appendName. Name taps and line taps share the nameClicked flag: a name span sets it, and the
 * row's click listener reads and clears it. A null list shows no rows.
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
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennevan.dsgroupandroid.model.CommentItem;

import java.util.List;

/**
 * The comments under a post, one line each: "name: comment", or "name 回复 other: comment" for a
 * reply. A tap on a name reports that person's id to the nameOnClickListener; a tap elsewhere on
 * a line reports the line's position to the OnItemClickListener.
 */
public class CommentListView extends LinearLayout {
    private static final int NAME_COLOR = Color.parseColor("#576B95");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private List<CommentItem> datas;
    private OnItemClickListener onItemClickListener;
    private nameOnClickListener nameClickListener;
    /** Set by a name's span so that the same tap does not also count as a line tap. */
    private boolean nameClicked;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the given list. It is kept, not copied: after changing it, call notifyDataSetChanged.
     */
    public void setDatas(List<CommentItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * This overload takes a nameOnClickListener, not a View.OnClickListener, so it sets the
     * name-tap listener and leaves the view's own click handling untouched.
     */
    public void setOnClickListener(nameOnClickListener listener) {
        nameClickListener = listener;
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            addView(createItemView(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createItemView(final int position) {
        CommentItem item = datas.get(position);
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, item.CustomerName, item.CustomerId);
        // The reply part is added only when CommonCustomerName is non-empty, and its id comes from
        // CommentCustomerId. For example, CustomerName A, CommonCustomerName B and Comment hi give
        // "A 回复 B: hi", with A and B each clickable.
        if (!TextUtils.isEmpty(item.CommonCustomerName)) {
            text.append(" 回复 ");
            appendName(text, item.CommonCustomerName, item.CommentCustomerId);
        }
        // The separator is always appended, so an item with a null comment still shows "name: ".
        text.append(": ");
        if (item.Comment != null) {
            text.append(item.Comment);
        }

        TextView textView = new TextView(getContext());
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(TEXT_COLOR);
        textView.setText(text);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the tint it would otherwise draw over a pressed span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This consumes the flag a name span set, so that tap is not also reported as a
                // line tap. Clearing the flag here lets the next tap elsewhere on a line count.
                if (nameClicked) {
                    nameClicked = false;
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }

    private void appendName(SpannableStringBuilder text, String name, final String customerId) {
        int start = text.length();
        text.append(name == null ? "" : name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                nameClicked = true;
                // The flag is set even when no name listener is registered, so a name tap never
                // falls through to the line listener.
                if (nameClickListener != null) {
                    nameClickListener.onClick(customerId);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(NAME_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface nameOnClickListener {
        void onClick(String customerId);
    }
}
