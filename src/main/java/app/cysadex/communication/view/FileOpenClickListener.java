/*
 * Handles a tap on a communication attachment. When the file already exists on disk, it is opened
 * in another app; otherwise the activity is asked to download it. From Android N on, the file goes
 * out as a FileProvider content URI with a read grant, and older releases get a plain file URI.
 * The intent is checked against installed activities first, and a snackbar reports when none can
 * open it.
 */
package app.cysadex.communication.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity;

import in.velrivex.samaya.R;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileOpenClickListener implements View.OnClickListener {

    public final File file;
    public final ViewCommunicationActivity activity;
    public final String fileName;
    public final String fileLabel;

    public FileOpenClickListener(ViewCommunicationActivity activity, File file, String fileName, String fileLabel) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
        this.fileLabel = fileLabel;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        if (this.file.exists()) {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewCommunicationActivity hostActivity = this.activity;
                StringBuilder sb = new StringBuilder();
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                sb.append(applicationContext.getPackageName());
                // For package p the authority is p.provider. It must match a declared FileProvider
                // authority, or getUriForFile throws.
                sb.append(".provider");
                String authority = sb.toString();
                File sharedFile = this.file;
                uri = FileProvider.getUriForFile(hostActivity, authority, sharedFile);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(this.file);
                Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(this)");
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            // An empty result here means startActivity would throw ActivityNotFoundException, so
            // the list is checked before launching.
            List<ResolveInfo> collection = this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkExpressionValueIsNotNull(collection, "packageManager.queryInte\u2026NLY\n                    )");
            if (!collection.isEmpty()) {
                this.activity.startActivity(intent);
            } else {
                ConstraintLayout rootView = (ConstraintLayout) this.activity.getViewById(R.id.view_container);
                // The duration is a custom 1000 milliseconds rather than a Snackbar LENGTH
                // constant.
                Snackbar snackBar = Snackbar.make(rootView, this.activity.getString(R.string.file_open_error), 1000);
                snackBar.show();
            }
        } else {
            // The file is not on the device yet, so it gets downloaded
            ViewCommunicationActivity hostActivity = this.activity;
            String name = this.fileName;
            Intrinsics.checkExpressionValueIsNotNull(name, "fileName");
            ViewCommunicationActivity.enqueueDownload(hostActivity, name, this.fileLabel);
        }
    }
}
