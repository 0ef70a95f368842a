/*
 * Abstract data binding for the refer screen layout. ReferBindingImpl collects the layout's views
 * and passes them all to this constructor, which hands the binding component, root view and field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReferBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public ReferBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView5, CardView cvAttachment, ImageView ivAttachment, ProgressBar pbAttachment, View toolbar, TextView tvAttachment, TextView tvDescription, TextView tvReferLink, TextView tvTitle, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the layout's root ConstraintLayout is kept; the other views are accepted and not
        // stored.
        this.root = constraintLayout;
    }
}
