/*
 * Glide target that posts a notification once an image load ends. A loaded bitmap is set as a big
 * picture style on the builder before posting, and a failed load posts the same builder without
 * the image. Both paths post under the same id through the owner's notification manager, so the
 * image result only changes the style, not which notification appears.
 */
package app.helpers;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final NotificationHelper owner;
    public final Notification.Builder builder;
    public final int notificationId;

    /**
     * Clearing the load does nothing; a notification already posted stays as it is.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        if (bitmap != null) {
            this.builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));
            this.owner.notificationManager.notify(this.notificationId, this.builder.build());
            return;
        }
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        throw null;
    }

    /**
     * Posting here as well means a failed image load still shows the notification, only without
     * the picture.
     */
    @Override
    public void onLoadFailed(Drawable drawable) {
        this.owner.notificationManager.notify(this.notificationId, this.builder.build());
    }

    public NotificationImageTarget(NotificationHelper notificationHelper, Notification.Builder builder, int notificationId) {
        this.owner = notificationHelper;
        this.builder = builder;
        this.notificationId = notificationId;
    }
}
