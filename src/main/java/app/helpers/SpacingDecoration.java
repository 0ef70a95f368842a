package app.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import p.o.c.Intrinsics;

public final class SpacingDecoration extends RecyclerView.n_2 {
    public final int topSpacing;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.a0 state) {
        if (rect == null) {
            Intrinsics.f("outRect");
            throw null;
        } else if (state != null) {
            RecyclerView.p_2 layoutParams = (RecyclerView.p_2) view.getLayoutParams();
            layoutParams.a();
            // Clears any offsets left in the reused rect, so each item, including the first, gets
            // only topSpacing above it.
            rect.set(0, 0, 0, 0);
            rect.top = this.topSpacing;
        } else {
            Intrinsics.f("state");
            throw null;
        }
    }

    public SpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }
}
