package app.cysadex.askhr.detail;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

/**
 * Reflects a WorkManager job's state in the ask-HR attachment row. RUNNING, SUCCEEDED, FAILED and
 * CANCELLED change the views. A null WorkInfo, or any other state such as ENQUEUED, leaves the
 * row as it is.
 */
public final class AskHrAttachmentStateObserver implements Observer<WorkInfo> {
    public final ViewAskToHrDetailsActivity activity;
    public final ImageView attachmentIcon;
    public final ProgressBar progressBar;
    public final TextView attachmentLabel;

    public AskHrAttachmentStateObserver(ViewAskToHrDetailsActivity activity, ImageView attachmentIcon, ProgressBar progressBar,
        TextView attachmentLabel) {
        this.activity = activity;
        this.attachmentIcon = attachmentIcon;
        this.progressBar = progressBar;
        this.attachmentLabel = attachmentLabel;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        if (workInfo != null) {
            WorkInfo.State state = workInfo.getState();
            if (state == WorkInfo.State.RUNNING) {
                AppUtils.hide(attachmentIcon);

                AppUtils.show(progressBar);
            } else if (state == WorkInfo.State.SUCCEEDED) {
                // Once the job succeeds, the row offers the downloaded file for viewing instead of
                // a download.
                attachmentLabel.setText(activity.getString(R.string.view_attachment));
                attachmentIcon.setImageDrawable(
                    activity.getResources().getDrawable(R.drawable.ic_eye_view));

                AppUtils.show(attachmentIcon);

                AppUtils.hide(progressBar);
            } else if (state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED) {
                // A download that did not finish shows its icon again, so a tap tries again.
                AppUtils.show(attachmentIcon);

                AppUtils.hide(progressBar);
            }
        }
    }
}
