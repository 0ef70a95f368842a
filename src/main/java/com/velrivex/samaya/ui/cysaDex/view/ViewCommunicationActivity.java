/*
 * Displays one communication item named by the "id" intent extra: its title, message, an optional
 * link and an optional attachment card. The layout comes from data binding in initCustomLayout,
 * which also forces creation of the lazy view model. initViews then observes the repository's
 * detail record and refills the views on every emission. The attachment card shows a view state or
 * a download state, depending on whether a file with the name guessed from the attachment URL is
 * already in the app's external files directory, and passes file, name and URL to
 * FileOpenClickListener. enqueueDownload schedules the download with WorkManager and reports its
 * state through CommunicationAttachmentStateObserver.
 */
package com.velrivex.samaya.ui.cysaDex.view;

import android.content.pm.PackageManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import app.databinding.ViewIds;
import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;
import app.databinding2.ReferBinding;
import app.location.base.BaseLocationActivity;
import app.location.base.ViewModelFactory;
import com.velrivex.samaya.utils.worker.DownloadFileListenableWorker;

import com.velrivex.samaya.utils.AppUtils;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProviders;
import app.cysadex.communication.view.CommunicationAttachmentStateObserver;
import app.cysadex.communication.view.CommunicationDetailViewModel;
import app.cysadex.communication.view.FileOpenClickListener;

public final class ViewCommunicationActivity extends BaseLocationActivity {
    public HashMap viewCache;
    public ViewModelFactory viewModelFactory;
    /**
     * Compared against in onRequestPermissionsResult; set to 1000 in the constructor.
     */
    public final int permissionRequestCode;
    /**
     * Resolved on the first getViewCommunicationViewModel call; viewModelFactory must be assigned
     * by then or that call throws.
     */
    public final Lazy viewModelDelegate;

