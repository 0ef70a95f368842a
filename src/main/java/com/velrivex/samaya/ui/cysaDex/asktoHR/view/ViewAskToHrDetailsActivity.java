/*
 * Shows one Ask HR entry: its type, its message, an optional HR response card and up to two
 * attachments. initViews takes the entry from an "id" extra, or else parses a "data" JSON extra,
 * saves it to the repository and looks it up by its mobile id, so every path reads through the
 * repository LiveData in loadDetailById. Each attachment row opens the file in an outside viewer
 * if it is on the device; otherwise it queues a WorkManager download whose progress
 * AskHrAttachmentStateObserver follows. onNewIntent swaps the intent and reruns initViews, so the
 * screen can switch entries while open.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.app.main.ui.base.BackNavigation;
import app.location.base.BaseLocationActivity;
import app.location.base.ViewModelFactory;
import app.cysadex.askhr.detail.AskHrAttachmentStateObserver;
import app.cysadex.askhr.detail.AskHrDetailViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;
import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;
import com.velrivex.samaya.utils.worker.DownloadFileListenableWorker;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelProviders;

public final class ViewAskToHrDetailsActivity extends BaseLocationActivity {
   /**
    * Parses the "data" extra in loadFromIntent and must be assigned before that runs.
    */
   public Gson gson;
   public HashMap viewCache;
   public ViewModelFactory viewModelFactory;
   /**
    * Only compared against the code of incoming results in onRequestPermissionsResult.
    */
   public final int requestCode;
   public final Lazy viewModelDelegate;
   /**
    * The LiveData currently observed for the shown entry, kept so loadDetailById can detach it
    * before following another.
    */
   public LiveData<HrCommunicationDetail> shownDetail;

   public ViewAskToHrDetailsActivity() {
      this.requestCode = 1000;
      // Lazily built on first access, so viewModelFactory is read at that moment; every later call
      // reuses the same view model instance.
      this.viewModelDelegate = LazyKt.lazy(new Function0<AskHrDetailViewModel>() {
         @Override
         public AskHrDetailViewModel invoke() {
            ViewAskToHrDetailsActivity activity = ViewAskToHrDetailsActivity.this;
            ViewModelFactory factory = activity.viewModelFactory;
            return (AskHrDetailViewModel)ViewModelProviders.of(activity, factory).get(AskHrDetailViewModel.class);
         }
      });
   }

   /**
    * A static helper that takes the activity explicitly. The views passed in are those of the row
    * whose icon was tapped, and they are handed on to the state observer.
    */
   public static final void enqueueAttachmentDownload(ViewAskToHrDetailsActivity activity, String fileName, String attachmentUrl, TextView textView, ImageView imageView, ProgressBar progressBar) {
      if (AppUtils.isOnline(activity)) {
         // The CONNECTED constraint makes WorkManager hold the job until a network is available,
         // even though isOnline was just checked.
         Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
         OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadFileListenableWorker.class);
         builder.setConstraints(constraints);
         // DownloadFileListenableWorker receives the file name under TITLE and the source URL
         // under ATTACHMENT_URL.
         Data data = new Data.Builder().putString("TITLE", fileName).putString("ATTACHMENT_URL", attachmentUrl).build();
         builder.setInputData(data);
         OneTimeWorkRequest workRequest = builder.build();
         // The file name doubles as the unique work name so a repeated tap restarts the download
         WorkManager.getInstance(activity).beginUniqueWork(fileName, ExistingWorkPolicy.REPLACE, workRequest).enqueue();
         // The request is followed by its id, and its state changes reach
         // AskHrAttachmentStateObserver with the row's views only while this activity's lifecycle
         // is active.
         WorkManager.getInstance(activity).getWorkInfoByIdLiveData(workRequest.getId()).observe(activity, new AskHrAttachmentStateObserver(activity, imageView, progressBar, textView));
      } else {
         // Offline, nothing is queued, and a no-connection snackbar shows on root_container for
         // 1000 ms.
         Snackbar.make((ConstraintLayout)activity.findCachedViewById(R.id.root_container), activity.getString(R.string.no_internet_connection), 1000).show();
      }

   }

   public final void loadDetailById(String id) {
      AskHrDetailViewModel viewModel = this.getViewAskToHrDetailsViewModel();
      // An entry shown before, e.g. until a push opened another, is no longer followed.
      if (this.shownDetail != null) {
         this.shownDetail.removeObservers(this);
      }
      // getCommunication returns a LiveData for the entry with this id, and every emission reruns
      // the binding below.
      this.shownDetail = viewModel.repository.getCommunication(id);
      this.shownDetail.observe(this, new Observer() {
         @Override
         public void onChanged(Object o) {
            HrCommunicationDetail detail = (HrCommunicationDetail)o;
            ViewAskToHrDetailsActivity activity = ViewAskToHrDetailsActivity.this;
            String message = detail.getMessage();
            TextView typeView = (TextView)activity.findCachedViewById(R.id.ask_hr_type_desc);
            typeView.setText(detail.getType());
            TextView messageView = (TextView)activity.findCachedViewById(R.id.ask_hr_message_description);
            messageView.setText(message);
            // For example, an entry with an HR message but no HR file shows the response card and
            // hides its attachment views. An entry without an HR message hides the whole card, so
            // its HR file is never shown.
            if (detail.getHrAttachedMessage() != null) {
               CardView responseCard = (CardView)activity.findCachedViewById(R.id.cv_response);
               AppUtils.show(responseCard);
               TextView responseMessageView = (TextView)activity.findCachedViewById(R.id.tv_response_message_description);
               responseMessageView.setText(detail.getHrAttachedMessage());
               String hrAttachedFile = detail.getHrAttachedFile();
               if (hrAttachedFile != null) {
                  TextView responseAttachmentText = (TextView)activity.findCachedViewById(R.id.tv_response_attachment);
                  ImageView responseAttachmentIcon = (ImageView)activity.findCachedViewById(R.id.iv_response_attachment);
                  ProgressBar responseProgress = (ProgressBar)activity.findCachedViewById(R.id.pb_hr_attachment);
                  activity.showAttachment(hrAttachedFile, responseAttachmentText, responseAttachmentIcon, responseProgress);
               } else {
                  // An entry shown before on this screen may have opened these views; they close.
                  AppUtils.hide(activity.findCachedViewById(R.id.tv_response_attachment));
                  AppUtils.hide(activity.findCachedViewById(R.id.iv_response_attachment));
               }
            } else {
               AppUtils.hide(activity.findCachedViewById(R.id.cv_response));
            }

            // The user's own attachment is handled apart from the HR response, so it shows whether
            // or not a response exists.
            String attachedFile = detail.getAttachedFile();
            if (attachedFile != null) {
               TextView attachmentText = (TextView)activity.findCachedViewById(R.id.tv_attachment);
               ImageView attachmentIcon = (ImageView)activity.findCachedViewById(R.id.iv_attachment);
               ProgressBar attachmentProgress = (ProgressBar)activity.findCachedViewById(R.id.pb_attachment);
               activity.showAttachment(attachedFile, attachmentText, attachmentIcon, attachmentProgress);
            } else {
               AppUtils.hide(activity.findCachedViewById(R.id.tv_attachment));
               AppUtils.hide(activity.findCachedViewById(R.id.iv_attachment));
            }
         }
      });
   }

   public final void showAttachment(final String attachment, final TextView textView, final ImageView imageView, final ProgressBar progressBar) {
      // The row is set up only when the attachment is a valid URL or contains no amazonaws. A
      // string that contains amazonaws but that URLUtil rejects leaves the row's views as they
      // were.
      if (URLUtil.isValidUrl(attachment) || !StringsKt.contains(attachment, "amazonaws", false)) {
         AppUtils.show(textView);
         AppUtils.show(imageView);
         final File file;
         // Remote files are kept in the app's external files directory; anything else is a local path
         if (StringsKt.contains(attachment, "amazonaws", false)) {
            // The local copy is named by what URLUtil.guessFileName derives from the URL, so two
            // URLs yielding the same name share one file and one unique download.
            String fileName = URLUtil.guessFileName(attachment, null, null);
            File externalFilesDir = this.getExternalFilesDir(null);
            file = new File(externalFilesDir, fileName);
         } else {
            Uri uri = Uri.parse(attachment);
            String path = uri.getPath();
            file = new File(path);
         }

         // The icon reflects whether the file exists when the row is bound, and the text becomes
         // the download prompt only when it does not.
         if (file.exists()) {
            imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_eye_view));
         } else {
            imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_down_arrow));
            textView.setText(this.getString(R.string.download_attachment));
         }

         imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // Existence is checked again at tap time, so a download that finished after binding
               // opens the file instead of starting another download.
               if (file.exists()) {
                  Intent intent;
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                     ViewAskToHrDetailsActivity activity = ViewAskToHrDetailsActivity.this;
                     String authority = ViewAskToHrDetailsActivity.this.getApplicationContext().getPackageName() + ".provider";
                     Uri uri = FileProvider.getUriForFile(activity, authority, file);
                     intent = new Intent(Intent.ACTION_VIEW, uri);
                     // Lets the viewer read the content URI.
                     intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  } else {
                     Uri uri = Uri.fromFile(file);
                     intent = new Intent(Intent.ACTION_VIEW, uri);
                  }

                  // MATCH_DEFAULT_ONLY matches what startActivity can resolve for an implicit
                  // intent. With no handler, a snackbar is shown instead of an
                  // ActivityNotFoundException.
                  Collection handlers = ViewAskToHrDetailsActivity.this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                  if (!handlers.isEmpty()) {
                     ViewAskToHrDetailsActivity.this.startActivity(intent);
                  } else {
                     Snackbar.make((ConstraintLayout)ViewAskToHrDetailsActivity.this.findCachedViewById(R.id.root_container),
                             ViewAskToHrDetailsActivity.this.getString(R.string.file_open_error), 1000).show();
                  }
               } else {
                  // The worker gets the original attachment string as its URL, and the local
                  // file's name as both its title and its unique work name.
                  ViewAskToHrDetailsActivity activity = ViewAskToHrDetailsActivity.this;
                  String name = file.getName();
                  ViewAskToHrDetailsActivity.enqueueAttachmentDownload(activity, name, attachment, textView, imageView, progressBar);
               }
            }
         });
      }
   }

   /**
    * Views are cached for the activity's lifetime. A null result is cached too and looked up again
    * on the next call.
    */
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_ask_to_hr_view;
   }

   public boolean requiresLocation() {
      return false;
   }

   public final AskHrDetailViewModel getViewAskToHrDetailsViewModel() {
      Lazy delegate = this.viewModelDelegate;
      return (AskHrDetailViewModel)delegate.getValue();
   }

   @Override
   public void initViews() {
      // An "id" extra takes precedence, and with neither "id" nor "data" nothing is loaded.
      String id = this.getIntent().getStringExtra("id");
      if (id != null) {
         this.loadDetailById(id);
      } else {
         this.loadFromIntent();
      }
   }

   public final void loadFromIntent() {
      if (this.getIntent().hasExtra("data")) {
         String json = this.getIntent().getStringExtra("data");
         if (json != null) {
            Gson gson = this.gson;
            // The parsed entry is stored before it is shown, so it is displayed through the same
            // repository LiveData as an entry opened by id.
            HrCommunicationDetail detail = gson.fromJson(json, HrCommunicationDetail.class);
            AskHrDetailViewModel viewModel = this.getViewAskToHrDetailsViewModel();
            List list = Collections.singletonList(detail);
            viewModel.repository.saveCommunications(list);
            this.loadDetailById(detail.getMobileId());
         }
      }

   }

   @Override
   public void onBackPressed() {
      BackNavigation.onBack();
      // Back always returns to AskToHrListActivity, and a list already on top is reused.
      Intent intent = new Intent(this, AskToHrListActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.startActivity(intent);
      // finish removes this screen from the task once the list activity has been started.
      this.finish();
   }

   @Override
   public void onNewIntent(Intent intent) {
      // setIntent runs first so later getIntent calls see the new extras, as initViews reads an
      // "id" or "data" extra.
      super.onNewIntent(intent);
      if (intent != null) {
         this.setIntent(intent);
         // initViews reruns with the new extras, and loadDetailById drops the observer of the
         // previous entry.
         this.initViews();
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Warn when the request was cancelled or the permission was not granted
      if (requestCode == this.requestCode && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
         Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
      }

   }
}
