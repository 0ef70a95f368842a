package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.velrivex.samaya.R;

public class ReferBindingImpl extends ReferBinding {
    /**
     * Index 0 is the root, so ids here start at 1. mapBindings sizes its array at 10 to hold
     * indices 0 through 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // View id -> index in the bindings array
    static {
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.cardView5, 2);
        sparseIntArray.put(R.id.tv_title, 3);
        sparseIntArray.put(R.id.tv_description, 4);
        sparseIntArray.put(R.id.cv_attachment, 5);
        sparseIntArray.put(R.id.tv_attachment, 6);
        sparseIntArray.put(R.id.iv_attachment, 7);
        sparseIntArray.put(R.id.pb_attachment, 8);
        sparseIntArray.put(R.id.tv_refer_link, 9);
    }

    public ReferBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    /**
     * These casts follow the indices in sViewsWithIds. Changing an index there without changing
     * the matching cast here gives a ClassCastException or the wrong view.
     */
    private ReferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2], (CardView) bindings[5], (ImageView) bindings[7], (ProgressBar) bindings[8], (View) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        // -1 marks every flag bit dirty during construction. It is then narrowed to 2 under the
        // instance lock before requestRebind() runs.
        this.mDirtyFlags = -1;
        // Clearing the root tag and then storing this binding under the dataBinding id lets the
        // root view be mapped back to this binding.
        this.root.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Collects the layout's views into the bindings array before the super constructor runs
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        return bindings;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // The layout declares no variables, so none is accepted.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // No observable field is bound, so no change needs a rebind.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // There are no binding expressions to evaluate; a pass only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