    // Downloads the attachment in the background once a network connection is available
    public static final void enqueueDownload(ViewCommunicationActivity activity, String title, String attachmentUrl) {
        // The activity is passed explicitly because the method is static; a null activity throws
        // NullPointerException before anything else runs.
        if (activity == null) {
            throw null;
        }
        // The online check decides whether anything is enqueued at all, while the CONNECTED
        // constraint below still governs when the worker actually runs.
        if (AppUtils.isOnline(activity)) {
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints\n            \u2026\n                .build()");
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadFileListenableWorker.class);
            requestBuilder.setConstraints(constraints);
            // A null attachmentUrl fails here, before any work is queued.
            Intrinsics.checkParameterIsNotNull(attachmentUrl, "attachmentUrl");
            Data.Builder dataBuilder = new Data.Builder();
            // The worker receives its input under the keys TITLE and ATTACHMENT_URL.
            dataBuilder.putString("TITLE", title);
            dataBuilder.putString("ATTACHMENT_URL", attachmentUrl);
            Data data = dataBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(data, "Data.Builder()\n         \u2026\n                .build()");
            requestBuilder.setInputData(data);
            OneTimeWorkRequest workRequest = requestBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(workRequest, "OneTimeWorkRequest\n     \u2026\n                .build()");
            // Unique work is keyed by the title with REPLACE, so a new request for the same title
            // cancels any pending or running one and queues this one; two items that share a title
            // also replace each other.
            WorkManager.getInstance(activity).beginUniqueWork(title, ExistingWorkPolicy.REPLACE, workRequest).enqueue();
            // State is looked up by this request's id and observed on the activity's lifecycle, so
            // updates stop reaching the observer once the activity is destroyed.
            WorkManager.getInstance(activity).getWorkInfoByIdLiveData(workRequest.getId())
                    .observe(activity, new CommunicationAttachmentStateObserver(activity));
        } else {
            // When offline, nothing is queued and a snackbar shows on the view container for 1000
            // ms.
            Snackbar.make((ConstraintLayout) activity.getViewById(ViewIds.view_container),
                    activity.getString(in.velrivex.samaya.R.string.no_internet_connection), 1000).show();
        }
    }

    @Override
    public void initCustomLayout() {
        ReferBinding binding = DataBindingUtil.setContentView(this, in.velrivex.samaya.R.layout.activity_com_train_view);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // Reading the view model forces the lazy delegate, so it is created right after the layout
        // is set.
        getViewCommunicationViewModel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Only the first result is checked; an empty array, which means the request was
        // interrupted, counts as denied too.
        if (requestCode == permissionRequestCode && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Only a denial gets feedback; a granted result does nothing here.
            Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(in.velrivex.samaya.R.string.employee_engagement));
        }
        TextView view = (TextView) getViewById(ViewIds.tv_refer_link);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_refer_link");
        // LinkMovementMethod makes link spans inside tv_refer_link respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        String id = getIntent().getStringExtra("id");
        // Without an "id" extra nothing is loaded, and the views keep their layout content.
        if (id != null) {
            // Bound to this activity's lifecycle and run for each detail the repository emits, so
            // the views are rewritten on every update.
            getViewCommunicationViewModel().repository.getTrainingDetail(id).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    CommunicationTrainingDetail detail = (CommunicationTrainingDetail) o;
                    if (ViewCommunicationActivity.this.getViewCommunicationViewModel() == null) {
                        throw null;
                    }
                    ViewCommunicationActivity activity = ViewCommunicationActivity.this;
                    // A null detail fails at this check.
                    Intrinsics.checkExpressionValueIsNotNull(detail, "it");
                    TextView titleView = (TextView) activity.getViewById(ViewIds.tv_title);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
                    titleView.setText(detail.getTitle());
                    TextView descriptionView = (TextView) activity.getViewById(ViewIds.tv_description);
                    Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tv_description");
                    descriptionView.setText(detail.getMessage());
                    // There is no else branch, so an invalid or missing URL leaves the link view's
                    // visibility as the layout or an earlier emission set it.
                    if (URLUtil.isValidUrl(detail.getUrl())) {
                        TextView linkView = (TextView) activity.getViewById(ViewIds.tv_refer_link);
                        Intrinsics.checkExpressionValueIsNotNull(linkView, "tv_refer_link");
                        AppUtils.show(linkView);
                        ((TextView) activity.getViewById(ViewIds.tv_refer_link))
                                .setOnClickListener(new ReferLinkClickListener(activity, detail));
                    }
                    String attachment = detail.getAttachment();
                    if (attachment != null && URLUtil.isValidUrl(attachment)) {
                        CardView attachmentCard = (CardView) activity.getViewById(ViewIds.cv_attachment);
                        Intrinsics.checkExpressionValueIsNotNull(attachmentCard, "cv_attachment");
                        AppUtils.show(attachmentCard);
                        // The name is guessed from the URL alone, with no content-disposition or
                        // MIME type; a path ending in report.pdf, for example, gives report.pdf,
                        // and the file is then sought under that name.
                        String fileName = URLUtil.guessFileName(attachment, null, null);
                        // getExternalFilesDir(null) is this app's own directory on external
                        // storage.
                        File file = new File(activity.getExternalFilesDir(null), fileName);
                        TextView attachmentLabel;
                        int labelRes;
                        // A file already present gets the eye icon and the view label; otherwise
                        // the card gets the down-arrow icon and the download label. Existence is
                        // checked once per emission.
                        if (file.exists()) {
                            ((ImageView) activity.getViewById(ViewIds.iv_attachment))
                                    .setImageDrawable(activity.getResources()
                                    .getDrawable(in.velrivex.samaya.R.drawable.ic_eye_view));
                            attachmentLabel = (TextView) activity.getViewById(ViewIds.tv_attachment);
                            Intrinsics.checkExpressionValueIsNotNull(attachmentLabel, "tv_attachment");
                            labelRes = in.velrivex.samaya.R.string.view_attachment;
                        } else {
                            ((ImageView) activity.getViewById(ViewIds.iv_attachment))
                                    .setImageDrawable(activity.getResources()
                                    .getDrawable(in.velrivex.samaya.R.drawable.ic_down_arrow));
                            attachmentLabel = (TextView) activity.getViewById(ViewIds.tv_attachment);
                            Intrinsics.checkExpressionValueIsNotNull(attachmentLabel, "tv_attachment");
                            labelRes = in.velrivex.samaya.R.string.download_attachment;
                        }
                        attachmentLabel.setText(activity.getString(labelRes));
                        ((CardView) activity.getViewById(ViewIds.cv_attachment))
                                .setOnClickListener(new FileOpenClickListener(activity, file, fileName, attachment));
                    }
                }
            });
        }
    }

    public ViewCommunicationActivity() {
        permissionRequestCode = 1000;
        final class ViewModelCreator extends Lambda<CommunicationDetailViewModel> implements Function0<CommunicationDetailViewModel> {
            @Override
            public CommunicationDetailViewModel invoke() {
                ViewCommunicationActivity activity = ViewCommunicationActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return (CommunicationDetailViewModel) ViewModelProviders.of(activity, factory).get(CommunicationDetailViewModel.class);
            }

            public ViewModelCreator() {
                super(0);
            }
        }
        viewModelDelegate = LazyKt.lazy(new ViewModelCreator());
    }

    @Override
    public int getLayoutId() {
        return in.velrivex.samaya.R.layout.activity_com_train_view;
    }

    @Override
    public boolean hasCustomLayout() {
        return true;
    }

    /**
     * The first call triggers lazy creation through the factory; later calls return the same
     * instance.
     */
    public final CommunicationDetailViewModel getViewCommunicationViewModel() {
        Lazy delegate = viewModelDelegate;
        return (CommunicationDetailViewModel) delegate.getValue();
    }

    /**
     * The same caching rule applies as in the list screen: a null result is stored, but it counts
     * as a miss, so findViewById is retried on later calls.
     */
    @Override
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
