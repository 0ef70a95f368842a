package app.cysadex.communication.view;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reflects the attachment download job in the communication screen's attachment card. RUNNING,
 * SUCCEEDED, FAILED and CANCELLED act. A null WorkInfo or any other state leaves the card
 * unchanged. Views are looked up on every change, so they must be present in the activity whenever
 * this fires.
 */
public final class CommunicationAttachmentStateObserver implements Observer<WorkInfo> {
    public final ViewCommunicationActivity activity;

    @Override
    public final void onChanged(WorkInfo workInfo) {
        if (workInfo != null) {
            WorkInfo.State state = workInfo.getState();

            if (state == WorkInfo.State.RUNNING) {
                CardView cv_attachment = (CardView)activity.getViewById(R.id.cv_attachment);
                Intrinsics.checkExpressionValueIsNotNull(cv_attachment, "cv_attachment");
                // While the job runs the card is disabled, so its click listener does not fire.
                cv_attachment.setEnabled(false);
                TextView tv_attachment = (TextView)activity.getViewById(R.id.tv_attachment);
                Intrinsics.checkExpressionValueIsNotNull(tv_attachment, "tv_attachment");
                tv_attachment.setText(activity.getString(R.string.downloading_attachment));
                ImageView iv_attachment = (ImageView)activity.getViewById(R.id.iv_attachment);
                Intrinsics.checkExpressionValueIsNotNull(iv_attachment, "iv_attachment");
                AppUtils.invisible(iv_attachment);
                ProgressBar pb_attachment = (ProgressBar)activity.getViewById(R.id.pb_attachment);
                Intrinsics.checkExpressionValueIsNotNull(pb_attachment, "pb_attachment");
                AppUtils.show(pb_attachment);
            } else if (state == WorkInfo.State.SUCCEEDED) {
                CardView cv_attachment = (CardView)activity.getViewById(R.id.cv_attachment);
                Intrinsics.checkExpressionValueIsNotNull(cv_attachment, "cv_attachment");
                // The card is re-enabled here, and after FAILED or CANCELLED below.
                cv_attachment.setEnabled(true);
                TextView tv_attachment = (TextView)activity.getViewById(R.id.tv_attachment);
                Intrinsics.checkExpressionValueIsNotNull(tv_attachment, "tv_attachment");
                tv_attachment.setText(activity.getString(R.string.view_attachment));
                ImageView imageView = (ImageView)activity.getViewById(R.id.iv_attachment);
                // The eye icon marks that the file can now be opened.
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_eye_view));
                ImageView iv_attachment = (ImageView)activity.getViewById(R.id.iv_attachment);
                Intrinsics.checkExpressionValueIsNotNull(iv_attachment, "iv_attachment");
                AppUtils.show(iv_attachment);
                ProgressBar pb_attachment = (ProgressBar)activity.getViewById(R.id.pb_attachment);
                Intrinsics.checkExpressionValueIsNotNull(pb_attachment, "pb_attachment");
                AppUtils.hide(pb_attachment);
            } else if (state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED) {
                // A download that did not finish gives the card back as it was, so a tap tries again.
                activity.getViewById(R.id.cv_attachment).setEnabled(true);
                ((TextView)activity.getViewById(R.id.tv_attachment)).setText(activity.getString(R.string.download_attachment));
                AppUtils.show(activity.getViewById(R.id.iv_attachment));
                AppUtils.hide(activity.getViewById(R.id.pb_attachment));
            }
        }
    }

    public CommunicationAttachmentStateObserver(ViewCommunicationActivity activity) {
        this.activity = activity;
    }
}
