package app.helpers;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import p.o.c.Intrinsics;

public final class NotificationImageTarget extends f.c.a.q.h.c {
    public final NotificationHelper owner;
    public final Notification.Builder builder;
    public final int notificationId;

    @Override
    public void f(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object resource, f.c.a.q.i.b transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            this.builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));
            // Posting again under the same id replaces the notification already shown, now with
            // the big picture.
            this.owner.notificationManager.notify(this.notificationId, this.builder.build());
            return;
        }
        Intrinsics.f("resource");
        throw null;
    }

    @Override
    public void c(Drawable drawable) {
        // The notification is still posted here, keeping whatever style the builder already had.
        this.owner.notificationManager.notify(this.notificationId, this.builder.build());
    }

    public NotificationImageTarget(NotificationHelper notificationHelper, Notification.Builder builder, int notificationId) {
        this.owner = notificationHelper;
        this.builder = builder;
        this.notificationId = notificationId;
    }
}
