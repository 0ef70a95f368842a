/*
 * RecyclerView decoration that puts a fixed gap above each item and no offset on any other side.
 */
package app.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.checkParameterIsNotNull(rect, "outRect");
            throw null;
        } else if (state != null) {
            // The Rect is reset before only the top is set, so no other side keeps an offset; with
            // topSpacing 16, each item, the first included, gets 16 pixels above it.
            rect.set(0, 0, 0, 0);
            rect.top = this.topSpacing;
        } else {
            Intrinsics.checkParameterIsNotNull(state, "state");
            throw null;
        }
    }

    public SpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }
}
