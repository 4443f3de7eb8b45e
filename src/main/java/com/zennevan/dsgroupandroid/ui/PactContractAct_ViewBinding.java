/*
 * Binds PactContractAct's title, three count labels and three tappable rows from the root view.
 * Clicks on every row go to the single onViewClicked method, which tells the rows apart by view
 * id. Each row view is also kept in its own field so unbind can remove its listener. unbind nulls
 * every activity field and listener and throws if the bindings were already cleared; the
 * superclass binding runs first on bind and last on unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class PactContractAct_ViewBinding extends SimpleActivity_ViewBinding
{
    private PactContractAct target;

    /**
     * The row views are held here because unbind detaches their listeners after the activity's
     * fields have already been nulled.
     */
    private View firstView;

    private View secondView;

    private View thirdView;

    @UiThread
    public PactContractAct_ViewBinding(PactContractAct target)
    {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PactContractAct_ViewBinding(final PactContractAct target, View source)
    {
        super(target, source);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);

        // One lookup serves both the field and the listener; a missing or mistyped row throws at
        // bind time with the given field and method description.
        View firstLayout = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
        target.llFirst = Utils.castView(firstLayout, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        this.firstView = firstLayout;
        // The click passes the tapped view on so onViewClicked can switch on its id; the
        // debouncing listener collapses rapid repeated taps into one call.
        firstLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p)
            {
                target.onViewClicked(p);
            }
        });

        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);

        View secondLayout = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
        target.llSecond = Utils.castView(secondLayout, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
        this.secondView = secondLayout;
        secondLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p)
            {
                target.onViewClicked(p);
            }
        });

        target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);

        View thirdLayout = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onViewClicked'");
        target.llThird = Utils.castView(thirdLayout, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        this.thirdView = thirdLayout;
        thirdLayout.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p)
            {
                target.onViewClicked(p);
            }
        });

    }

    @Override
    public void unbind()
    {
        PactContractAct target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.tvFirst = null;
        target.llFirst = null;
        target.tvSecond = null;
        target.llSecond = null;
        target.tvThird = null;
        target.llThird = null;

        firstView.setOnClickListener(null);
        firstView = null;

        secondView.setOnClickListener(null);
        secondView = null;

        thirdView.setOnClickListener(null);
        thirdView = null;

        super.unbind();
    }

}
