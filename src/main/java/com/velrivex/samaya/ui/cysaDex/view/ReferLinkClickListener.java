/*
 * Click handler bound to one communication detail and the screen showing it. A click starts an
 * ACTION_VIEW intent for the detail's URL from that activity.
 */
package com.velrivex.samaya.ui.cysaDex.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;

/**
 * Opens the communication's link in the app that handles it, usually a browser. The screen sets it
 * only on a valid URL.
 */
public final class ReferLinkClickListener implements View.OnClickListener {
    public final ViewCommunicationActivity activity;
    public final CommunicationTrainingDetail detail;

    public ReferLinkClickListener(ViewCommunicationActivity activity, CommunicationTrainingDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        // getUrl() is read at click time, not when the listener is made, so the URL opened is the
        // detail's current one.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.detail.getUrl())));
    }
}
